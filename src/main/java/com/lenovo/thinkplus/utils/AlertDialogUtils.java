/*
 * Builds and shows the app's custom dialogs from layout resources. The toast-style dialogs (both
 * showDialog overloads and showScheduleDialog) show a message and an optional icon. They close
 * themselves after 2000 ms through a Handler and then call DialogInterface.onPositive if one was
 * given. The showNoneorizitionDialog overloads show a notice that stays open until its tv_iknow
 * view is tapped. showDoubleChangeDialog shows a title with two buttons; each button reports to an
 * OnItemClickCallBack, closes the dialog, and the dialog is returned to the caller.
 */
package com.lenovo.thinkplus.utils;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.OnItemClickCallBack;

public class AlertDialogUtils {

    public DialogInterface dialogInterface;
    /**
     * 改变过时间和大小的toast
     *
     * @param context
     */
    public static void showDialog(final Context context, String message, int drawable,final DialogInterface dialogInterface) {
        // A drawable of -1 leaves the icon view as inflated, and an empty or null message leaves
        // the text view unchanged.
        final Dialog dialog = new Dialog(context,R.style.dialog);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_toast_dialog);
        ImageView iv = (ImageView) layout.findViewById(R.id.iv_toast_dialog);
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        if (drawable != -1) {
            iv.setImageResource(drawable);
        }
        dialog.setContentView(layout);
        // Back cannot close this dialog, and the reference stays local, so the 2000 ms timer is
        // what dismisses it.
        dialog.setCancelable(false);
        // WRAP_CONTENT in both directions sizes the window to the inflated layout.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. The callback runs after dismiss, so the dialog is
        // already gone when onPositive is called.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                if (dialogInterface != null){
                    dialogInterface.onPositive();
                }
            }
            //2秒消失
        }, 2000);
    }
    /**
     * 无部门提示框，文字加点击
     *
     * @param context
     */
    public static void showNoneorizitionDialog(final Context context, String text, int start, int end) {
        final Dialog dialog = new Dialog(context,R.style.dialog);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.toast_meeting_dialog, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_toast_dialog);
        TextView tv_iknow = (TextView) layout.findViewById(R.id.tv_iknow);

        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(text);
            // start and end index into text; for text "copy abc", start 5 and end 8 color "abc".
            // Indexes outside the text make setSpan throw.
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3697FD")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(spanBuilder);
        }
        // The listener covers the whole TextView, so a tap anywhere in the text, not only on the
        // colored span, copies Constants.SMB_MANAGEMENT and shows a toast.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(Constants.SMB_MANAGEMENT);
                ToastUtils.showText(context,"复制成功！");
            }
        });
        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        // With back disabled, tapping tv_iknow is the way to close this notice.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * 企业通讯录无部门提示框，文字两行
     *
     * @param context
     */
    public static void showNoneorizitionDialog(final Context context, String title, String content) {
        final Dialog dialog = new Dialog(context,R.style.dialog);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.toast_orignazition_title_dialog, null);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_dialog_title);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_dialog_content);
        TextView tv_iknow = (TextView) layout.findViewById(R.id.tv_iknow);

        // An empty or null title or content leaves that view as inflated.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }

        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
    /**
     * Unlike the other overload, this one applies a background drawable, fixes the window size,
     * and never calls setCancelable(false), so back can close it early.
     */
    public static void showDialog(final Context context, String message, int drawable,
                                  int bgdrawable,final DialogInterface dialogInterface) {
        final Dialog dialog = new Dialog(context,R.style.dialog);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
                context).inflate(R.layout.toast_dialog, null);
        // bgdrawable must be a valid drawable resource id, or getDrawable throws
        // Resources.NotFoundException.
        layout.setBackgroundDrawable(context.getResources().getDrawable(bgdrawable));
        TextView tv = (TextView) layout.findViewById(R.id.tv_toast_dialog);
        ImageView iv = (ImageView) layout.findViewById(R.id.iv_toast_dialog);
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        if (drawable != -1) {
            iv.setImageResource(drawable);
        }
        dialog.setContentView(layout);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width and height both come from DisplayUtils.dip2px(context, 150f), which gives a square
        // window.
        params.width = DisplayUtils.dip2px(context,150f);
        params.height = DisplayUtils.dip2px(context,150f);
        dialog.getWindow().setAttributes(params);
        dialog.show();
        // If back already closed the dialog, this dismiss does nothing, but onPositive is still
        // called when the 2000 ms run out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                if (dialogInterface != null){
                    dialogInterface.onPositive();
                }
            }
            //2秒消失
        }, 2000);
    }

    /**
     * 日程定制提醒
     *
     * @param context
     * @param message
     * @param drawable
     * @param dialogInterface
     */
    public static void showScheduleDialog(final Context context, String message, int drawable, final DialogInterface dialogInterface) {
        // Timing and callback work as in showDialog, but the message and icon go to the schedule
        // layout's own views.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_schedule_toast_dialog, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_schedule_toast_dialog);
        ImageView iv = (ImageView) layout.findViewById(R.id.iv_schedule_toast_dialog);
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        if (drawable != -1) {
            iv.setImageResource(drawable);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                if (dialogInterface != null) {
                    dialogInterface.onPositive();
                }
            }
            //2秒消失
        }, 2000);
    }

    /**
     * leftcolor and rightcolor are color resource ids; 0 keeps the layout's text color. onCallBack
     * must be non-null because both buttons call it. The returned dialog lets the caller close it
     * before either button is tapped.
     */
    public static Dialog showDoubleChangeDialog(final Context context, String title, String leftText,String rightText,int leftcolor,int rightcolor,final OnItemClickCallBack onCallBack){
        final Dialog noticeDialog = new Dialog(context,R.style.dialog);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_manyprompt_dialog,null);
        TextView tv_title = (TextView) mView.findViewById(R.id.tv_title);
        TextView tv_left = (TextView) mView.findViewById(R.id.btn_left);
        TextView tv_right = (TextView) mView.findViewById(R.id.btn_right);
        // Only outside touches are blocked; setCancelable keeps its default, so back still closes
        // the dialog without calling either callback.
        noticeDialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(leftText)){
            tv_left.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)){
            tv_right.setText(rightText);
        }
        if (leftcolor!=0){
            tv_left.setTextColor(context.getResources().getColor(leftcolor));
        }
        if (rightcolor!=0){
            tv_right.setTextColor(context.getResources().getColor(rightcolor));
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it executes while the dialog is still on
                // screen.
                onCallBack.onClickOne();
                noticeDialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallBack.onClickTwo();
                noticeDialog.dismiss();
            }
        });
        noticeDialog.setContentView(mView);
        noticeDialog.show();

        return noticeDialog;
    }

    //2秒消失后的提醒操作
    public interface DialogInterface{
        void onPositive();
    }

    public interface IDialogCallback {
        void onPositive(String data);

        void onDismiss();
    }


}

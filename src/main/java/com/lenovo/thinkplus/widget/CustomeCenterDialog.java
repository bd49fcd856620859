/*
 * Builds short prompt dialogs from layout resources with a shared AlertDialog style and returns
 * them to the caller. Each method inflates its layout, then shows the dialog unless the Activity
 * is finishing. It then installs the inflated view as content and sets the text. When autoDissMiss
 * is true, a Handler posts a runnable that dismisses the dialog 800 ms later, again only if the
 * Activity is not finishing.
 */
package com.lenovo.thinkplus.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.DisplayUtils;

public class CustomeCenterDialog {

    /**
     * 中间提示dialog
     *
     * @param autoDissMiss true 自动消失
     */
    public static AlertDialog showPromptDialog(final Context context, int resourceId, boolean autoDissMiss) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_prompt_dialog,
                null);
        // The context must be an Activity: the cast throws ClassCastException otherwise. The
        // Activity is used to skip show and dismiss while it is finishing.
        final Activity activity = (Activity) context;
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();
        if (!activity.isFinishing()) {
            // setContentView runs after show because AlertDialog installs its own layout when
            // first shown, and content set afterwards replaces it.
            alertDialog.show();
        }
        int[] screen_area = DisplayUtils.getScreenDispaly(context);
        // Integer division happens before the float conversion, so a first value of 1081 from
        // getScreenDispaly gives 270, not 270.25.
        float padding = (screen_area[0] / 4);
        view.setPadding(DisplayUtils.px2dip(context, padding), 0, DisplayUtils.px2dip(context, padding), 0);
        alertDialog.setContentView(view);
        ImageView imgImageView = (ImageView) view.findViewById(R.id.iv_prompt_img);
        TextView tvTextView = (TextView) view.findViewById(R.id.tv_prompt_text);
        tvTextView.setText(resourceId);
        if (autoDissMiss) {
            // new Handler() binds to the calling thread's Looper, so these methods must be called
            // on a thread that has one, normally the main thread.
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        alertDialog.dismiss();
                    }
                }
            };
            handler.postDelayed(runnable, 800);
        }

        return alertDialog;
    }

    /**
     * Same flow as the resource-id showPromptDialog, with a different layout, the window gravity
     * set to TOP and outside touches not cancelling the dialog.
     */
    public static AlertDialog showCantposition(final Context context, int resourceId, boolean autoDissMiss) {

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_cantposition_dialog,
                null);

        final Activity activity = (Activity) context;
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setGravity(Gravity.TOP);
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
        int[] screen_area = DisplayUtils.getScreenDispaly(context);
        float padding = (screen_area[0] / 4);
        // The quarter-width value is replaced by 0 here, so the horizontal padding handed to
        // px2dip is zero.
        padding = 0;
        view.setPadding(DisplayUtils.px2dip(context, padding), 0, DisplayUtils.px2dip(context, padding), 0);
        alertDialog.setContentView(view);
        TextView tvTextView = (TextView) view.findViewById(R.id.tv_content);
        tvTextView.setText(resourceId);
        if (autoDissMiss) {
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        alertDialog.dismiss();
                    }
                }
            };
            handler.postDelayed(runnable, 800);
        }

        return alertDialog;


    }

    /**
     * 中间提示dialog
     *
     * @param tips         需要显示的提示文字
     * @param autoDissMiss true 自动消失
     */
    public static AlertDialog showPromptDialog(final Context context, String tips, boolean autoDissMiss, OnDissmissCallBack onDissmissCallBack) {
        // Unlike the resource-id version, no side padding is applied and the text comes in as a
        // String.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_prompt_dialog,
                null);
        final Activity activity = (Activity) context;
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
        alertDialog.setContentView(view);
        ImageView imgImageView = (ImageView) view.findViewById(R.id.iv_prompt_img);
        TextView tvTextView = (TextView) view.findViewById(R.id.tv_prompt_text);
        tvTextView.setText(tips);
        if (autoDissMiss) {
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The callback runs before the dismiss and even when the Activity is
                    // finishing. It is reached only through the timed auto-dismiss, so a manual
                    // dismiss never calls it.
                    if (onDissmissCallBack != null) {
                        onDissmissCallBack.onDissmiss();
                    }
                    if (!activity.isFinishing()) {
                        alertDialog.dismiss();
                    }
                }
            };
            handler.postDelayed(runnable, 800);
        }
        return alertDialog;
    }

    /**
     * Notified by the String showPromptDialog when its timed auto-dismiss fires.
     */
    public interface OnDissmissCallBack {
        public void onDissmiss();
    }


}

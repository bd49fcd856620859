/*
 * Builds and shows the app's dialogs: a two-item forward action sheet, confirm dialogs with two
 * buttons, a bottom sheet that picks a people count, a text-input dialog, a file action popup, and
 * short notices that close themselves. Each static method inflates its own layout into a new
 * Dialog or AlertDialog, binds texts, colours and visibility from its arguments, and wires button
 * clicks so that the caller's listener runs and the dialog is dismissed. No state is shared
 * between calls; each dialog holds its listeners only through the click handlers it creates. The
 * small nested interfaces are the callback shapes that some of these methods take.
 */
package com.lenovo.thinkplus.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PeopleNumAdapter;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnPeopleNumListener;
import com.lenovo.thinkplus.widget.ActionSheet;

import java.util.List;

/**
 * Static helpers only; every call builds a fresh dialog, so showing one dialog twice means calling
 * the method twice.
 */
public class DialogUtils {
    /**
     * 转发弹框
     *
     * @param context
     * @param callback
     */
    public static void showNoTitleDialogTranspond(final Context context, final IDialogCallback callback) {
        // The sheet's two entries are the forward-item-by-item and forward-merged labels, both
        // taken from string resources.
        ActionSheet actionSheet = new ActionSheet(context);
        actionSheet.addMenuItem(context.getString(R.string.txt_item_by_item_transpond), ActionSheet.SheetItemColor.Blue);
        // setMenuListener is chained onto the second addMenuItem call, so addMenuItem must return
        // the sheet for show() to run on it.
        actionSheet.addMenuItem(context.getString(R.string.txt_merge_transpond), ActionSheet.SheetItemColor.Blue).setMenuListener(new ActionSheet.MenuListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // The selected label is matched against the same resource strings used to build
                // the menu, so a locale change between building and selecting would match neither
                // branch.
                if (context.getString(R.string.txt_item_by_item_transpond).equals(label)) {
                    if (callback != null)
                        callback.onPositive(context.getResources().getString(R.string.txt_item_by_item_transpond));
                } else if (context.getString(R.string.txt_merge_transpond).equals(label)) {
                    // callback.onPositive gets the matched label text, not the position, so
                    // callers tell the two choices apart by comparing strings.
                    if (callback != null)
                        callback.onPositive(context.getResources().getString(R.string.txt_merge_transpond));
                }
                // onDismiss runs after every selection, even when the label matched neither item.
                if (callback != null)
                    callback.onDismiss();
            }
        }).show();
    }

    /**
     * @param context
     * @param title           the tittle
     * @param left            the left button
     * @param right           the right button
     * @param left_textcolor  the left button text color
     * @param right_textcolor the right button text color
     * @param left_listener   the left button listener
     * @param right_listener  the right button listener
     * @return
     */
    public static Dialog showDialog(final Context context, String title, String left, String right, int left_textcolor, int right_textcolor, final OnBottomDialogListener left_listener, final OnBottomDialogListener right_listener) {
        // A custom Dialog with the pop_dialog theme. Neither showDialog overload calls
        // setCancelable, so the dialog's default cancel behaviour applies and a cancel closes it
        // without calling either listener.
        final Dialog alertDialog = new Dialog(context, R.style.pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_meeting, null);
        alertDialog.setContentView(view);
        TextView leftButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView titltTv = (TextView) view.findViewById(R.id.alert_tips);
        TextView rightButton = (TextView) view.findViewById(R.id.positiveButton);
        //here show the title
        titltTv.setText(title);

        //here set the left button
        if (!TextUtils.isEmpty(left)) {
            // An empty or null button text leaves the text that the layout defines.
            leftButton.setText(left);
        }
        //here set the color of left button
        if (left_textcolor != 0) {
            // left_textcolor is a colour resource id resolved through getColor, and 0 keeps the
            // layout colour. showDialogNew differs because it takes a resolved ARGB value.
            leftButton.setTextColor(context.getResources().getColor(left_textcolor));
        }

        //here set the right button
        if (!TextUtils.isEmpty(right)) {
            rightButton.setText(right);
        }

        //here set the color of right button
        if (right_textcolor != 0) {
            rightButton.setTextColor(context.getResources().getColor(right_textcolor));
        }

        // Both button handlers call the listener before dismiss, so a listener can still read the
        // dialog's views. A null listener just closes the dialog.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (left_listener != null) {
                    left_listener.onClicked();
                }
                alertDialog.dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (right_listener != null) {
                    right_listener.onClicked();
                }
                alertDialog.dismiss();
            }
        });
        // The dialog is already showing when returned, so callers use the return value only to
        // dismiss it early.
        alertDialog.show();
        return alertDialog;
    }

    /**
     * @param context
     * @param ifShow          whether shw the message
     * @param title           the tittle
     * @param message         the message
     * @param left            the left button
     * @param right           the right button
     * @param left_textcolor  the left button text color
     * @param right_textcolor the right button text color
     * @param left_listener   the left button listener
     * @param right_listener  the right button listener
     * @return
     */
    public static Dialog showDialog(final Context context, boolean ifShow, String title, String message, String left, String right, int left_textcolor, int right_textcolor, final OnBottomDialogListener left_listener, final OnBottomDialogListener right_listener) {
        // Same steps as the title-only overload, plus an optional message line.
        final Dialog alertDialog = new Dialog(context, R.style.pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_meeting, null);
        alertDialog.setContentView(view);
        TextView leftButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView titltTv = (TextView) view.findViewById(R.id.alert_tips);
        TextView rightButton = (TextView) view.findViewById(R.id.positiveButton);
        //here show the title
        titltTv.setText(title);

        //here show the message
        TextView msgTv = (TextView) view.findViewById(R.id.message);
        // When ifShow is false, message is ignored and the message view keeps whatever visibility
        // the layout gives it.
        if (ifShow) {
            msgTv.setVisibility(View.VISIBLE);
            msgTv.setText(message);
        }

        //here set the left button
        if (!TextUtils.isEmpty(left)) {
            leftButton.setText(left);
        }
        //here set the color of left button
        if (left_textcolor != 0) {
            leftButton.setTextColor(context.getResources().getColor(left_textcolor));
        }

        //here set the right button
        if (!TextUtils.isEmpty(right)) {
            rightButton.setText(right);
        }

        //here set the color of right button
        if (right_textcolor != 0) {
            rightButton.setTextColor(context.getResources().getColor(right_textcolor));
        }

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (left_listener != null) {
                    left_listener.onClicked();
                }
                alertDialog.dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (right_listener != null) {
                    right_listener.onClicked();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 成员数量
     *
     * @param context
     * @param list
     * @param listener
     */
    public static void showPeopleNumDialog(Context context, final List<String> list, final OnPeopleNumListener listener) {
        // A bottom sheet that lists the choices in list. A tap on an item passes that string back
        // and closes the sheet.
        final Dialog alertDialog = new Dialog(context, R.style.pop_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_people_num, null);
        alertDialog.setContentView(v);
        // Pinning the window to the bottom and setting its width to MATCH_PARENT makes the dialog
        // span the screen width as a bottom sheet.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
        // The decor view gets 10dp padding on the left, right and bottom but none on top, so the
        // sheet sits a little inset from the screen edges.
        alertDialog.getWindow().getDecorView().setPadding(
                (int) context.getResources().getDimension(R.dimen.margin_dp_10), 0,
                (int) context.getResources().getDimension(R.dimen.margin_dp_10),
                (int) context.getResources().getDimension(R.dimen.margin_dp_10));
        // Clears FLAG_ALT_FOCUSABLE_IM on the dialog window.
        alertDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        rv.setLayoutManager(LayoutManagerUtils.getLayoutVertical(context));
        // The adapter gets the same list that the click handler indexes, so an adapter position
        // maps straight to list.get(position).
        PeopleNumAdapter adapter = new PeopleNumAdapter(R.layout.item_people_num, list);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // With a null listener, item taps do nothing and only the cancel view closes the
                // sheet.
                if (listener != null) {
                    listener.onClicked(list.get(position));
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Callbacks for the device-number input dialog: left() for cancel, and right(number) with the
     * trimmed text for confirm.
     */
    public interface DialogInterface1 {
        void left();

        void right(String number);
    }

    /**
     * @param context
     * @param listener 设备编号dialog
     * @return
     */
    public static Dialog showEntereviceBulletoxDialog(final Context context, final DialogInterface1 listener) {
        // The input dialog for a device number. Both buttons hide the soft keyboard before
        // dismissing, so the keyboard does not stay up after the dialog window goes away.
        final Dialog alertDialog = new Dialog(context, R.style.pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        alertDialog.setContentView(view);
        Button cancelButton = (Button) view.findViewById(R.id.negativeButton);
        final EditText ed_input_device_no = (EditText) view.findViewById(R.id.ed_input_device_no);
        Button okButton = (Button) view.findViewById(R.id.positiveButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.left();
                }
                // Hides the keyboard using the EditText, before the dismiss that follows.
                DeviceUtils.hideKeyboard(ed_input_device_no);
                alertDialog.dismiss();

            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is trimmed, so "  A12 " is reported as "A12". Whitespace-only or
                    // empty input reports "", meaning right() is always called on confirm and
                    // callers must check for the empty string themselves.
                    if (!TextUtils.isEmpty(ed_input_device_no.getText().toString().trim())) {
                        listener.right(ed_input_device_no.getText().toString().trim());
                    } else {
                        listener.right("");
                    }
                }
                DeviceUtils.hideKeyboard(ed_input_device_no);
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Callbacks for the AlertDialog-based confirm dialogs: onNegtive for the cancel button and
     * onPositive for the ok button.
     */
    public interface DialogInterface2 {
        void onNegtive();

        void onPositive();
    }

    /**
     * tips fills the title view (alert_tips) and message the message view. The dialog is not
     * cancelable and ignores outside touches, so only its two buttons close it. dialogInterface
     * must be non-null.
     */
    public static AlertDialog showDialog(Context context, String tips, String message, final DialogInterface2 dialogInterface
    ) {

        // The context is cast to Activity a line below, so a non-Activity context throws
        // ClassCastException.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_register_first_layout, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        ((Activity) context).isFinishing();
        //show dialog
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // show() comes before setContentView because AlertDialog sets up its own content when it
        // is first shown; setting the custom layout afterwards keeps it in place.
        alertDialog.show();
        alertDialog.setContentView(v);
        TextView title_tv = (TextView) v.findViewById(R.id.alert_tips);
        TextView content_tv = (TextView) v.findViewById(R.id.message);
        //here set title
        title_tv.setText(tips);
        //here the content
        content_tv.setText(message);
        Button okButton = (Button) v.findViewById(R.id.positiveButton);
        Button cancelButton = (Button) v.findViewById(R.id.negativeButton);

        // The cancel button dismisses before calling onNegtive, while the ok button calls
        // onPositive first. This matters if a callback shows another dialog or inspects this one.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                dialogInterface.onNegtive();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onPositive();
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Same layout as the tips overload, but the title view is hidden and only tips is shown as the
     * message. It is not made non-cancelable, so a back-press cancel closes it without calling
     * either callback.
     */
    public static AlertDialog showDialogNOtitle(Context context, String tips, final DialogInterface2 dialogInterface) {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_register_first_layout, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        ((Activity) context).isFinishing();
        //show dialog
        alertDialog.show();
        alertDialog.setContentView(v);
        TextView content_tv = (TextView) v.findViewById(R.id.message);
        //here the content
        content_tv.setText(tips);
        // Hiding alert_tips with GONE removes its space too, so the message moves up into the
        // title's place.
        v.findViewById(R.id.alert_tips).setVisibility(View.GONE);
        Button okButton = (Button) v.findViewById(R.id.positiveButton);
        Button cancelButton = (Button) v.findViewById(R.id.negativeButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onNegtive();
                alertDialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onPositive();
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Uses the second register layout, which has no title handling here. str_right replaces the ok
     * button text; the cancel text comes from the layout.
     */
    public static AlertDialog showDialogNOtitle(Context context, String tips, String str_right, final DialogInterface2 dialogInterface) {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_register_first_layout2, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        ((Activity) context).isFinishing();
        //show dialog
        alertDialog.show();
        alertDialog.setContentView(v);
        TextView content_tv = (TextView) v.findViewById(R.id.message);
        //here the content
        content_tv.setText(tips);
        Button okButton = (Button) v.findViewById(R.id.positiveButton);
        Button cancelButton = (Button) v.findViewById(R.id.negativeButton);
        // A null str_right sets empty text on the ok button, because setText is not guarded here.
        okButton.setText(str_right);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onNegtive();
                alertDialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onPositive();
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * 人脸采集失败
     *
     * @param context
     * @param tips
     * @param str_right
     * @param dialogInterface
     * @return
     */
    public static AlertDialog showCollectFaceDialog(Context context, String tips, String str_right, final DialogInterface2 dialogInterface) {
        // The same steps as the showDialogNOtitle overload that takes str_right: the second
        // register layout, tips as the message, and str_right on the ok button. dialogInterface
        // must be non-null and context must be an Activity.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_register_first_layout2, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        ((Activity) context).isFinishing();
        //show dialog
        alertDialog.show();
        alertDialog.setContentView(v);
        TextView content_tv = (TextView) v.findViewById(R.id.message);
        //here the content
        content_tv.setText(tips);
        Button okButton = (Button) v.findViewById(R.id.positiveButton);
        Button cancelButton = (Button) v.findViewById(R.id.negativeButton);
        okButton.setText(str_right);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onNegtive();
                alertDialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogInterface.onPositive();
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * @param context
     * @param message          接下来显示的内容
     * @param left
     * @param right
     * @param left_textcolor
     * @param right_textcolor
     * @param img
     * @param left_listener
     * @param right_listener
     * @return
     */
    public static Dialog showDialogNew(final Context context, String message, String left, String right, int left_textcolor, int right_textcolor, int img, final OnBottomDialogListener left_listener, final OnBottomDialogListener right_listener) {
        // A non-cancelable dialog with an optional image above the text, so it closes only through
        // its buttons.
        final Dialog alertDialog = new Dialog(context, R.style.pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_img, null);
        alertDialog.setContentView(view);
        alertDialog.setCancelable(false);
        Button leftButton = (Button) view.findViewById(R.id.negativeButton);
        TextView titltTv = (TextView) view.findViewById(R.id.alert_tips);
        Button rightButton = (Button) view.findViewById(R.id.positiveButton);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_alert_titleImg);
        // img is a drawable resource id, and 0 hides the image view entirely.
        if (img != 0) {
            iv.setImageResource(img);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        //here show the title
        if (!TextUtils.isEmpty(message)) {
            titltTv.setText(message);
        } else {
            titltTv.setVisibility(View.GONE);
        }


        //here set the left button
        if (!TextUtils.isEmpty(left)) {
            leftButton.setText(left);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        //here set the color of left button
        if (left_textcolor != 0) {
            // The colour is passed straight to setTextColor as an ARGB int, not a resource id, so
            // 0 (fully transparent) serves as "keep the default".
            leftButton.setTextColor(left_textcolor);
        }

        //here set the right button
        if (!TextUtils.isEmpty(right)) {
            rightButton.setText(right);
        }

        //here set the color of right button
        if (right_textcolor != 0) {
            rightButton.setTextColor(right_textcolor);
        }

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (left_listener != null) {
                    left_listener.onClicked();
                }
                alertDialog.dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (right_listener != null) {
                    right_listener.onClicked();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 文件传输搜索弹框
     *
     * @param context
     * @param tvDeleteListener
     * @param tvShareListener
     * @return
     */
    public static Dialog showSearchFileDialog(final Context context,
                                              final OnBottomDialogListener tvDeleteListener,
                                              final OnBottomDialogListener tvShareListener) {
        // The file action popup. It is returned without show(), so the caller must call show()
        // itself.
        final Dialog alertDialog = new Dialog(context, R.style.pop_dialog); // 自定义Dialog主题
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_search_file, null); // 加载自定义布局
        alertDialog.setContentView(view);
        Window dialogWindow = alertDialog.getWindow();
        // Needs an Activity context for its WindowManager, and the cast throws for any other
        // Context.
        Display d = ((Activity) context).getWindowManager()
                .getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框布局参数
        // The height is a fixed dimension. The width is the display width in pixels minus the
        // width_dp_130 dimension; for example, a 1080 px screen with that dimension at 390 px
        // gives a 690 px wide popup.
        lp.height = (int) context
                .getResources().getDimension(R.dimen.height_dp_87);
        lp.width = (int) (d.getWidth() - context.getResources().getDimension(
                R.dimen.width_dp_130)); // 宽度
        dialogWindow.setAttributes(lp);
        TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
        TextView shareView = (TextView) view.findViewById(R.id.tv_share);
        // Both handlers call the listener first, if set, and then dismiss.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvDeleteListener != null) {
                    tvDeleteListener.onClicked();
                }
                alertDialog.dismiss();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvShareListener != null) {
                    tvShareListener.onClicked();
                }
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * 调节运动弹框
     *
     * @param context
     * @param title
     * @param content
     * @return
     */
    public static Dialog showSportGenearDialog(final Context context, String title, String content) {
        // A brief notice with the dialog theme that dismisses itself 800 ms after it is shown.
        final Dialog noticeDialog = new Dialog(context, R.style.dialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sport_normal_layout, null);
        TextView tv_bo_content = view.findViewById(R.id.tv_bo_content);
        TextView tv_bottom_title = view.findViewById(R.id.tv_bottom_title);
        tv_bo_content.setText(content);
        tv_bottom_title.setText(title);
        // Empty content hides the content line, leaving only the title.
        if (TextUtils.isEmpty(content)) {
            tv_bo_content.setVisibility(View.GONE);
        }
        // An outside touch can close the notice before the timer fires. The later dismiss() on an
        // already dismissed Dialog has no effect.
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setContentView(view);
        noticeDialog.show();
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                noticeDialog.dismiss();
            }
        }, 800);
        return noticeDialog;
    }

    /**
     * Called by the timed notice overload after its automatic dismiss.
     */
    public interface IDissCallback {
        void onDismiss();
    }

    /**
     * 调节运动弹框
     *
     * @param context
     * @param title
     * @param content
     * @return
     */
    public static Dialog showSportGenearDialog(final Context context, String title, String content, final IDissCallback iDissCallback) {
        // Same as the notice without a callback, except that iDissCallback runs after the 800 ms
        // dismiss. It must be non-null.
        final Dialog noticeDialog = new Dialog(context, R.style.dialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_sport_normal_layout, null);
        LogUtils.e("----走了弹窗----");
        TextView tv_bo_content = view.findViewById(R.id.tv_bo_content);
        TextView tv_bottom_title = view.findViewById(R.id.tv_bottom_title);
        tv_bo_content.setText(content);
        tv_bottom_title.setText(title);
        if (TextUtils.isEmpty(content)) {
            tv_bo_content.setVisibility(View.GONE);
        }
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setContentView(view);
        noticeDialog.show();
        // The runnable always runs after 800 ms, so onDismiss fires then even if the user already
        // closed the notice by touching outside.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                noticeDialog.dismiss();
                iDissCallback.onDismiss();

            }
        }, 800);
        return noticeDialog;
    }

    /**
     * Non-cancelable AlertDialog with one or two buttons. posListener and negListener are called
     * without null checks, so both must be non-null when their buttons can be clicked.
     */
    public static void showNoTitleDialogBack(final Context context, String content, String title, String posBtn, String negBtn, boolean ifShow, final View.OnClickListener posListener, final View.OnClickListener negListener) {
        FrameLayout v = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.dialog_notitle_two, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        alertDialog.setCancelable(false);
        // Returning true consumes the key event. Only the search key is consumed here; all other
        // keys go on to normal handling.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent e) {//阻止键盘按键触发的事件
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        //show dialog
        alertDialog.show();
        alertDialog.setContentView(v);

        TextView contentTv = (TextView) v.findViewById(R.id.tv_msg_content);
        TextView titleTv = (TextView) v.findViewById(R.id.title);
        // The view named leftButton is the positiveButton id and carries posBtn; rightButton is
        // the negativeButton id and carries negBtn.
        TextView leftButton = (TextView) v.findViewById(R.id.positiveButton);
        TextView rightButton = (TextView) v.findViewById(R.id.negativeButton);
        View middle_line = v.findViewById(R.id.middle_line);
        leftButton.setText(posBtn);
        if (!TextUtils.isEmpty(negBtn)) {
            rightButton.setText(negBtn);
        }
        // With ifShow false, both the negative button and its divider are GONE, leaving a single
        // full-width positive button.
        if (ifShow) {
            rightButton.setVisibility(View.VISIBLE);
            middle_line.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
            middle_line.setVisibility(View.GONE);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posListener.onClick(v);
                alertDialog.dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negListener.onClick(v);
                alertDialog.dismiss();

            }
        });
        // The title view stays as the layout defines it unless title is non-empty, in which case
        // it is made visible and filled.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        contentTv.setText(content);

    }

    /**
     * Callbacks for the forward action sheet: onPositive gets the chosen label text, and onDismiss
     * follows each selection.
     */
    public interface IDialogCallback {
        void onPositive(String message);

        void onDismiss();
    }
}

/*
 * Builds and shows an AlertDialog in the constructor, sending the negative button to doClickLeft()
 * and the positive button to doClickRight(); AlertDialog dismisses itself after either button is
 * pressed.
 */
package mivalio.com.zhyutil.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * 两个按钮的提示框，创建即显示
 * 标题为空时不显示标题，左边按钮文字为空时只显示右边按钮
 */
public abstract class DialogUtils {
    private AlertDialog mDialog;

    public DialogUtils(Activity activity, String title, String message, String left, String right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(left)) {
            builder.setNegativeButton(left, (dialog, which) -> doClickLeft());
        }
        // The right button is added whatever its text, unlike the title and the left button.
        builder.setPositiveButton(right, (dialog, which) -> doClickRight());
        mDialog = builder.create();
        // Outside taps don't close the dialog, but the back key still can, and then neither
        // callback fires.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public AlertDialog getDialog() {
        return mDialog;
    }

    public abstract void doClickLeft();

    public abstract void doClickRight();
}

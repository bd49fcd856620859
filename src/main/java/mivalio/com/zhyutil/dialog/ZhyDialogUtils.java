/*
 * Forwards both button callbacks to a listener whose left handler defaults to doing nothing, so
 * callers need to implement only the right one.
 */
package mivalio.com.zhyutil.dialog;

import android.app.Activity;

/**
 * 提示框，按钮事件交给OnDialogClick
 */
public class ZhyDialogUtils extends DialogUtils {
    private OnDialogClick mOnDialogClick;

    public ZhyDialogUtils(Activity activity, String title, String message, String left, String right, OnDialogClick onDialogClick) {
        super(activity, title, message, left, right);
        // Assigned after super() returns, when the dialog is already showing; clicks are handled
        // later on the main thread, so they see this value.
        mOnDialogClick = onDialogClick;
    }

    @Override
    public void doClickLeft() {
        if (mOnDialogClick != null) {
            mOnDialogClick.doClickLeft();
        }
    }

    @Override
    public void doClickRight() {
        if (mOnDialogClick != null) {
            mOnDialogClick.doClickRight();
        }
    }

    public interface OnDialogClick {
        default void doClickLeft() {
        }

        void doClickRight();
    }
}

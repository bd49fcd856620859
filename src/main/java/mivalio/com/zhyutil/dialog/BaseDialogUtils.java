/*
 * Inflates the layout, sizes the window to a share of the screen width over a transparent
 * background, then calls convert() and shows the dialog, all within the constructor. Because
 * convert() runs during the super constructor call of a subclass, that subclass's fields are not
 * yet initialised when it runs.
 */
package mivalio.com.zhyutil.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 自定义布局的弹窗，创建即显示
 * convert中绑定布局内容，返回值决定点击弹窗外部是否关闭
 */
public abstract class BaseDialogUtils extends Dialog {
    private View mView;

    public BaseDialogUtils(Activity activity, int layoutId) {
        this(activity, layoutId, 0.8f);
    }

    /**
     * @param widthScale 弹窗宽度占屏幕宽度的比例
     */
    public BaseDialogUtils(Activity activity, int layoutId, float widthScale) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(mView);
        Window window = getWindow();
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        // On a screen 1080px wide, the default 0.8 gives 864px.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthScale);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // convert() binds the views before show(), and its return value decides whether a tap
        // outside cancels the dialog.
        setCanceledOnTouchOutside(convert(new Holder()));
        show();
    }

    protected abstract boolean convert(Holder holder);

    public class Holder {
        /**
         * Unchecked cast: the caller's declared type must match the view, or a ClassCastException
         * is thrown at the assignment.
         */
        public <T extends View> T getView(int viewId) {
            return (T) mView.findViewById(viewId);
        }

        public TextView setText(int textViewId, String text) {
            TextView textView = getView(textViewId);
            textView.setText(text);
            return textView;
        }
    }
}

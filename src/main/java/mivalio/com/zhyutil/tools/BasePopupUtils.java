/*
 * Wraps a PopupWindow around a layout that a subclass fills in through convert, whose return value
 * decides whether the popup takes focus and closes on outside touches. Construction inflates the
 * layout, applies size and animation, and hides the soft keyboard. The show methods display the
 * popup and then lower the activity window's alpha to mAlpha. The dismiss listener sets that alpha
 * back to 1.
 */
package mivalio.com.zhyutil.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import mivalio.com.zhyutil.R;

/**
 * 使用方法
 * 自定义（VcPop<西服款式类>）{
 * protected boolean convert(Holder holder) {
 * (TextView) holder.getView(R.id.tv_all).setText("测试");
 * return true;
 * }
 * }
 * VcPop vcPop = new VcPop(activity);
 * vcPop.showAsDropDownStart(titleMoveTv, 0, 0);
 */
public abstract class BasePopupUtils extends PopupWindow {
    private Activity mActivity;
    private int mLayoutId;
    private float mAlpha = .7f;
    private int mWidth;
    private int mHeight;
    private Holder mHolder;
    private View mView;

    /**
     * Fields are assigned before init because init reads them. Since init runs inside this
     * constructor, convert executes before a subclass's field initializers and constructor body,
     * so it cannot rely on them.
     */
    public BasePopupUtils(Activity activity, int mLayoutId, int mWidth, int mHeight, float mAlpha) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.mActivity = activity;
        this.mLayoutId = mLayoutId;
        this.mAlpha = mAlpha;
        init(0);
    }

    public BasePopupUtils(Activity activity, int mLayoutId, int mWidth, int mHeight, float mAlpha,int anim) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.mActivity = activity;
        this.mLayoutId = mLayoutId;
        this.mAlpha = mAlpha;
        init(anim);
    }

    /**
     * Uses an alpha of .7f and passes anim 0, which selects the default animation style.
     */
    public BasePopupUtils(Activity activity, int mLayoutId, int mWidth, int mHeight) {
        this(activity, mLayoutId, mWidth, mHeight, .7f);
    }

    private void init(int anim) {
        hideInputWindow(mActivity);
        // Inflating with a null parent means the layout root's own layout params are not applied,
        // so setWidth and setHeight below decide the size.
        mView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        this.setContentView(mView);//设置要显示的view
        this.setWidth(mWidth);//设置弹窗的宽度
        this.setHeight(mHeight);//设置弹窗的高度
        mHolder = new Holder();
        // One boolean drives both settings: true lets the popup take focus and closes it on taps
        // outside, since a background drawable is set; false leaves touches to pass outside the
        // popup.
        boolean isFocus = convert(mHolder);
        this.setOutsideTouchable(isFocus);
        this.setFocusable(isFocus);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));//要为popWindow设置一个背景才有效
        // The activity window is dimmed each time the popup is shown through the show methods
        // below. Only the dismiss listener below brings it back.
        // An anim of 0 falls back to the library's default animation style.
        if (anim != 0) {
            setAnimationStyle(anim);//设置动画效果
        } else {
            setAnimationStyle(R.style.mypopwindow_anim_style);//设置动画效果
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                params.alpha = 1f;//让背景变成不透明
                mActivity.getWindow().setAttributes(params);
            }
        });
    }

    protected abstract boolean convert(Holder holder);

    /**
     * Looks views up inside the inflated content view. getView's cast is unchecked, so a wrong
     * type fails with ClassCastException where the caller assigns it. An unknown id yields null,
     * and setText then throws NullPointerException.
     */
    public class Holder {
        public <T extends View> T getView(int viewId) {
            View view = mView.findViewById(viewId);
            return (T) view;
        }

        public TextView setText(int textViewId, String text) {
            TextView textView = getView(textViewId);
            textView.setText(text);
            return textView;
        }
    }

    public BasePopupUtils showAtLocationStart(View parent, int gravity, int x, int y) {
        this.showAtLocation(parent, gravity, x, y);
        dimBackground();
        return this;
    }

    public BasePopupUtils showAsDropDownStart(View anchor, int offsetX, int offsetY) {
        this.showAsDropDown(anchor, offsetX, offsetY);
        dimBackground();
        return this;
    }

    /**
     * Besides alpha, the window is stretched to the screen width and full height. The dismiss
     * listener resets only alpha and leaves width and height as set here.
     */
    private void dimBackground() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.alpha = mAlpha;//设置背景半透明
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * The context must be an Activity because of the cast. Nothing is hidden when the decor view
     * is not yet created or not attached, since then there is no window token.
     */
    private void hideInputWindow(Context context) {
        if (context == null) {
            return;
        }
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

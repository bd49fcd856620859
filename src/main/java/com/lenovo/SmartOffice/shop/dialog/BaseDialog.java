/*
 * Base for dialogs whose content sits in a full-window, transparent layout. Subclasses supply the
 * content view, and tapping outside it dismisses the dialog. onCreate builds two nested vertical
 * layouts: ll_top fills the window and dismisses on click, and ll_control_height wraps the
 * subclass view. The subclass hooks run in order: onCreateView while the layout is built, then
 * setUiBeforeShow once the content is attached.
 */
package com.lenovo.SmartOffice.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * 弹窗基类：ll_top 铺满窗口，ll_control_height 包着子类 onCreateView 的内容，点内容以外区域关闭
 */
public abstract class BaseDialog extends Dialog {
    /**
     * The owning activity, used to build views and read display metrics.
     */
    protected Activity context;
    /** 最外层，铺满窗口 */
    protected LinearLayout ll_top;
    /** 内容容器 */
    protected LinearLayout ll_control_height;
    /** 屏幕尺寸 */
    protected DisplayMetrics dm;

    public BaseDialog(Activity context) {
        super(context);
        this.context = context;
        dm = context.getResources().getDisplayMetrics();
    }

    /**
     * 创建弹窗内容
     */
    public abstract View onCreateView();

    /**
     * 显示前设置内容
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the content is set, because Android rejects window feature requests
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ll_top = new LinearLayout(context);
        ll_top.setOrientation(LinearLayout.VERTICAL);
        ll_control_height = new LinearLayout(context);
        ll_control_height.setOrientation(LinearLayout.VERTICAL);
        // Making the container clickable consumes taps on the content, so they never reach
        // ll_top's dismiss listener.
        ll_control_height.setClickable(true);
        ll_control_height.addView(onCreateView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_top.addView(ll_control_height, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_top.setOnClickListener(v -> dismiss());
        setContentView(ll_top, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stretches the window itself to full screen, so the transparent ll_top covers everything
        // and a tap anywhere outside the content dismisses.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setUiBeforeShow();
    }

    /**
     * 直接关闭，不走子类的关闭动画
     */
    public void superDismiss() {
        // Calls Dialog.dismiss directly, skipping any dismiss override a subclass adds.
        super.dismiss();
    }
}

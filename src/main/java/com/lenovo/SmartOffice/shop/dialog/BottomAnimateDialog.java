/*
 * Base for dialogs that slide in from the bottom of the screen. When the dialog is attached to its
 * window, the panel ll_control_height rises from one full own-height below its place; dismiss()
 * first slides it back down and calls superDismiss() only after that. The animation listeners set
 * two flags, and while either is true, touch events are swallowed and the back key is ignored, so
 * a running slide cannot be interrupted. onStart stretches ll_top over the window and pins both it
 * and the window to the bottom edge.
 */
package com.lenovo.SmartOffice.shop.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public abstract class BottomAnimateDialog extends BaseDialog {

    /**
     * Duration in milliseconds, applied to both slide animations just before each one starts.
     */
    protected long innerAnimDuration = 350;
    protected Animation innerShowAnim;
    protected Animation innerDismissAnim;


    /**
     * True from the start to the end of the slide-in. Together with the dismiss flag it gates
     * touch and back handling.
     */
    protected boolean isInnerShowAnim;
    protected boolean isInnerDismissAnim;


    public BottomAnimateDialog(Activity context) {

        super(context);
        // Y moves from 1.0 to 0.0 of the view's own height, so a 400-pixel panel starts 400 pixels
        // lower and ends in place. The dismiss animation runs the reverse.
        innerShowAnim =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        innerDismissAnim =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

    }

    @Override
    protected void onStart() {
        super.onStart();
        //让对话框宽度全屏
        ll_top.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // ll_top spans the whole window, so its bottom gravity, matched by the window's gravity,
        // places the panel at the lower edge.
        ll_top.setGravity(Gravity.BOTTOM);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the slide-in each time the dialog's window is attached.
        showWithAnim();
    }

    @Override
    public void dismiss() {
        // Does not call super: the actual dismissal happens in superDismiss once the slide-out has
        // ended.
        dismissWithAnim();
    }


    //动画进行时，拦截触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true marks the event as consumed, so no view receives it during an animation.
        if (isInnerDismissAnim||isInnerShowAnim){
            return true;
        }else{
            return super.dispatchTouchEvent(ev);
        }

    }

    @Override
    public void onBackPressed() {
        if (isInnerDismissAnim||isInnerShowAnim){
            return;
        }else{
            super.onBackPressed();
        }
    }

    //带动画的显示
    protected void  showWithAnim(){
        if (innerShowAnim==null){
            return;
        }
        innerShowAnim.setDuration(innerAnimDuration);
        innerShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isInnerShowAnim=true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isInnerShowAnim=false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_control_height.startAnimation(innerShowAnim);
    }


    //带动画的取消
    protected void dismissWithAnim(){
        // Without a dismiss animation the dialog closes at once.
        if (innerDismissAnim==null){
            superDismiss();
            return;
        }
        innerDismissAnim.setDuration(innerAnimDuration);
        innerDismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isInnerDismissAnim=true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isInnerDismissAnim=false;
                // The flag is cleared before the dialog is really dismissed, so a later show does
                // not start with input blocked.
                superDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_control_height.startAnimation(innerDismissAnim);
    }
}

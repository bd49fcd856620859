/*
 * An AppBarLayout behavior that creates its own OverScroller and uses reflection to place it in a
 * superclass's mScroller field. With that done, it can stop an app-bar fling the moment a nested
 * scroll starts.
 */
package com.lenovo.SmartOffice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomizedBehavior extends AppBarLayout.Behavior {

    private OverScroller mScroller;

    public CustomizedBehavior() {}

    public CustomizedBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this XML-inflation constructor sets up the scroller; with the no-argument
        // constructor mScroller stays null, which the null check in onNestedPreScroll handles.
        getParentScroller(context);
    }

    @SuppressWarnings("unchecked")
    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }

        mScroller = new OverScroller(context);

        // The field is looked up on the superclass of this class's superclass. If the lookup or
        // assignment throws, the exception is ignored and the parent keeps its own scroller.
        Class pClass = getClass().getSuperclass();
        Class ppClass = pClass.getSuperclass();

        // 通过反射把自己的OverScroller注入父类的mScroller字段
        try {
            Field field = ppClass.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        // 中止正在进行的fling
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        ev.getActionMasked();

        return super.onTouchEvent(parent, child, ev);
    }
}

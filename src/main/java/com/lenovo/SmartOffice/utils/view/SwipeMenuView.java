/*
 * Lays a content row and its trailing menu views out in one horizontal strip, and reveals the
 * menus by scrolling the view itself left under the finger. onMeasure gives the content the full
 * width and each menu the content's height, and sums the menu widths into mMenuWidth, which bounds
 * every scroll. Touch handling takes over a gesture once it moves sideways past the touch slop,
 * follows the finger while it moves, and on release snaps fully open or fully closed.
 */
package com.lenovo.SmartOffice.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑显示菜单：第一个子view为内容，占满宽度；其余子view为菜单，排在内容右侧，左滑露出
 */
public class SwipeMenuView extends ViewGroup {
    private final int mTouchSlop;
    /**
     * Sum of the measured widths of the visible menu children; the scroll range runs from 0 to
     * this value.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content always gets exactly the parent's width, and its height comes from
                // its own layout params.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
                height = child.getMeasuredHeight();
            } else {
                // Each menu gets exactly the content's height, so a GONE content child leaves the
                // menus zero pixels tall.
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit edge to edge from x = 0, so the menus start beyond the right edge and
            // show only once scrollX is positive.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    // Once a sideways drag exceeds the slop, ancestors are told not to intercept.
                    // Returning true then routes the rest of the gesture to onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Claiming the down event keeps later moves coming to this view when no child
                // consumes them.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The view scrolls by how far the finger moved since the last event. For example,
                // at scrollX 0 a drag left from x=300 to x=260 gives 40, which is then clamped to
                // the range 0 to mMenuWidth.
                int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 超过菜单一半宽度则展开，否则收起
                scrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 立即收起菜单
     */
    public void quickClose() {
        scrollTo(0, 0);
    }
}

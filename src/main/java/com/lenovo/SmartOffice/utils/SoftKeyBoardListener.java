/*
 * Detects the soft keyboard by watching the decor view's visible window frame on each global
 * layout pass. The first pass records a baseline height. After that, a drop of more than 200px is
 * reported as shown and a rise of more than 200px as hidden, each with the size of the change, and
 * the baseline moves to the new height. Changes of 200px or less keep the old baseline, so small
 * changes add up and can cross the threshold together.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：根据界面可见区域高度的变化判断
 */
public class SoftKeyBoardListener {
    private View rootView;
    /** 上一次的可见高度 */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The first measured height becomes the baseline without a callback.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 可见高度变化超过200px视为键盘弹出或收起
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        // With a baseline of 1800 and a visible height of 1000, this reports
                        // keyBoardShow(800) and 1000 becomes the new baseline.
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    // Going from 1000 back to 1800 reports keyBoardHide(800).
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Private; the listener is set only through setListener, right after construction.
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The layout listener registered in the constructor references this instance and keeps it
        // alive, so the caller need not hold it.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}

package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture browsers: it keeps as few pages as the pager allows beside the shown
 * one, so a large picture or video is loaded only when its page is near.
 */
public class NoPreloadViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoPreloadViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        clearOnPageChangeListeners();
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }
}

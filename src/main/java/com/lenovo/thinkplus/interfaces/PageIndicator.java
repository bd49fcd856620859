/*
 * Contract for an indicator tied to a ViewPager: it is itself a page-change listener, binds to a
 * pager, optionally at a start position, and accepts another page-change listener.
 */
package com.lenovo.thinkplus.interfaces;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    public void setViewPager(ViewPager view);

    public void setViewPager(ViewPager view, int initialPosition);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged();
}

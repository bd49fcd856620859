/*
 * View contract that takes a PagerAdapter, selects a page and reports two int counts.
 */
package com.lenovo.thinkplus.view;

import androidx.viewpager.widget.PagerAdapter;

public interface INewApplyView extends IBaseView {
    void setFragment(int page);
    void setViewPagerAdapter(PagerAdapter adapter);
    int getFricount();
    int getComcount();
}

/*
 * View contract that takes an IconShowAdapter for a pager, reads and sets item positions, and
 * closes.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.adapter.IconShowAdapter;

public interface IIconringShowView  extends IBaseView{
    void setViewPager(IconShowAdapter adapter);
    String getUserId_2();
    void setCurrentItem(int position);
    int getPosition();

    int getCurrentItem();

    void finishActivity();
}

/*
 * View contract for paged screens: it takes a PagerAdapter, sets and shows a background image, and
 * can jump home or finish.
 */
package com.lenovo.thinkplus.view;

import androidx.viewpager.widget.PagerAdapter;

public interface IGuideView extends IBaseView {
    void setAdapter(PagerAdapter adapter);
    void setIvBg(int resId);
    void setIvBgVisible(boolean visible);
    void jumpHome();
    void finishActivity();
}

/*
 * View contract that exposes a FragmentManager, a TabLayout and a ViewPager so a caller can fill
 * the tabs and pages itself, plus one show-or-hide toggle.
 */
package com.lenovo.thinkplus.view;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public interface IFileSelectorView extends IBaseView {

    FragmentManager getFragmentManagers();
    TabLayout getTabLayout();
    ViewPager getViewPager();
    void showOrHiderLlFileSelector(boolean boo);
}

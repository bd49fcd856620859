/*
 * Serves a fixed array of fragments to a pager, indexing the array by page position and using its
 * length as the page count.
 */
package com.lenovo.thinkplus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {
    private Fragment[] mItems;

    public FragmentAdapter(FragmentManager fm, Fragment[] items) {
        super(fm);
        this.mItems = items;
    }

    @Override
    public Fragment getItem(int position) {
        return mItems[position];
    }

    @Override
    public int getCount() {
        return mItems.length;
    }
}

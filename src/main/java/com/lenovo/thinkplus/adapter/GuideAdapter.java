/*
 * Pages through a list of views built in advance, adding a view to the container when its page is
 * created and removing it when the page is destroyed.
 */
package com.lenovo.thinkplus.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 描述：引导页
 */

public class GuideAdapter extends PagerAdapter {
    private List<View> pageViews;

    public GuideAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject only compares
        // identity.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pageViews == null ? 0:pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

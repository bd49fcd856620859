/*
 * Serves a fixed list of prebuilt views as ViewPager pages. It adds a page's view when the pager
 * asks for that page and removes it when the pager releases it.
 */
package com.lenovo.thinkplus.widget;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * The list is held by reference, not copied. It must be non-null, because getCount reads its
     * size.
     */
    private List<View> pageViews;

    public ViewPagerAdapter(List<View> pageViews) {
        super();
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The default reports every page as unchanged, so notifyDataSetChanged does not rebuild
        // pages already shown.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the page key that instantiateItem returns, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position));
        return pageViews.get(position);
    }
}

/*
 * Feeds a ViewPager from a prebuilt list of page views, adding and removing the view at each
 * position on demand. The adapter creates no views itself, and each view is its own key object.
 * This is why isViewFromObject compares identity.
 */
package com.lenovo.SmartOffice.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class HomeDeviceAdapter extends PagerAdapter {



    private List<View> pageViews;

    Context  context;

    public HomeDeviceAdapter(List<View> pageViews, Context context) {
        this.pageViews = pageViews;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer keeps existing pages in place, so changing the list does not rebuild
        // pages already shown.
        return super.getItemPosition(object);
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

    @Override
    public float getPageWidth(int position) {
        // Each page takes 40% of the pager's width, so about two and a half pages show at once.
        return 0.4f;
    }
}

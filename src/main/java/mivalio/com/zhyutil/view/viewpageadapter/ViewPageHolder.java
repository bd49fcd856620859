/*
 * A ViewHolder for one ViewPager page view; it adds no behaviour of its own.
 */
package mivalio.com.zhyutil.view.viewpageadapter;

import android.view.View;

import mivalio.com.zhyutil.view.loadview.ViewHolder;

/**
 * ViewPager页面的控件缓存
 */
public class ViewPageHolder extends ViewHolder {

    public ViewPageHolder(View convertView) {
        super(convertView);
    }
}

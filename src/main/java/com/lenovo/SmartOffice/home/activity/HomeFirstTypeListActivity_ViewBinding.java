/*
 * Binds HomeFirstTypeListActivity's indicator and pager fields to views found under a root view,
 * by default the window's decor view, and unbind nulls them again. Neither view gets a listener,
 * so unbind has nothing more to release.
 */
package com.lenovo.SmartOffice.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFirstTypeListActivity_ViewBinding implements Unbinder {
    private HomeFirstTypeListActivity target;

    public HomeFirstTypeListActivity_ViewBinding(HomeFirstTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeFirstTypeListActivity_ViewBinding(HomeFirstTypeListActivity target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'indicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeFirstTypeListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.indicator = null;
        target.mViewPager = null;
    }
}

/*
 * Connects the activity's three view fields and two click handlers to views from its layout, and
 * unbind later drops those links. All views are looked up once, in the constructor.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.SmartOffice.R;

public class EnquiryOrderListActivity_ViewBinding implements Unbinder {
  private EnquiryOrderListActivity target;

  private View ivLeftView;
  private View ivRightView;

  public EnquiryOrderListActivity_ViewBinding(EnquiryOrderListActivity target) {
    // The window's decor view is the search root, so the activity's content must be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public EnquiryOrderListActivity_ViewBinding(final EnquiryOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has the wrong type.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewPage'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    // The debouncing listener drops rapid repeat taps, so back or search is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'ivRight'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRight();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiryOrderListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage = null;
    target.mTabLayout = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}

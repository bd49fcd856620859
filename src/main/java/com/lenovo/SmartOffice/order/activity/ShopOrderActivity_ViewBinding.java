/*
 * Connects ShopOrderActivity's four annotated fields to views found under a root view and sends
 * clicks on the back image to iv_left, which closes the activity. unbind clears the fields and the
 * listener, and calling it twice throws.
 */
package com.lenovo.SmartOffice.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;

public class ShopOrderActivity_ViewBinding implements Unbinder {
  private ShopOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivLeftView;

  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderActivity_ViewBinding(final ShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIv_left' and method 'iv_left'");
    target.mIv_left = Utils.castView(view, R.id.iv_left, "field 'mIv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat taps, so iv_left runs once for a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left();
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_left = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mTv_title = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}

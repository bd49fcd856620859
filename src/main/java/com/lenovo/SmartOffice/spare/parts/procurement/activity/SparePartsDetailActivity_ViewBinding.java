/*
 * Fills a SparePartsDetailActivity's view fields with views looked up by id under a source view,
 * and routes clicks on five views to the activity's handler methods. The constructor finds each
 * required view, casts it to its field type, keeps the five clickable views in its own fields and
 * attaches a debouncing listener that calls the matching target method. unbind undoes this once:
 * it nulls the target's fields, detaches each listener and drops the held views, and a second call
 * throws.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class SparePartsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeat unbind is
   * detected.
   */
  private SparePartsDetailActivity target;

  /**
   * The clickable views are held here so unbind can later remove their listeners.
   */
  private View tvRightView;

  private View ivLeftView;

  private View tvConfirmView;

  private View tvCallView;

  private View tvOnlineView;

  public SparePartsDetailActivity_ViewBinding(SparePartsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SparePartsDetailActivity_ViewBinding(final SparePartsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.m_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_money, "field 'tvMaxMoney'", TextView.class);
    target.isTax = Utils.findRequiredViewAsType(source, R.id.is_tax, "field 'isTax'", TextView.class);
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvCompanyCount = Utils.findRequiredViewAsType(source, R.id.tv_company_count, "field 'tvCompanyCount'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
    // tv_right both fills a field and gets a click handler, so the view is found once, then cast
    // separately for the field and kept in tvRightView for its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tv_right'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled, so rapid taps call tv_right once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_right();
      }
    });
    target.tvStates2 = Utils.findRequiredViewAsType(source, R.id.tv_states2, "field 'tvStates2'", TextView.class);
    target.tvStates3 = Utils.findRequiredViewAsType(source, R.id.tv_states3, "field 'tvStates3'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlBottomConfirm = Utils.findRequiredViewAsType(source, R.id.rl_bottom_confirm, "field 'rlBottomConfirm'", LinearLayout.class);
    // For this view and the three after it no target field is set; the view is only kept here so
    // its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'tvConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'tvCall'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "method 'tvOnline'");
    tvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOnline();
      }
    });
  }

  @Override
  public void unbind() {
    SparePartsDetailActivity target = this.target;
    // Bindings can be cleared only once; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.mLoadView = null;
    target.civLogo = null;
    target.mRefresh = null;
    target.mAppbar = null;
    target.tvCompanyName = null;
    target.tvMaxMoney = null;
    target.isTax = null;
    target.tvStates = null;
    target.tvCompanyCount = null;
    target.tvLastTime = null;
    target.tvRight = null;
    target.tvStates2 = null;
    target.tvStates3 = null;
    target.rlBottom = null;
    target.rlBottomConfirm = null;

    // Each listener captured the activity, so detaching them stops views that outlive the activity
    // from keeping it reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
  }
}

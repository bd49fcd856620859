/*
 * Wires a MyFragment to the views of its inflated layout: the constructor looks up each view in
 * `source` by R.id, stores many of them on the fragment's fields, and attaches click or item-click
 * listeners that call back into the fragment. Twenty-three views that carry a listener are also
 * kept in this object's own fields so `unbind` can detach those listeners later. Click handling
 * goes to two entry points, `OnClick(View)` and `goLogin()`, and list taps go to
 * `onItemClick(int)`. The constructor must run once after the layout exists, and `unbind` once
 * afterwards; a second `unbind` throws.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

/**
 * Holds the fragment and the listener-carrying views between the constructor and `unbind`;
 * implementing Unbinder lets the fragment release everything through one call.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in `unbind`; a null value means the bindings
   * have already been released.
   */
  private MyFragment target;

  /**
   * Each of these fields keeps one view whose listener was set in the constructor, so `unbind` can
   * reset exactly those listeners to null.
   */
  private View view2131297075;

  private View view2131298133;

  private View view2131298401;

  private View view2131298323;

  private View view2131299661;

  private View view2131299446;

  private View view2131297074;

  private View view2131296544;

  private View view2131296767;

  private View view2131296688;

  private View view2131297913;

  private View view2131298403;

  private View view2131296547;

  private View view2131298725;

  private View view2131298727;

  private View view2131298713;

  private View view2131298643;

  private View view2131295938;

  private View view2131296543;

  private View view2131297710;

  private View view2131298047;

  private View view2131298728;

  private View view2131298729;

  /**
   * Runs top to bottom with no recovery: a lookup that fails throws and stops the binding, so
   * later fields stay unset.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws IllegalStateException, with the quoted description in its
    // message, when `m_refresh` is absent from `source` or is not a SpringView.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
    target.civUserHead = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civUserHead'", CircleImageView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.ll_company_info = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description names both the field and the handler, so a missing `iv_company_logo`
    // produces an error message that mentions both.
    view = Utils.findRequiredView(source, R.id.iv_company_logo, "field 'iv_company_logo' and method 'OnClick'");
    // The same view object is cast for the field and also kept as `view2131297075`, so the field
    // and the listener cleanup refer to one view.
    target.iv_company_logo = Utils.castView(view, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    view2131297075 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches `OnClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing `v` lets the fragment tell apart the eleven views routed to `OnClick` by their
        // ids; a tap on the logo arrives with `v.getId()` equal to `R.id.iv_company_logo`.
        target.OnClick(v);
      }
    });
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    // ListView is an AdapterView, so it takes an item-click listener rather than a plain click
    // listener.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    view2131298133 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row index reaches the fragment: tapping the third row calls `onItemClick(2)`,
        // while the parent, row view and row id are discarded.
        target.onItemClick(position);
      }
    });
    // Paired with `mStatusBar` above; both are held as plain Views with no type check.
    target.mStatusBarNoLogin = Utils.findRequiredView(source, R.id.m_status_bar_no_login, "field 'mStatusBarNoLogin'");
    target.llMyWebsite = Utils.findRequiredViewAsType(source, R.id.ll_my_website, "field 'llMyWebsite'", LinearLayout.class);
    target.llLoginNoWebsite = Utils.findRequiredViewAsType(source, R.id.ll_login_no_website, "field 'llLoginNoWebsite'", LinearLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    // The logged-in and logged-out order lists are separate ZhyRecycleView instances, and both are
    // required in the layout.
    target.recycleViewOrder = Utils.findRequiredViewAsType(source, R.id.recycleView_order, "field 'recycleViewOrder'", ZhyRecycleView.class);
    target.recycleViewOrderNoLogin = Utils.findRequiredViewAsType(source, R.id.recycleView_order_nologin, "field 'recycleViewOrderNoLogin'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.my_all_order, "field 'myAllOrder' and method 'OnClick'");
    // `my_all_order` is both stored and clicked, unlike the other RelativeLayouts below that only
    // get a listener.
    target.myAllOrder = Utils.castView(view, R.id.my_all_order, "field 'myAllOrder'", RelativeLayout.class);
    view2131298401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // From here on, views that only trigger a handler are not stored on the fragment; the local
    // `view` is reused and kept only in this object's field for cleanup.
    view = Utils.findRequiredView(source, R.id.ll_setting_no_login, "method 'goLogin'");
    view2131298323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // `goLogin` takes no argument, so the eleven views wired to it cannot be told apart by the
        // fragment.
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify_no_login, "method 'goLogin'");
    view2131299661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_login, "method 'goLogin'");
    view2131299446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_login, "method 'goLogin'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_code, "method 'goLogin'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_card, "method 'goLogin'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_website, "method 'goLogin'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_join, "method 'goLogin'");
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_reward_no_login, "method 'goLogin'");
    view2131298403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_store, "method 'goLogin'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    // Last of the eleven views that route to `goLogin`; the views after it route to `OnClick`
    // instead.
    view = Utils.findRequiredView(source, R.id.my_all_order_no_login, "method 'goLogin'");
    view2131298725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLogin();
      }
    });
    // `rl_my_reward` goes to `OnClick` while `rl_my_reward_no_login` above goes to `goLogin`,
    // which splits the logged-in and logged-out variants of the same entry.
    view = Utils.findRequiredView(source, R.id.rl_my_reward, "method 'OnClick'");
    view2131298727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'OnClick'");
    view2131298713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'OnClick'");
    view2131298643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'OnClick'");
    view2131295938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'OnClick'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'OnClick'");
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // `tv_login_create_website` and `tv_login_create_join` route to `OnClick`, while
    // `tv_create_website` and `tv_create_join` above route to `goLogin`.
    view = Utils.findRequiredView(source, R.id.tv_login_create_website, "method 'OnClick'");
    view2131298728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_create_join, "method 'OnClick'");
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Call once when the fragment's views are torn down; it drops every view reference and listener
   * set up in the constructor.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the guard and the field-nulling below work on the same
    // reference after `this.target` is cleared.
    MyFragment target = this.target;
    // Marks a second `unbind` call as a state error instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call throws even if a step below fails.
    this.target = null;

    // Nulls all twenty-six fields the constructor assigned on the fragment, so no stale view is
    // reachable from it after unbinding.
    target.mRefresh = null;
    target.llTag = null;
    target.mStatusBar = null;
    target.civUserHead = null;
    target.tvUserCompany = null;
    target.ll_company_info = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvAddress = null;
    target.iv_company_logo = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.tvBranch = null;
    target.listView = null;
    target.mStatusBarNoLogin = null;
    target.llMyWebsite = null;
    target.llLoginNoWebsite = null;
    target.llNoLogin = null;
    target.llLogin = null;
    target.tvUnreadCount = null;
    target.llPreview = null;
    target.recycleViewOrder = null;
    target.recycleViewOrderNoLogin = null;
    target.myAllOrder = null;
    target.llAddress = null;

    // The anonymous listeners hold the constructor's `target`, so removing them stops the views
    // from keeping the fragment reachable.
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    ((AdapterView<?>) view2131298133).setOnItemClickListener(null);
    view2131298133 = null;
    // The list field above needs the AdapterView cast because its listener was an item-click
    // listener, not a click listener.
    view2131298401.setOnClickListener(null);
    view2131298401 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;
    view2131299661.setOnClickListener(null);
    view2131299661 = null;
    view2131299446.setOnClickListener(null);
    view2131299446 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131298403.setOnClickListener(null);
    view2131298403 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131298725.setOnClickListener(null);
    view2131298725 = null;
    view2131298727.setOnClickListener(null);
    view2131298727 = null;
    view2131298713.setOnClickListener(null);
    view2131298713 = null;
    view2131298643.setOnClickListener(null);
    view2131298643 = null;
    view2131295938.setOnClickListener(null);
    view2131295938 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131298728.setOnClickListener(null);
    view2131298728 = null;
    // Each of the twenty-three fields is reset and nulled, so this object keeps no view after
    // `unbind` returns.
    view2131298729.setOnClickListener(null);
    view2131298729 = null;
  }
}

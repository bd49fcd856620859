/*
 * Binds RoleSelect1Activity's list, button and skip icon from the given root view. The button and
 * icon both forward clicks to onViewClicked, which tells them apart by id. Both views are kept so
 * unbind can detach their listeners before nulling the fields. Binding fails with an exception if
 * the layout lacks any of these ids.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class RoleSelect1Activity_ViewBinding implements Unbinder {
  private RoleSelect1Activity target;

  private View view7f0903ad;

  private View view7f090414;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public RoleSelect1Activity_ViewBinding(RoleSelect1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoleSelect1Activity_ViewBinding(final RoleSelect1Activity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    view7f0903ad = view;
    // Debounced, so a second tap arriving before the first is handled is dropped instead of
    // starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_go_login, "field 'mGoLogin' and method 'onViewClicked'");
    target.mGoLogin = Utils.castView(view, R.id.m_go_login, "field 'mGoLogin'", ImageView.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleSelect1Activity target = this.target;
    // Clearing the target first makes a repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mBtn = null;
    target.mGoLogin = null;

    // Detaching each listener stops the views from keeping the activity reachable after unbinding.
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
  }
}

/*
 * Binds NewHomePageFragment to its layout with ButterKnife. The constructor looks up three views
 * in the root view and sets the fragment's fields, then attaches debounced click listeners on the
 * banner, login button and close button; all three forward to the fragment's mNoLogin handler.
 * unbind must be called once after binding: it nulls the fragment's fields and detaches the
 * listeners, and it throws on a second call.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class NewHomePageFragment_ViewBinding implements Unbinder {
  private NewHomePageFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View mNoLoginView;
  private View mLoginView;
  private View mNoLoginCloseView;

  public NewHomePageFragment_ViewBinding(final NewHomePageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", ZhyRecycleView.class);
    View view;
    // m_no_login is both a bound field and a click target, so one lookup serves both.
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.m_no_login, "field 'mNoLogin' and method 'mNoLogin'");
    target.mNoLogin = Utils.castView(view, R.id.m_no_login, "field 'mNoLogin'", LinearLayout.class);
    mNoLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mNoLogin(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.m_login, "method 'mNoLogin'");
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mNoLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_login_close, "method 'mNoLogin'");
    mNoLoginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mNoLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomePageFragment target = this.target;
    // A null target marks a second unbind, which is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoLogin = null;
    target.mRefresh = null;

    mNoLoginView.setOnClickListener(null);
    mNoLoginView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mNoLoginCloseView.setOnClickListener(null);
    mNoLoginCloseView = null;
  }
}

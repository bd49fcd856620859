/*
 * Binds StartActivity's loading view from the window's decor view and clears it on unbind, which
 * throws if it is called a second time.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Throws when the layout has no m_load_view or that view is not a LoadView.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
  }
}

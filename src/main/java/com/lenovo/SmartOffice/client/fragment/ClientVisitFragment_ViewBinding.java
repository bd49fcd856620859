/*
 * Connects ClientVisitFragment's three view fields to views found by id under a root view, and
 * later clears them. The constructor must run before the fragment uses mList, mRefresh or
 * mLoadView.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ClientVisitFragment_ViewBinding implements Unbinder {
  private ClientVisitFragment target;

  public ClientVisitFragment_ViewBinding(ClientVisitFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, so the shared layout must hold all
    // three views.
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    ClientVisitFragment target = this.target;
    // Clearing target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.mLoadView = null;
  }
}

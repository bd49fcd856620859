/*
 * Binds the three view fields of ClientDemandFragment from an inflated view and clears them again.
 * The constructor finds the list, load view and refresh view by id and fails if one is missing or
 * has the wrong type. unbind sets the fields to null and throws if it is called twice.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ClientDemandFragment_ViewBinding implements Unbinder {
  private ClientDemandFragment target;

  public ClientDemandFragment_ViewBinding(ClientDemandFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    ClientDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
  }
}

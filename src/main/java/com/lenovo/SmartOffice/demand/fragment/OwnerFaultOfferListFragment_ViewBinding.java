/*
 * Finds the four views the quote list fragment uses by id in the inflated layout and assigns them
 * to its fields; unbind sets those same fields back to null. findRequiredViewAsType fails when an
 * id is missing or the view has another type, and the quoted field name goes into that error.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class OwnerFaultOfferListFragment_ViewBinding implements Unbinder {
  private OwnerFaultOfferListFragment target;

  public OwnerFaultOfferListFragment_ViewBinding(OwnerFaultOfferListFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.m_placeholder_view, "field 'mPlaceholderView'");
  }

  @Override
  public void unbind() {
    OwnerFaultOfferListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mPlaceholderView = null;
  }
}

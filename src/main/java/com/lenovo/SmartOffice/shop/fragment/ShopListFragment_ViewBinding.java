/*
 * Fills the list, refresh and load-state view fields of a ShopListFragment by looking up each one
 * by id in a given source view; a lookup throws if the view is missing or of the wrong class.
 * unbind clears the three fields once, and a second call throws.
 */
package com.lenovo.SmartOffice.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    target.mlistview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mlistview'", ZhyRecycleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    ShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, which is what makes a repeated unbind
    // fail.
    this.target = null;

    target.mlistview = null;
    target.mRefresh = null;
    target.mLoadView = null;
  }
}

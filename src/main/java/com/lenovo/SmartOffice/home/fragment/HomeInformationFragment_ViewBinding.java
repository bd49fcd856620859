/*
 * Binds the list, refresh and loading views of HomeInformationFragment from the fragment's root
 * view by id, throwing if any id is missing or holds another view type. unbind clears the three
 * fields and the target reference, so a second call throws IllegalStateException. No listeners are
 * registered here, so there is nothing else to detach.
 */
package com.lenovo.SmartOffice.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class HomeInformationFragment_ViewBinding implements Unbinder {
  private HomeInformationFragment target;

  public HomeInformationFragment_ViewBinding(HomeInformationFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    HomeInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.mLoadView = null;
  }
}

/*
 * Binds the fragment's list, load view and refresh view fields to the views with matching ids in
 * the inflated layout, and clears them on unbind. Utils.findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class Team1Fragment_ViewBinding implements Unbinder {
  private Team1Fragment target;

  public Team1Fragment_ViewBinding(Team1Fragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    Team1Fragment target = this.target;
    // unbind works only once: the target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
  }
}

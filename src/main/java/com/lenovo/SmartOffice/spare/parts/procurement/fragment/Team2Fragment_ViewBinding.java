/*
 * Looks up the fragment's three views by id in the inflated root and stores them in its fields;
 * unbind sets them back to null.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class Team2Fragment_ViewBinding implements Unbinder {
  private Team2Fragment target;

  public Team2Fragment_ViewBinding(Team2Fragment target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view has another type, and the message names
    // the field.
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    Team2Fragment target = this.target;
    // Unbinding works only once, because target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
  }
}

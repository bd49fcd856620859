/*
 * Binds InformationListFragment's list, refresh container, load view and empty-state layout from a
 * given root view into its fields; unbind() nulls them again.
 */
package com.lenovo.SmartOffice.micro.website.information;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class InformationListFragment_ViewBinding implements Unbinder {
  private InformationListFragment target;

  /**
   * Every id must be present under source; if one is missing, the lookup fails with the field name
   * in its message.
   */
  public InformationListFragment_ViewBinding(InformationListFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.m_no_data = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'm_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationListFragment target = this.target;
    // A second unbind() fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.mLoadView = null;
    target.m_no_data = null;
  }
}

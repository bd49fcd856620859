/*
 * Fills WorkbenchFragment's four bound fields from the inflated source and nulls them again in
 * unbind. findRequiredView throws if a required view is absent from the layout.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  public WorkbenchFragment_ViewBinding(WorkbenchFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    WorkbenchFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mStatusBar = null;
    target.mRefresh = null;
  }
}

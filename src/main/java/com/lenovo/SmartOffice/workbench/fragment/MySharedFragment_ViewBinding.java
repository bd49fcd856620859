/*
 * Looks up MySharedFragment's recycler list, load view and SpringView in the inflated view by id,
 * stores them in its fields and clears all three on unbind.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class MySharedFragment_ViewBinding implements Unbinder {
  private MySharedFragment target;

  public MySharedFragment_ViewBinding(MySharedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain all three views.
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    MySharedFragment target = this.target;
    // The target is cleared first, so a second unbind throws. After unbind the fragment's fields
    // are null, which is why its HTTP callbacks check mIsDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
  }
}

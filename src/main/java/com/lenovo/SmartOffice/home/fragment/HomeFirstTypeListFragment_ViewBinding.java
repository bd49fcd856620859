/*
 * Binds the recycleView field of HomeFirstTypeListFragment from the fragment's inflated view.
 * Lookup throws if the id is missing or is not a ZhyRecycleView, and unbind nulls the field once,
 * throwing IllegalStateException on a second call.
 */
package com.lenovo.SmartOffice.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class HomeFirstTypeListFragment_ViewBinding implements Unbinder {
  private HomeFirstTypeListFragment target;

  public HomeFirstTypeListFragment_ViewBinding(HomeFirstTypeListFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ZhyRecycleView.class);
  }

  @Override
  public void unbind() {
    HomeFirstTypeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}

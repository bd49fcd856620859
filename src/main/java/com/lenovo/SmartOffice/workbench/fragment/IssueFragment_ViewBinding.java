/*
 * Looks up IssueFragment's tab view and pager in the inflated view by id, stores them in its
 * fields and clears them again on unbind.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;

public class IssueFragment_ViewBinding implements Unbinder {
  private IssueFragment target;

  public IssueFragment_ViewBinding(IssueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IssueFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpage = null;
  }
}

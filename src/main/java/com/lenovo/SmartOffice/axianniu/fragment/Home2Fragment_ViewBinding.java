/*
 * Binds the tab view, pager and load view of a Home2Fragment layout, with no click listeners.
 * unbind works once: it nulls the three fields and throws an IllegalStateException if called
 * again.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  public Home2Fragment_ViewBinding(Home2Fragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is another type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    Home2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpage = null;
    target.mLoadView = null;
  }
}

/*
 * Connects ClientFragment's tab strip, pager and status bar spacer to views under the given root,
 * throwing if an id is missing or has the wrong type. No click listeners are set. unbind nulls the
 * three fields and refuses a second call.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;

public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks these bindings as cleared.
   */
  private ClientFragment target;

  public ClientFragment_ViewBinding(ClientFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.m_status_bar, "field 'mStatusBar'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpage = null;
    target.mStatusBar = null;
  }
}

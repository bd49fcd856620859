/*
 * Binds MyInvitationActivity's view fields to views in its layout and routes two clicks to its
 * methods. The constructor looks up each required view under the source root and assigns it to the
 * target, then attaches debouncing listeners that call ivLeft and tvCopy. unbind reverses both
 * steps and may run only once per binding.
 */
package com.lenovo.SmartOffice.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class MyInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a second call.
   */
  private MyInvitationActivity target;

  /**
   * Kept only so unbind can detach the listener from the iv_left view.
   */
  private View view2131296790;

  private View view2131297209;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.llNoDataHint = Utils.findRequiredViewAsType(source, R.id.ll_no_data_hint, "field 'llNoDataHint'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The view is kept for unbind but stored in no target field; the description string names the
    // bound method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    view2131296790 = view;
    // The anonymous listener captures the target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'tvCopy'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopy();
      }
    });
  }

  @Override
  public void unbind() {
    MyInvitationActivity target = this.target;
    // A repeated unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mStatusBar = null;
    target.listView = null;
    target.llNoDataHint = null;
    target.mLoadView = null;
    target.tvCode = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}

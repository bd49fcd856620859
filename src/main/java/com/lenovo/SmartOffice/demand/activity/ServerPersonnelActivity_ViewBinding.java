/*
 * Binds views from the ServerPersonnelActivity layout into the activity's fields, and sends clicks
 * on the return icon, the add row and the save view to the activity's onViewClicked method through
 * debouncing listeners. The constructor does every lookup at once. unbind later nulls the same
 * fields and detaches the same three listeners, so it must run once, after construction.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class ServerPersonnelActivity_ViewBinding implements Unbinder {
  private ServerPersonnelActivity target;

  private View view2131297573;

  private View view2131297159;

  private View view2131297497;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ServerPersonnelActivity_ViewBinding(ServerPersonnelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServerPersonnelActivity_ViewBinding(final ServerPersonnelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree, so a layout missing any of these
    // views fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    // Kept so unbind can remove the listener; the save view is kept the same way even though the
    // activity has no field for it.
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.m_add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.m_add, "field 'mAdd'", LinearLayout.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_save, "method 'onViewClicked'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServerPersonnelActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mList = null;
    target.mAdd = null;
    target.mLoadView = null;

    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}

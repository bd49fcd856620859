/*
 * Assigns BusListActivity's view fields from a layout and routes the back arrow and confirm button
 * to its onViewClicked; unbind reverses this. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.lenovo.SmartOffice.login.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class BusListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value means the bindings are already released.
   */
  private BusListActivity target;

  private View titleReturnView;
  /**
   * The confirm button has no field in the activity, so this reference is the only one unbind can
   * use to detach it.
   */
  private View btnView;

  @UiThread
  public BusListActivity_ViewBinding(BusListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusListActivity_ViewBinding(final BusListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // Only a click handler is needed for this view, so it is looked up but never cast or assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.m_btn, "method 'onViewClicked'");
    btnView = view;
    // Debouncing drops rapid repeat taps, so one burst calls goActivity at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusListActivity target = this.target;
    // A second unbind throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mList = null;
    target.mLoadView = null;

    // Clearing the listeners frees the activity captured by the anonymous classes.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}

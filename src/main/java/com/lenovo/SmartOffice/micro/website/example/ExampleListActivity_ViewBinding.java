/*
 * Connects an ExampleListActivity to its layout. The constructor looks up the required views by
 * id, stores them in the activity's fields, and attaches debounced click listeners that call
 * tvRight, ivLeft and tvAdd. unbind clears those fields and listeners. The one-argument
 * constructor uses the window's decor view as the root for the lookups.
 */
package com.lenovo.SmartOffice.micro.website.example;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ExampleListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private ExampleListActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvRightView;
  private View ivLeftView;
  private View tvAddView;

  public ExampleListActivity_ViewBinding(ExampleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExampleListActivity_ViewBinding(final ExampleListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or has another type, and the
    // description text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", ZhyRecycleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", LinearLayout.class);
    View view;
    // tv_right is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tvAdd'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ExampleListActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvTitle = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.tvRight = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}

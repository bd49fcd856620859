/*
 * Binds the city screen's fields to views under a root and sends clicks on the back icon, the
 * right-hand title action and the add row to the activity's single onViewClicked, which tells them
 * apart by view id. Each lookup throws an IllegalStateException naming the field if the id is
 * missing or has another type. The three clickable views are kept so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View mTitleReturnView;

  private View mRightView;

  private View mAddView;

  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.m_right, "field 'mRight'", TextView.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.m_add, "field 'mAdd'", LinearLayout.class);
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mList = null;
    target.mAdd = null;
    target.mLoadView = null;

    // Detaching each listener drops the callback that holds the activity.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
  }
}

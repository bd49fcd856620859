/*
 * Wires an EvaluateActivity to seven views found under one root and stores each in an activity
 * field. The return image and the button each get a click handler, and both handlers call the
 * activity's single onViewClicked(View). unbind reverses this by clearing the fields and both
 * listeners, and it works only once per instance.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view7f090525;

  private View view7f0903ad;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each required lookup throws IllegalStateException, quoting its description string, if the id
    // is missing or the view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.m_hint, "field 'mHint'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBtnParent = Utils.findRequiredViewAsType(source, R.id.m_btn_parent, "field 'mBtnParent'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Because target is cleared right after this check, any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mHint = null;
    target.mList = null;
    target.mBtn = null;
    target.mBtnParent = null;
    target.mLoadView = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listeners, which captured target.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}

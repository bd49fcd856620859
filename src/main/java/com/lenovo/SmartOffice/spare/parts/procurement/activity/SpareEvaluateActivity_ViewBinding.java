/*
 * Wires SpareEvaluateActivity's annotated fields and its click handler to views in the activity's
 * layout, and undoes that wiring on unbind. The one-argument constructor searches the window's
 * decor view. Every lookup is required, so a missing view id fails at bind time rather than later.
 * Both clickable views route into the same onViewClicked method.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SpareEvaluateActivity_ViewBinding implements Unbinder {
  private SpareEvaluateActivity target;

  /**
   * The click listeners are set on these views, and the views are kept so unbind can detach them.
   */
  private View mTitleReturnView;
  private View mBtnView;

  public SpareEvaluateActivity_ViewBinding(SpareEvaluateActivity target) {
    // Uses the whole window's view tree as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SpareEvaluateActivity_ViewBinding(final SpareEvaluateActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.m_hint, "field 'mHint'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mBtnParent = Utils.findRequiredViewAsType(source, R.id.m_btn_parent, "field 'mBtnParent'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_title_return, "method 'onViewClicked'");
    mTitleReturnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the submit button does
    // not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_btn, "method 'onViewClicked'");
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpareEvaluateActivity target = this.target;
    // A second unbind fails loudly, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHint = null;
    target.mList = null;
    target.mBtnParent = null;
    target.mLoadView = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it after unbinding.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}

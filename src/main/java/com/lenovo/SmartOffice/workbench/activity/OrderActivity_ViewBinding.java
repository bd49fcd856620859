/*
 * Connects OrderActivity's views to its fields and sends clicks on the return, accept and issue
 * views to onViewClicked. Each view is looked up under a root view and cast to the field's type.
 * The three clickable views are kept in fields so that unbind can later detach their listeners and
 * clear every bound field.
 */
package com.lenovo.SmartOffice.workbench.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View titleReturnView;
  private View acceptView;
  private View issueView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the root; the description string is used in that error's
    // message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnView = view;
    // All three clickable views share onViewClicked, which switches on the view id to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_accept, "field 'mAccept' and method 'onViewClicked'");
    target.mAccept = Utils.castView(view, R.id.m_accept, "field 'mAccept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_issue, "field 'mIssue' and method 'onViewClicked'");
    target.mIssue = Utils.castView(view, R.id.m_issue, "field 'mIssue'", TextView.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so lookup and cast are done in one call.
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.m_fragment, "field 'mFragment'", FrameLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mAccept = null;
    target.mIssue = null;
    target.mFragment = null;
    target.mLoadView = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbinding.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    issueView.setOnClickListener(null);
    issueView = null;
  }
}

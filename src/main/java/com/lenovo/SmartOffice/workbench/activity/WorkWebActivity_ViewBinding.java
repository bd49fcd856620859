/*
 * Connects WorkWebActivity's annotated fields and click handlers to views found under a root view.
 * It keeps the clickable views so that unbind can detach their listeners. A binding is cleared
 * once: unbind nulls the target's view fields and listeners, and a second call throws.
 */
package com.lenovo.SmartOffice.workbench.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class WorkWebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private WorkWebActivity target;

  /**
   * Held only so unbind can remove the listeners it attached.
   */
  private View titleReturnClickView;
  private View titleClickView;
  private View titleRightClickView;

  public WorkWebActivity_ViewBinding(WorkWebActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkWebActivity_ViewBinding(final WorkWebActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is absent or
    // has the wrong type.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.m_web, "field 'mWeb'", WebView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    titleReturnClickView = view;
    // Both the return arrow and the title route to onViewClicked, which acts only on the return
    // arrow's id; the debouncing listener drops a tap that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = Utils.castView(view, R.id.m_title, "field 'mTitle'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_title_right, "field 'mTitleRight' and method 'mTitleRight'");
    target.mTitleRight = Utils.castView(view, R.id.m_title_right, "field 'mTitleRight'", ImageView.class);
    titleRightClickView = view;
    // The right icon calls mTitleRight, which opens the share dialog when share data exists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mTitleRight();
      }
    });
  }

  @Override
  public void unbind() {
    WorkWebActivity target = this.target;
    // Guards against a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mLoadView = null;
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mTitleRight = null;

    // Clearing the listeners stops the views from holding references to the activity after unbind.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
  }
}

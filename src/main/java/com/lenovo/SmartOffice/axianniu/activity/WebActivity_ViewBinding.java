/*
 * Connects WebActivity's annotated view fields to views found under a root view, and routes clicks
 * on the title arrow, the title and the share icon to the activity's handlers. Each lookup throws,
 * naming the field, if the id is missing or the view has the wrong type. unbind reverses all of
 * this.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private WebActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View mTitleReturnView;

  private View mTitleView;

  private View mTitleRightView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the whole window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The WebView and the loading view are only assigned; they get no click listeners.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.m_web, "field 'mWeb'", WebView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap on
    // the arrow goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The arrow and the title both call onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = Utils.castView(view, R.id.m_title, "field 'mTitle'", TextView.class);
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_title_right, "field 'mTitleRight' and method 'share'");
    target.mTitleRight = Utils.castView(view, R.id.m_title_right, "field 'mTitleRight'", ImageView.class);
    mTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mLoadView = null;
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mTitleRight = null;

    // Detaching the listeners frees the anonymous listeners that still hold the activity.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mTitleView.setOnClickListener(null);
    mTitleView = null;
    mTitleRightView.setOnClickListener(null);
    mTitleRightView = null;
  }
}

/*
 * Connects a ShopWebActivity to the views of its layout and wires three of them to its click
 * handler. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. For the return arrow, the title text and the cart row it also keeps
 * the view locally and attaches a debouncing listener that forwards the clicked view to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class ShopWebActivity_ViewBinding implements Unbinder {
  private ShopWebActivity target;

  private View mTitleReturnView;

  private View mTitleView;

  private View mGoCartView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ShopWebActivity_ViewBinding(ShopWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWebActivity_ViewBinding(final ShopWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.m_web, "field 'mWeb'", WebView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // The view is kept in a local field as well as on the target because unbind needs it to detach
    // the listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // The clicked view is passed through, so onViewClicked has to tell the three sources apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The right-hand title image and the title bar are only bound; no click handling is attached
    // to them.
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.m_title_right, "field 'mTitleRight'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goCart, "field 'goCart' and method 'onViewClicked'");
    target.goCart = Utils.castView(view, R.id.goCart, "field 'goCart'", LinearLayout.class);
    mGoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWebActivity target = this.target;
    // A second call throws instead of doing nothing, because the target reference was set to null
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mLoadView = null;
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mTitleRight = null;
    target.titleBar = null;
    target.goCart = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mTitleView.setOnClickListener(null);
    mTitleView = null;
    mGoCartView.setOnClickListener(null);
    mGoCartView = null;
  }
}

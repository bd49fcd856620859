/*
 * Binds ShopFragment's status bar, two recycler views, load view, refresh view and goCart from the
 * inflated source, and routes goCart clicks to the fragment's onViewClicked through
 * DebouncingOnClickListener. unbind undoes this and can succeed only once: a second call finds
 * target null and throws.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Keeps the goCart view so unbind can still detach its listener after the fragment's goCart
   * field has been nulled.
   */
  private View view2131296808;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_status_bar, "field 'mStatusBar'");
    target.reyclerView_left = Utils.findRequiredViewAsType(source, R.id.reyclerView_left, "field 'reyclerView_left'", ZhyRecycleView.class);
    target.reyclerView_right = Utils.findRequiredViewAsType(source, R.id.reyclerView_right, "field 'reyclerView_right'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    // One lookup serves both the typed goCart field and the listener registration, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.goCart, "field 'goCart' and method 'onViewClicked'");
    target.goCart = Utils.castView(view, R.id.goCart, "field 'goCart'", LinearLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.reyclerView_left = null;
    target.reyclerView_right = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.goCart = null;

    // The anonymous listener captures the fragment, so clearing it releases that reference along
    // with the view.
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}

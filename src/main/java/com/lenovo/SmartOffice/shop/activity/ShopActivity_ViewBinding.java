/*
 * Assigns ShopActivity's seven view fields from a layout tree and routes clicks on goCart and
 * iv_left to onViewClicked. unbind reverses this: it clears the fields and removes both listeners.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view2131296619;

  private View view2131296790;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in ButterKnife's error when the id is missing or the view has
    // another type.
    target.reyclerView_left = Utils.findRequiredViewAsType(source, R.id.reyclerView_left, "field 'reyclerView_left'", RecyclerView.class);
    target.reyclerView_right = Utils.findRequiredViewAsType(source, R.id.reyclerView_right, "field 'reyclerView_right'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.goCart, "field 'goCart' and method 'onViewClicked'");
    target.goCart = Utils.castView(view, R.id.goCart, "field 'goCart'", LinearLayout.class);
    view2131296619 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cart_size = Utils.findRequiredViewAsType(source, R.id.tv_cart_size, "field 'tv_cart_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reyclerView_left = null;
    target.reyclerView_right = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.goCart = null;
    target.tv_cart_size = null;
    target.iv_left = null;

    // Detaching the listeners stops the views from holding a reference to the activity after
    // unbind.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}

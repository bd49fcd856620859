/*
 * Assigns ShopCartActivity's eleven view fields from a layout tree. Clicks on four of them go to
 * the same onViewClicked method: cart_shopp_moular, iv_left, tv_right and ll_all_checked. That
 * method has to tell them apart by view id. Every lookup is required, so a layout missing any of
 * these ids, or holding a view of a different type, fails at bind time. unbind clears all eleven
 * fields and detaches the four listeners, which leaves the activity without view references until
 * it is bound again.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * These four fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131296404;

  private View view2131296789;

  private View view2131297401;

  private View view2131296739;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // cart_num is cast to CheckBox; any other view type under that id throws during binding.
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", CheckBox.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    // Finds the view once and then casts it, so the same instance both fills the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cartShoppMoular' and method 'onViewClicked'");
    target.cartShoppMoular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cartShoppMoular'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id iv_left is shared with ShopActivity's layout; each binding searches only its own
    // activity's tree.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIv_left' and method 'onViewClicked'");
    target.mIv_left = Utils.castView(view, R.id.iv_left, "field 'mIv_left'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTv_right' and method 'onViewClicked'");
    target.mTv_right = Utils.castView(view, R.id.tv_right, "field 'mTv_right'", TextView.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // Two separate ZhyRecycleView fields are bound, from recyclerView and cart_recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ZhyRecycleView.class);
    target.mLl_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLl_buy'", LinearLayout.class);
    target.mCart_recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recyclerView, "field 'mCart_recyclerView'", ZhyRecycleView.class);
    // A click anywhere on the ll_all_checked container goes to onViewClicked, the same as the
    // other three clickable views.
    view = Utils.findRequiredView(source, R.id.ll_all_checked, "field 'll_all_checked' and method 'onViewClicked'");
    target.ll_all_checked = Utils.castView(view, R.id.ll_all_checked, "field 'll_all_checked'", LinearLayout.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields before detaching the listeners; a second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartNum = null;
    target.cartMoney = null;
    target.cartShoppMoular = null;
    target.mIv_left = null;
    target.mTv_right = null;
    target.mRefresh = null;
    target.mLoadView = null;
    target.mRecyclerView = null;
    target.mLl_buy = null;
    target.mCart_recyclerView = null;
    target.ll_all_checked = null;

    // Setting each listener to null stops the views from keeping the activity reachable through
    // the anonymous listeners.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}

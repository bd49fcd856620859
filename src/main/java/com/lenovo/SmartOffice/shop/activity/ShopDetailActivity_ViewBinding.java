/*
 * Connects ShopDetailActivity's view fields to its layout and sends taps on its clickable views to
 * the activity's onClick. The constructor looks up every id under a root view, casts each view
 * into the matching activity field, and gives the clickable ones a debouncing listener. unbind()
 * reverses this in one pass: it clears the activity fields, then detaches and forgets the
 * listeners. A binding can be unbound once only, and the activity's fields stay valid only between
 * binding and unbinding.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.youth.banner.Banner;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); unbind() sets it to null, which is how a second call
   * is detected.
   */
  private ShopDetailActivity target;

  /**
   * The clickable views are kept here only so unbind() can detach their listeners; views without
   * listeners need no extra reference.
   */
  private View llImgShareView;

  private View ivLeftView;

  private View tvRightView;

  private View llAddressView;

  private View llParameterView;

  private View tvShoppingCartView;

  private View tvChatView;

  private View tvInShopCardView;

  private View tvBuyView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception naming the field. Layout ids and activity fields must therefore change together.
   */
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_cart_size = Utils.findRequiredViewAsType(source, R.id.tv_cart_size, "field 'tv_cart_size'", TextView.class);
    // Each clickable id goes through the same four steps: find the view, cast it into the field,
    // remember it for unbind, and attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_img_share, "field 'll_img_share' and method 'onClick'");
    target.ll_img_share = Utils.castView(view, R.id.ll_img_share, "field 'll_img_share'", LinearLayout.class);
    llImgShareView = view;
    // Every listener forwards to the single target.onClick, which must tell the views apart by
    // their ids; the debouncing base filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    // Same pattern as the share view; the view passed to onClick carries the iv_left id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIv_left' and method 'onClick'");
    target.mIv_left = Utils.castView(view, R.id.iv_left, "field 'mIv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    // Same pattern; onClick receives the tv_right view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTv_right' and method 'onClick'");
    target.mTv_right = Utils.castView(view, R.id.tv_right, "field 'mTv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner, indicator, count and price views are bound with no listeners, so they need no
    // entry in the listener teardown.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTv_price'", TextView.class);
    target.mTv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTv_old_price'", TextView.class);
    target.tv_drp_money = Utils.findRequiredViewAsType(source, R.id.tv_drp_money, "field 'tv_drp_money'", TextView.class);
    target.mTv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTv_shop_title'", TextView.class);
    // Same pattern; taps on the address row reach onClick with the ll_address id.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLl_address' and method 'onClick'");
    target.mLl_address = Utils.castView(view, R.id.ll_address, "field 'mLl_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.mTv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTv_shop_address'", TextView.class);
    target.mTv_shop_parameter = Utils.findRequiredViewAsType(source, R.id.tv_shop_parameter, "field 'mTv_shop_parameter'", TextView.class);
    // Same pattern; the parameter row is clickable, while the address and parameter text views
    // inside these rows are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_parameter, "field 'mLl_parameter' and method 'onClick'");
    target.mLl_parameter = Utils.castView(view, R.id.ll_parameter, "field 'mLl_parameter'", LinearLayout.class);
    llParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // The four bottom-bar actions below (cart, chat, shop card, buy) each get their own remembered
    // view and forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'mTv_shopping_cart' and method 'onClick'");
    target.mTv_shopping_cart = Utils.castView(view, R.id.tv_shopping_cart, "field 'mTv_shopping_cart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTv_chat' and method 'onClick'");
    target.mTv_chat = Utils.castView(view, R.id.tv_chat, "field 'mTv_chat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_shop_card, "field 'mTv_in_shop_card' and method 'onClick'");
    target.mTv_in_shop_card = Utils.castView(view, R.id.tv_in_shop_card, "field 'mTv_in_shop_card'", TextView.class);
    tvInShopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTv_buy' and method 'onClick'");
    target.mTv_buy = Utils.castView(view, R.id.tv_buy, "field 'mTv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. A field added to the activity needs a matching line here and a matching null
    // assignment in unbind().
    target.recyclerView_desc = Utils.findRequiredViewAsType(source, R.id.recyclerView_desc, "field 'recyclerView_desc'", ZhyRecycleView.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Clearing target before any other work makes a repeated call throw, instead of dereferencing
    // listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the old layout.
    target.tv_cart_size = null;
    target.ll_img_share = null;
    target.mLoadView = null;
    target.mIv_left = null;
    target.mTv_title = null;
    target.mTv_right = null;
    target.mBanner = null;
    target.ll_indicator = null;
    target.tv_indicator = null;
    target.tv_count = null;
    target.mTv_price = null;
    target.mTv_old_price = null;
    target.tv_drp_money = null;
    target.mTv_shop_title = null;
    target.mLl_address = null;
    target.ll_desc = null;
    target.mTv_shop_address = null;
    target.mTv_shop_parameter = null;
    target.mLl_parameter = null;
    target.bottom = null;
    target.mTv_shopping_cart = null;
    target.mTv_chat = null;
    target.mTv_in_shop_card = null;
    target.mTv_buy = null;
    target.recyclerView_desc = null;

    // Each listener holds target, so detaching them keeps a view that outlives the binding from
    // keeping the activity reachable.
    llImgShareView.setOnClickListener(null);
    llImgShareView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llParameterView.setOnClickListener(null);
    llParameterView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvInShopCardView.setOnClickListener(null);
    tvInShopCardView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}

/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each view by id under the
 * given root and assigns it to the matching field. It also attaches debounced click listeners to
 * the three clickable views, and each listener calls the activity's onClick. The target and those
 * three views are kept so that unbind can null every field and detach the listeners. unbind may
 * run only once.
 */
package com.lenovo.SmartOffice.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivLeftView;
  private View tvSubmitView;
  private View tvConfirmReceiptView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIv_left' and method 'onClick'");
    target.mIv_left = Utils.castView(view, R.id.iv_left, "field 'mIv_left'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
    target.mRl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRl_address'", RelativeLayout.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mTv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTv_phone'", TextView.class);
    target.mTv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTv_address'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", ZhyRecycleView.class);
    target.mTv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTv_submit' and method 'onClick'");
    target.mTv_submit = Utils.castView(view, R.id.tv_submit, "field 'mTv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_receipt, "field 'mTv_confirm_receipt' and method 'onClick'");
    target.mTv_confirm_receipt = Utils.castView(view, R.id.tv_confirm_receipt, "field 'mTv_confirm_receipt'", TextView.class);
    tvConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTv_add_time'", TextView.class);
    target.mTv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTv_pay_name'", TextView.class);
    target.mTv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTv_order_no'", TextView.class);
    target.mTv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mTv_goods_amount'", TextView.class);
    target.mTv_money_paid = Utils.findRequiredViewAsType(source, R.id.tv_money_paid, "field 'mTv_money_paid'", TextView.class);
    target.mRl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mRl_pay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mIv_left = null;
    target.mTv_title = null;
    target.mRl_address = null;
    target.mTv_name = null;
    target.mTv_phone = null;
    target.mTv_address = null;
    target.mRecycleView = null;
    target.mTv_price = null;
    target.mTv_submit = null;
    target.mTv_state = null;
    target.mTv_confirm_receipt = null;
    target.mTv_add_time = null;
    target.mTv_pay_name = null;
    target.mTv_order_no = null;
    target.mTv_goods_amount = null;
    target.mTv_money_paid = null;
    target.mRl_pay = null;

    // Listeners are removed so the views no longer reach the activity through the listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvConfirmReceiptView.setOnClickListener(null);
    tvConfirmReceiptView = null;
  }
}

/*
 * Binds WithdrawActivity's eight fields to views in its layout and sends clicks on the withdraw
 * button and the back icon to onClick(View). The two clickable views are also kept in fields of
 * this class, so unbind() can remove their listeners after clearing the activity's fields. rl_bank
 * is bound as a field only and gets no listener here.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view7f0900bd;

  private View view7f090216;

  /**
   * The decor view is the search root, so the activity's content must be set before this runs.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_price, "field 'tvWithdrawPrice'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.rl_bank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
    // Lookups are required: a missing id or a view of another type throws during construction,
    // before the activity can use any field.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", SuperTextView.class);
    view7f0900bd = view;
    // The debouncing listener turns all such listeners off after a click until the main thread
    // turns them back on, so a double tap on withdraw posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.iv_left, "field 'imgLeft'", ImageView.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_card_title = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_title, "field 'tv_bank_card_title'", TextView.class);
    target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared first, so a second call throws here instead of reaching the already-null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWithdrawPrice = null;
    target.tvWithdrawMoney = null;
    target.rl_bank = null;
    target.btn_withdraw = null;
    target.imgLeft = null;
    target.tv_bank_card_title = null;
    target.tv_bank_card_no = null;

    // Removing the listeners stops a click after unbind from calling into the activity.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}

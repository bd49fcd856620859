/*
 * Connects AddBankCardActivity's view fields to their layout ids and routes clicks on the back
 * icon, the bank row and the next button to the activity's onClick; unbind undoes all of it. The
 * three clickable views are also kept in fields of this class, so unbind can remove their
 * listeners. Views that are never clicked are only looked up and assigned. A binding can be
 * cleared once, and a second unbind throws.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View imgLeftView;
  private View rlSupportBankListView;
  private View btnNextView;

  /**
   * Uses the activity's decor view as the search root, so every id in the content layout can be
   * found.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing from the layout or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.iv_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops clicks that arrive before the click already being handled has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
    target.et_card_detail_name = Utils.findRequiredViewAsType(source, R.id.et_card_detail_name, "field 'et_card_detail_name'", EditText.class);
    target.et_identity_no = Utils.findRequiredViewAsType(source, R.id.et_identity_no, "field 'et_identity_no'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The bank row is stored both in the activity field and in rlSupportBankListView, so its
    // listener can be removed even after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.rl_support_bank_list, "field 'rl_support_bank_list' and method 'onClick'");
    target.rl_support_bank_list = Utils.castView(view, R.id.rl_support_bank_list, "field 'rl_support_bank_list'", RelativeLayout.class);
    rlSupportBankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", SuperTextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Clearing target before the views marks this binding as used, so a repeated unbind call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgLeft = null;
    target.tv_bank_name = null;
    target.et_bank_card = null;
    target.et_card_detail_name = null;
    target.et_identity_no = null;
    target.et_bank_account = null;
    target.et_phone = null;
    target.rl_support_bank_list = null;
    target.btn_next = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listeners.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    rlSupportBankListView.setOnClickListener(null);
    rlSupportBankListView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

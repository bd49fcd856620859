/*
 * Finds each required view in the MyBankCardAddActivity layout and assigns it to the matching
 * activity field. Clicks on the return, branch and confirm views are routed to onViewClicked.
 * unbind later clears those fields and listeners. The lookup helpers throw if an id is missing or
 * the view has the wrong type, so the layout must contain every id used here.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class MyBankCardAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MyBankCardAddActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners.
   */
  private View viewTitleReturn;
  private View viewOpenBankName;
  private View viewOk;

  /**
   * Binds against the activity's decor view, so the activity's content must already be set.
   */
  public MyBankCardAddActivity_ViewBinding(MyBankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final because the anonymous listeners below capture it.
   */
  public MyBankCardAddActivity_ViewBinding(final MyBankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.m_title_return, "field 'ivLeft'", ImageView.class);
    viewTitleReturn = view;
    // A debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'tvTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mBankCard = Utils.findRequiredViewAsType(source, R.id.m_bank_card, "field 'mBankCard'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.m_bank_name, "field 'mBankName'", TextView.class);
    // The branch view gets a click listener even though its case in onViewClicked does nothing.
    view = Utils.findRequiredView(source, R.id.m_open_bank_name, "field 'mOpenBankName' and method 'onViewClicked'");
    target.mOpenBankName = Utils.castView(view, R.id.m_open_bank_name, "field 'mOpenBankName'", TextView.class);
    viewOpenBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = Utils.castView(view, R.id.m_ok, "field 'mOk'", SuperTextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankInfoParent = Utils.findRequiredViewAsType(source, R.id.m_bank_info_parent, "field 'mBankInfoParent'", LinearLayout.class);
    target.mBankIcon = Utils.findRequiredViewAsType(source, R.id.m_bank_icon, "field 'mBankIcon'", ImageView.class);
    target.mIdcode = Utils.findRequiredViewAsType(source, R.id.m_idcode, "field 'mIdcode'", EditText.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  /**
   * Nulls every bound field and detaches the listeners.
   */
  @Override
  public void unbind() {
    MyBankCardAddActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps a repeated call from reaching the field assignments.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.mName = null;
    target.mBankCard = null;
    target.mBankName = null;
    target.mOpenBankName = null;
    target.mOk = null;
    target.mBankInfoParent = null;
    target.mBankIcon = null;
    target.mIdcode = null;
    target.mLoadView = null;

    // Removing the listeners stops the captured target from being invoked after unbinding.
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
    viewOpenBankName.setOnClickListener(null);
    viewOpenBankName = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

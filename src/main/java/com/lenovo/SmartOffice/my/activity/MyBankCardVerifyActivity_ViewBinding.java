/*
 * Finds each required view in the MyBankCardVerifyActivity layout and assigns it to the matching
 * activity field. Clicks on the return, resend and confirm views are routed to onViewClicked.
 * unbind later clears the fields and listeners. A missing id or wrong view type makes the lookup
 * throw.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class MyBankCardVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws IllegalStateException.
   */
  private MyBankCardVerifyActivity target;

  private View viewTitleReturn;
  private View viewSend;
  private View viewOk;

  /**
   * Uses the decor view, so the activity's content must already be set.
   */
  public MyBankCardVerifyActivity_ViewBinding(MyBankCardVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardVerifyActivity_ViewBinding(final MyBankCardVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in a field so its listener can be removed during unbind.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.m_title_return, "field 'ivLeft'", ImageView.class);
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'tvTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.m_code, "field 'mCode'", EditText.class);
    // The resend view is both bound to mSend and given a click listener; the countdown toggles its
    // enabled state.
    view = Utils.findRequiredView(source, R.id.m_send, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.m_send, "field 'mSend'", TextView.class);
    viewSend = view;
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
    // The loading view is bound last; verify and send both show it and restore it.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  /**
   * Clears target first, then the fields, then the three listeners.
   */
  @Override
  public void unbind() {
    MyBankCardVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.mPhone = null;
    target.mCode = null;
    target.mSend = null;
    target.mOk = null;
    target.mLoadView = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

/*
 * Wires TiXianActivity's twelve bound fields to views in its layout and sends clicks on five ids
 * (return, clear, all, bank row and confirm) to onViewClicked(View). Each clickable view is cast
 * into its activity field and also kept in a field of this class, so unbind() can detach exactly
 * those listeners after clearing the activity's fields. Binding must happen after the layout is in
 * place, because every lookup is required and throws when an id is missing or holds another view
 * type.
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

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  private View view7f090525;

  private View view7f0903d3;

  private View view7f090391;

  private View view7f090398;

  private View view7f09049c;

  /**
   * The decor view is the search root, so the window's content must already be set when this runs.
   */
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView serves views that need both a field and a listener;
    // views that need only a field use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // All five listeners forward to the same method, which switches on the clicked id. The
    // debouncing base ignores a click made while an earlier debounced click is still waiting for
    // the main thread to turn clicks back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.m_price, "field 'mPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.m_close, "field 'mClose'", ImageView.class);
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.m_total_price, "field 'mTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_all, "field 'mAll' and method 'onViewClicked'");
    target.mAll = Utils.castView(view, R.id.m_all, "field 'mAll'", TextView.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankIcon = Utils.findRequiredViewAsType(source, R.id.m_bank_icon, "field 'mBankIcon'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.m_bank_name, "field 'mBankName'", TextView.class);
    target.mBankCard = Utils.findRequiredViewAsType(source, R.id.m_bank_card, "field 'mBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_bank_click, "field 'mBankClick' and method 'onViewClicked'");
    target.mBankClick = Utils.castView(view, R.id.m_bank_click, "field 'mBankClick'", LinearLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = Utils.castView(view, R.id.m_ok, "field 'mOk'", SuperTextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLoadView gets no listener; submit() uses it to show and hide the loading state, so it must
    // be bound before the first request.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // Because target is cleared first, a second unbind() throws here rather than touching the view
    // fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so they no longer hold views; any code in the activity
    // that runs after unbind will read null from them.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mClose = null;
    target.mTotalPrice = null;
    target.mAll = null;
    target.mBankIcon = null;
    target.mBankName = null;
    target.mBankCard = null;
    target.mBankClick = null;
    target.mOk = null;
    target.mLoadView = null;

    // Each stored view loses its listener, so a click after unbind no longer reaches
    // onViewClicked.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}

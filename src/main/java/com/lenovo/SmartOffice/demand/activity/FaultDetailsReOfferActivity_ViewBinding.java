/*
 * Binds a FaultDetailsReOfferActivity to twenty-seven views under one root. Ten of them get
 * debounced listeners that all call the activity's one onViewClicked(View): the return image,
 * eight LinearLayout click areas and the mOffer button. Each of those ten is also kept in a view
 * field of this class so unbind can reach it. unbind nulls the twenty-seven activity fields,
 * removes the ten listeners and throws if called a second time.
 */
package com.lenovo.SmartOffice.demand.activity;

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
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class FaultDetailsReOfferActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private FaultDetailsReOfferActivity target;

  /**
   * This is the first of ten View fields, one per view given a listener. They are held only so
   * unbind can reach those views after the activity's own fields are nulled.
   */
  private View view7f090525;

  private View view7f090438;

  private View view7f090520;

  private View view7f090486;

  private View view7f090435;

  private View view7f0904d1;

  private View view7f09050c;

  private View view7f090539;

  private View view7f0903a4;

  private View view7f090496;

  public FaultDetailsReOfferActivity_ViewBinding(FaultDetailsReOfferActivity target) {
    // The decor view of the activity's window is searched, so the activity's layout must already
    // be in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FaultDetailsReOfferActivity_ViewBinding(final FaultDetailsReOfferActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // missing; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // Debouncing drops a click that arrives while a previous one is still being handled, so quick
    // repeated taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mLeixingText = Utils.findRequiredViewAsType(source, R.id.m_leixing_text, "field 'mLeixingText'", TextView.class);
    // Every clickable view here reports to the same onViewClicked, which receives the clicked view
    // and must tell the ten sources apart by it.
    view = Utils.findRequiredView(source, R.id.m_leixing_click, "field 'mLeixingClick' and method 'onViewClicked'");
    target.mLeixingClick = Utils.castView(view, R.id.m_leixing_click, "field 'mLeixingClick'", LinearLayout.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is bound as an EditText, so the lookup fails if the layout puts another widget
    // type under this id; mBaojiaText is the only other EditText.
    target.mxinghaoText = Utils.findRequiredViewAsType(source, R.id.m_xinghao_text, "field 'mxinghaoText'", EditText.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.m_time_text, "field 'mTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_time_click, "field 'mTimeClick' and method 'onViewClicked'");
    target.mTimeClick = Utils.castView(view, R.id.m_time_click, "field 'mTimeClick'", LinearLayout.class);
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMoshiText = Utils.findRequiredViewAsType(source, R.id.m_moshi_text, "field 'mMoshiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_moshi_click, "field 'mMoshiClick' and method 'onViewClicked'");
    target.mMoshiClick = Utils.castView(view, R.id.m_moshi_click, "field 'mMoshiClick'", LinearLayout.class);
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mJijiaText = Utils.findRequiredViewAsType(source, R.id.m_jijia_text, "field 'mJijiaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_jijia_click, "field 'mJijiaClick' and method 'onViewClicked'");
    target.mJijiaClick = Utils.castView(view, R.id.m_jijia_click, "field 'mJijiaClick'", LinearLayout.class);
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRenyuanText = Utils.findRequiredViewAsType(source, R.id.m_renyuan_text, "field 'mRenyuanText'", TextView.class);
    // Views without listeners use findRequiredViewAsType, which does the required lookup and the
    // type check in one call.
    target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_renyuan_click, "field 'mRenyuanClick' and method 'onViewClicked'");
    target.mRenyuanClick = Utils.castView(view, R.id.m_renyuan_click, "field 'mRenyuanClick'", LinearLayout.class);
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBaojiaText = Utils.findRequiredViewAsType(source, R.id.m_baojia_text, "field 'mBaojiaText'", EditText.class);
    target.mTaxText = Utils.findRequiredViewAsType(source, R.id.m_tax_text, "field 'mTaxText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_tax_click, "field 'mTaxClick' and method 'onViewClicked'");
    target.mTaxClick = Utils.castView(view, R.id.m_tax_click, "field 'mTaxClick'", LinearLayout.class);
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWendangText = Utils.findRequiredViewAsType(source, R.id.m_wendang_text, "field 'mWendangText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_wendang_click, "field 'mWendangClick' and method 'onViewClicked'");
    target.mWendangClick = Utils.castView(view, R.id.m_wendang_click, "field 'mWendangClick'", LinearLayout.class);
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBaojiafanganText = Utils.findRequiredViewAsType(source, R.id.m_baojiafangan_text, "field 'mBaojiafanganText'", TextView.class);
    target.mFanganRight = Utils.findRequiredViewAsType(source, R.id.m_fangan_right, "field 'mFanganRight'", ImageView.class);
    target.mListFangan = Utils.findRequiredViewAsType(source, R.id.m_list_fangan, "field 'mListFangan'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_baojiafangan_click, "field 'mBaojiafanganClick' and method 'onViewClicked'");
    target.mBaojiafanganClick = Utils.castView(view, R.id.m_baojiafangan_click, "field 'mBaojiafanganClick'", LinearLayout.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMoreParent = Utils.findRequiredViewAsType(source, R.id.m_more_parent, "field 'mMoreParent'", LinearLayout.class);
    // mOffer is a SuperTextView rather than a LinearLayout, but its listener is wired the same way
    // as the click areas above.
    view = Utils.findRequiredView(source, R.id.m_offer, "field 'mOffer' and method 'onViewClicked'");
    target.mOffer = Utils.castView(view, R.id.m_offer, "field 'mOffer'", SuperTextView.class);
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRenYanRight = Utils.findRequiredViewAsType(source, R.id.m_renyan_right, "field 'mRenYanRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaultDetailsReOfferActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind throw here instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so none is reachable
    // through them after unbinding.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mLeixingText = null;
    target.mLeixingClick = null;
    target.mxinghaoText = null;
    target.mTimeText = null;
    target.mTimeClick = null;
    target.mMoshiText = null;
    target.mMoshiClick = null;
    target.mJijiaText = null;
    target.mJijiaClick = null;
    target.mRenyuanText = null;
    target.mListPersonnel = null;
    target.mRenyuanClick = null;
    target.mBaojiaText = null;
    target.mTaxText = null;
    target.mTaxClick = null;
    target.mWendangText = null;
    target.mWendangClick = null;
    target.mBaojiafanganText = null;
    target.mFanganRight = null;
    target.mListFangan = null;
    target.mBaojiafanganClick = null;
    target.mMoreParent = null;
    target.mOffer = null;
    target.mLoadView = null;
    target.mRenYanRight = null;

    // Each listener is removed before its field is cleared; reversing a pair would call
    // setOnClickListener on null and throw NullPointerException.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
  }
}

/*
 * Connects SecondPartyFaultOfferFragment's fields to views found in its layout and routes clicks
 * on six of them to the fragment's onViewClicked. The constructor looks each view up by id,
 * casting where a field has a specific type, and keeps each clickable view in a field of its own.
 * unbind nulls every fragment field and then takes the listeners back off those six kept views.
 * One handler serves all six, with the tapped view as its argument.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class SecondPartyFaultOfferFragment_ViewBinding implements Unbinder {
  private SecondPartyFaultOfferFragment target;

  /**
   * These six fields keep the views that got click listeners, so unbind can detach the listeners
   * after the fragment's own fields are cleared.
   */
  private View mTimeClickView;
  private View mRenyuanClickView;
  private View mTaxClickView;
  private View mTaxNoClickView;
  private View mBaojiafanganClickView;
  private View mOfferView;

  public SecondPartyFaultOfferFragment_ViewBinding(SecondPartyFaultOfferFragment target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it, castView checks and
    // casts it for the fragment's field, and the same instance is kept and given a listener.
    View view;
    target.mListLeixing = Utils.findRequiredViewAsType(source, R.id.m_list_leixing, "field 'mListLeixing'", ZhyRecycleView.class);
    // m_leixing_click, like m_moshi_click, m_jijia_click and m_wendang_click, is bound only as a
    // field and gets no listener here.
    target.mLeixingClick = Utils.findRequiredViewAsType(source, R.id.m_leixing_click, "field 'mLeixingClick'", LinearLayout.class);
    target.mPxinghaoText = Utils.findRequiredViewAsType(source, R.id.m_pxinghao_text, "field 'mPxinghaoText'", EditText.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.m_time_text, "field 'mTimeText'", TextView.class);
    // The description names both the field and onViewClicked, so an error for a missing
    // m_time_click reports both bindings.
    view = Utils.findRequiredView(source, R.id.m_time_click, "field 'mTimeClick' and method 'onViewClicked'");
    target.mTimeClick = Utils.castView(view, R.id.m_time_click, "field 'mTimeClick'", LinearLayout.class);
    mTimeClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished dispatching; this and the five listeners below all call the same onViewClicked with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListFuwu = Utils.findRequiredViewAsType(source, R.id.m_list_fuwu, "field 'mListFuwu'", ZhyRecycleView.class);
    target.mMoshiClick = Utils.findRequiredViewAsType(source, R.id.m_moshi_click, "field 'mMoshiClick'", LinearLayout.class);
    target.mListJijia = Utils.findRequiredViewAsType(source, R.id.m_list_jijia, "field 'mListJijia'", ZhyRecycleView.class);
    target.mJijiaClick = Utils.findRequiredViewAsType(source, R.id.m_jijia_click, "field 'mJijiaClick'", LinearLayout.class);
    target.mRenyuanText = Utils.findRequiredViewAsType(source, R.id.m_renyuan_text, "field 'mRenyuanText'", TextView.class);
    target.mRenyanRight = Utils.findRequiredViewAsType(source, R.id.m_renyan_right, "field 'mRenyanRight'", ImageView.class);
    target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_renyuan_click, "field 'mRenyuanClick' and method 'onViewClicked'");
    target.mRenyuanClick = Utils.castView(view, R.id.m_renyuan_click, "field 'mRenyuanClick'", LinearLayout.class);
    mRenyuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.m_price, "field 'mPrice'", EditText.class);
    target.mTaxImage = Utils.findRequiredViewAsType(source, R.id.m_tax_image, "field 'mTaxImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_tax_click, "field 'mTaxClick' and method 'onViewClicked'");
    target.mTaxClick = Utils.castView(view, R.id.m_tax_click, "field 'mTaxClick'", LinearLayout.class);
    mTaxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTaxNoImage = Utils.findRequiredViewAsType(source, R.id.m_tax_no_image, "field 'mTaxNoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_tax_no_click, "field 'mTaxNoClick' and method 'onViewClicked'");
    target.mTaxNoClick = Utils.castView(view, R.id.m_tax_no_click, "field 'mTaxNoClick'", LinearLayout.class);
    mTaxNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListWendang = Utils.findRequiredViewAsType(source, R.id.m_list_wendang, "field 'mListWendang'", ZhyRecycleView.class);
    target.mWendangClick = Utils.findRequiredViewAsType(source, R.id.m_wendang_click, "field 'mWendangClick'", LinearLayout.class);
    target.mBaojiafanganText = Utils.findRequiredViewAsType(source, R.id.m_baojiafangan_text, "field 'mBaojiafanganText'", TextView.class);
    target.mFanganRight = Utils.findRequiredViewAsType(source, R.id.m_fangan_right, "field 'mFanganRight'", ImageView.class);
    target.mListFangan = Utils.findRequiredViewAsType(source, R.id.m_list_fangan, "field 'mListFangan'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_baojiafangan_click, "field 'mBaojiafanganClick' and method 'onViewClicked'");
    target.mBaojiafanganClick = Utils.castView(view, R.id.m_baojiafangan_click, "field 'mBaojiafanganClick'", LinearLayout.class);
    mBaojiafanganClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMoreParent = Utils.findRequiredViewAsType(source, R.id.m_more_parent, "field 'mMoreParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_offer, "field 'mOffer' and method 'onViewClicked'");
    // m_offer is cast to SuperTextView from a library; a view of another type under this id fails
    // the cast with an error naming mOffer.
    target.mOffer = Utils.castView(view, R.id.m_offer, "field 'mOffer'", SuperTextView.class);
    mOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOfferParent = Utils.findRequiredViewAsType(source, R.id.m_offer_parent, "field 'mOfferParent'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.m_scroll, "field 'mScroll'", NestedScrollView.class);
    // Every lookup here is required, so the layout must contain all of these ids, m_suggest_price
    // included, or construction fails.
    target.mSuggestPrice = Utils.findRequiredViewAsType(source, R.id.m_suggest_price, "field 'mSuggestPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondPartyFaultOfferFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fragment fields are nulled, both those with listeners and the plain ones, so the
    // fragment keeps no view references after unbinding.
    target.mListLeixing = null;
    target.mLeixingClick = null;
    target.mPxinghaoText = null;
    target.mTimeText = null;
    target.mTimeClick = null;
    target.mListFuwu = null;
    target.mMoshiClick = null;
    target.mListJijia = null;
    target.mJijiaClick = null;
    target.mRenyuanText = null;
    target.mRenyanRight = null;
    target.mListPersonnel = null;
    target.mRenyuanClick = null;
    target.mPrice = null;
    target.mTaxImage = null;
    target.mTaxClick = null;
    target.mTaxNoImage = null;
    target.mTaxNoClick = null;
    target.mListWendang = null;
    target.mWendangClick = null;
    target.mBaojiafanganText = null;
    target.mFanganRight = null;
    target.mListFangan = null;
    target.mBaojiafanganClick = null;
    target.mMoreParent = null;
    target.mOffer = null;
    target.mOfferParent = null;
    target.mLoadView = null;
    target.mScroll = null;
    target.mSuggestPrice = null;

    // Listeners are removed through the kept references, which still point at the views although
    // the fragment's fields are already null; each kept reference is then dropped as well.
    mTimeClickView.setOnClickListener(null);
    mTimeClickView = null;
    mRenyuanClickView.setOnClickListener(null);
    mRenyuanClickView = null;
    mTaxClickView.setOnClickListener(null);
    mTaxClickView = null;
    mTaxNoClickView.setOnClickListener(null);
    mTaxNoClickView = null;
    mBaojiafanganClickView.setOnClickListener(null);
    mBaojiafanganClickView = null;
    mOfferView.setOnClickListener(null);
    mOfferView = null;
  }
}

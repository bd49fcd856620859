/*
 * Connects a FaultManageActivity to its layout through the ButterKnife library. The constructor
 * looks up each view by id, stores it in a field of the activity, and gives fourteen views a
 * debouncing click listener. Every one of those listeners forwards the click to the activity's
 * single onViewClicked(View). unbind reverses this, clearing the activity's view fields and the
 * listeners so neither side keeps the other reachable. The binding must be created after the
 * content view is in place, because every lookup is required, and it can be unbound once; a second
 * unbind throws.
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

/**
 * Each target field assigned below is written directly from this class, so it must not be private
 * in FaultManageActivity.
 */
public class FaultManageActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and its null value is what marks the
   * binding as already cleared.
   */
  private FaultManageActivity target;

  /**
   * The fourteen View fields keep the views that got listeners, so unbind can detach those
   * listeners even after the activity's own fields are cleared.
   */
  private View mTitleReturnView;

  private View mBiaotiYuyinView;

  private View mMiaoshuYuyinView;

  private View mCityClickView;

  private View mJiezhiClickView;

  private View mInfoMoreView;

  private View mNoOpenClickView;

  private View mTaxClickView;

  private View mTaxNoClickView;

  private View mIssueView;

  private View mChanpinleixingClickView;

  private View mTimeClickView;

  private View mRenyuanClickView;

  private View mBuchongClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up in the whole window
   * rather than in one sub-tree.
   */
  public FaultManageActivity_ViewBinding(FaultManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing, the library throws with the quoted description,
   * and a view that is not of the stated class also throws. A layout change that drops or retypes
   * one of these views therefore fails here at bind time instead of later.
   */
  public FaultManageActivity_ViewBinding(final FaultManageActivity target, View source) {
    this.target = target;

    View view;
    // Views that both fill a field and take a click go through findRequiredView and then castView,
    // so the raw View can be kept for unbinding. Views that only fill a field use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // the main thread runs its posted reset. A fast double tap therefore calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked has to tell the fourteen
        // sources apart from that argument alone.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mBiaotiText = Utils.findRequiredViewAsType(source, R.id.m_biaoti_text, "field 'mBiaotiText'", EditText.class);
    target.mBiaotiNum = Utils.findRequiredViewAsType(source, R.id.m_biaoti_num, "field 'mBiaotiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_biaoti_yuyin, "field 'mBiaotiYuyin' and method 'onViewClicked'");
    target.mBiaotiYuyin = Utils.castView(view, R.id.m_biaoti_yuyin, "field 'mBiaotiYuyin'", ImageView.class);
    mBiaotiYuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMiaoshuText = Utils.findRequiredViewAsType(source, R.id.m_miaoshu_text, "field 'mMiaoshuText'", EditText.class);
    target.mMiaoshuNum = Utils.findRequiredViewAsType(source, R.id.m_miaoshu_num, "field 'mMiaoshuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_miaoshu_yuyin, "field 'mMiaoshuYuyin' and method 'onViewClicked'");
    target.mMiaoshuYuyin = Utils.castView(view, R.id.m_miaoshu_yuyin, "field 'mMiaoshuYuyin'", ImageView.class);
    mMiaoshuYuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLeixingClick, like mMoshiClick, mJijiaClick and mWendangClick, is only stored. This binder
    // attaches no listener to it, so any click handling for these views must be set up elsewhere.
    target.mLeixingClick = Utils.findRequiredViewAsType(source, R.id.m_leixing_click, "field 'mLeixingClick'", LinearLayout.class);
    // The ZhyRecycleView lists are bound as fields only; their adapters and data are not touched
    // here.
    target.mListLeixing = Utils.findRequiredViewAsType(source, R.id.m_list_leixing, "field 'mListLeixing'", ZhyRecycleView.class);
    target.mMoshiClick = Utils.findRequiredViewAsType(source, R.id.m_moshi_click, "field 'mMoshiClick'", LinearLayout.class);
    target.mListFuwu = Utils.findRequiredViewAsType(source, R.id.m_list_fuwu, "field 'mListFuwu'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_city_click, "field 'mCityClick' and method 'onViewClicked'");
    target.mCityClick = Utils.castView(view, R.id.m_city_click, "field 'mCityClick'", LinearLayout.class);
    mCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListCity = Utils.findRequiredViewAsType(source, R.id.m_list_city, "field 'mListCity'", ZhyRecycleView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_jiezhi_click, "field 'mJiezhiClick' and method 'onViewClicked'");
    target.mJiezhiClick = Utils.castView(view, R.id.m_jiezhi_click, "field 'mJiezhiClick'", LinearLayout.class);
    mJiezhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJiezhiText = Utils.findRequiredViewAsType(source, R.id.m_jiezhi_text, "field 'mJiezhiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_info_more, "field 'mInfoMore' and method 'onViewClicked'");
    target.mInfoMore = Utils.castView(view, R.id.m_info_more, "field 'mInfoMore'", LinearLayout.class);
    mInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.m_info_text, "field 'mInfoText'", TextView.class);
    target.mInfoImage = Utils.findRequiredViewAsType(source, R.id.m_info_image, "field 'mInfoImage'", ImageView.class);
    target.mMoreParent = Utils.findRequiredViewAsType(source, R.id.m_more_parent, "field 'mMoreParent'", LinearLayout.class);
    target.mNoOpenImage = Utils.findRequiredViewAsType(source, R.id.m_no_open_image, "field 'mNoOpenImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_no_open_click, "field 'mNoOpenClick' and method 'onViewClicked'");
    target.mNoOpenClick = Utils.castView(view, R.id.m_no_open_click, "field 'mNoOpenClick'", LinearLayout.class);
    mNoOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tax_click, "field 'mTaxClick' and method 'onViewClicked'");
    target.mTaxClick = Utils.castView(view, R.id.m_tax_click, "field 'mTaxClick'", LinearLayout.class);
    mTaxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTaxImage = Utils.findRequiredViewAsType(source, R.id.m_tax_image, "field 'mTaxImage'", ImageView.class);
    // The id m_tax_no_click goes into the activity field mTaxOnClick, while the binder's own field
    // is mTaxNoClickView; renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.m_tax_no_click, "field 'mTaxOnClick' and method 'onViewClicked'");
    target.mTaxOnClick = Utils.castView(view, R.id.m_tax_no_click, "field 'mTaxOnClick'", LinearLayout.class);
    mTaxNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTaxNoImage = Utils.findRequiredViewAsType(source, R.id.m_tax_no_image, "field 'mTaxNoImage'", ImageView.class);
    // mPriceMin and mPriceMax are independent EditText fields, and no order or range between them
    // is enforced here.
    target.mPriceMin = Utils.findRequiredViewAsType(source, R.id.m_price_min, "field 'mPriceMin'", EditText.class);
    target.mPriceMax = Utils.findRequiredViewAsType(source, R.id.m_price_max, "field 'mPriceMax'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_issue, "field 'mIssue' and method 'onViewClicked'");
    // mIssue is a SuperTextView from a third-party library, so the castView type check here is
    // against that class.
    target.mIssue = Utils.castView(view, R.id.m_issue, "field 'mIssue'", SuperTextView.class);
    mIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLoadView is bound like any other view; showing or hiding it is left to the activity.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.m_chanpinleixing_click, "field 'mChanpinleixingClick' and method 'onViewClicked'");
    target.mChanpinleixingClick = Utils.castView(view, R.id.m_chanpinleixing_click, "field 'mChanpinleixingClick'", LinearLayout.class);
    mChanpinleixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChanpinleixing = Utils.findRequiredViewAsType(source, R.id.m_chanpinleixing, "field 'mChanpinleixing'", TextView.class);
    target.mPingpaiText = Utils.findRequiredViewAsType(source, R.id.m_pingpai_text, "field 'mPingpaiText'", EditText.class);
    target.mPxinghaoText = Utils.findRequiredViewAsType(source, R.id.m_pxinghao_text, "field 'mPxinghaoText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_time_click, "field 'mTimeClick' and method 'onViewClicked'");
    target.mTimeClick = Utils.castView(view, R.id.m_time_click, "field 'mTimeClick'", LinearLayout.class);
    mTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.m_time_text, "field 'mTimeText'", TextView.class);
    target.mJijiaClick = Utils.findRequiredViewAsType(source, R.id.m_jijia_click, "field 'mJijiaClick'", LinearLayout.class);
    target.mListJijia = Utils.findRequiredViewAsType(source, R.id.m_list_jijia, "field 'mListJijia'", ZhyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.m_renyuan_click, "field 'mRenyuanClick' and method 'onViewClicked'");
    target.mRenyuanClick = Utils.castView(view, R.id.m_renyuan_click, "field 'mRenyuanClick'", LinearLayout.class);
    mRenyuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRenyuanText = Utils.findRequiredViewAsType(source, R.id.m_renyuan_text, "field 'mRenyuanText'", TextView.class);
    target.mListPersonnel = Utils.findRequiredViewAsType(source, R.id.m_list_personnel, "field 'mListPersonnel'", ZhyRecycleView.class);
    target.mWendangClick = Utils.findRequiredViewAsType(source, R.id.m_wendang_click, "field 'mWendangClick'", LinearLayout.class);
    target.mListWendang = Utils.findRequiredViewAsType(source, R.id.m_list_wendang, "field 'mListWendang'", ZhyRecycleView.class);
    target.mCityHint = Utils.findRequiredViewAsType(source, R.id.m_city_hint, "field 'mCityHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_buchong_click, "field 'mBuchongClick' and method 'onViewClicked'");
    target.mBuchongClick = Utils.castView(view, R.id.m_buchong_click, "field 'mBuchongClick'", LinearLayout.class);
    mBuchongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBuchongText, mListBuchong and mBuchongRight get no listener; in this group only
    // mBuchongClick above receives clicks.
    target.mBuchongText = Utils.findRequiredViewAsType(source, R.id.m_buchong_text, "field 'mBuchongText'", TextView.class);
    target.mListBuchong = Utils.findRequiredViewAsType(source, R.id.m_list_buchong, "field 'mListBuchong'", ZhyRecycleView.class);
    target.mBuchongRight = Utils.findRequiredViewAsType(source, R.id.m_buchong_right, "field 'mBuchongRight'", ImageView.class);
  }

  /**
   * Copies target to a local and nulls the field before anything else, so a second call finds null
   * and throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    FaultManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so the activity no longer
    // holds the old view hierarchy, and any of these fields read after unbind gives null.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mBiaotiText = null;
    target.mBiaotiNum = null;
    target.mBiaotiYuyin = null;
    target.mMiaoshuText = null;
    target.mMiaoshuNum = null;
    target.mMiaoshuYuyin = null;
    target.mLeixingClick = null;
    target.mListLeixing = null;
    target.mMoshiClick = null;
    target.mListFuwu = null;
    target.mCityClick = null;
    target.mListCity = null;
    target.mPhone = null;
    target.mJiezhiClick = null;
    target.mJiezhiText = null;
    target.mInfoMore = null;
    target.mInfoText = null;
    target.mInfoImage = null;
    target.mMoreParent = null;
    target.mNoOpenImage = null;
    target.mNoOpenClick = null;
    target.mTaxClick = null;
    target.mTaxImage = null;
    target.mTaxOnClick = null;
    target.mTaxNoImage = null;
    target.mPriceMin = null;
    target.mPriceMax = null;
    target.mIssue = null;
    target.mLoadView = null;
    target.mChanpinleixingClick = null;
    target.mChanpinleixing = null;
    target.mPingpaiText = null;
    target.mPxinghaoText = null;
    target.mTimeClick = null;
    target.mTimeText = null;
    target.mJijiaClick = null;
    target.mListJijia = null;
    target.mRenyuanClick = null;
    target.mRenyuanText = null;
    target.mListPersonnel = null;
    target.mWendangClick = null;
    target.mListWendang = null;
    target.mCityHint = null;
    target.mBuchongClick = null;
    target.mBuchongText = null;
    target.mListBuchong = null;
    target.mBuchongRight = null;

    // Each anonymous listener captured the final target, so removing it from its view ends that
    // view's reference to the activity. The View fields are then nulled, and because this runs
    // only after the target check passed, none of them is null when reached.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mBiaotiYuyinView.setOnClickListener(null);
    mBiaotiYuyinView = null;
    mMiaoshuYuyinView.setOnClickListener(null);
    mMiaoshuYuyinView = null;
    mCityClickView.setOnClickListener(null);
    mCityClickView = null;
    mJiezhiClickView.setOnClickListener(null);
    mJiezhiClickView = null;
    mInfoMoreView.setOnClickListener(null);
    mInfoMoreView = null;
    mNoOpenClickView.setOnClickListener(null);
    mNoOpenClickView = null;
    mTaxClickView.setOnClickListener(null);
    mTaxClickView = null;
    mTaxNoClickView.setOnClickListener(null);
    mTaxNoClickView = null;
    mIssueView.setOnClickListener(null);
    mIssueView = null;
    mChanpinleixingClickView.setOnClickListener(null);
    mChanpinleixingClickView = null;
    mTimeClickView.setOnClickListener(null);
    mTimeClickView = null;
    mRenyuanClickView.setOnClickListener(null);
    mRenyuanClickView = null;
    mBuchongClickView.setOnClickListener(null);
    mBuchongClickView = null;
  }
}

/*
 * Binds AllDemandActivity's annotated fields to views found under a root view, by default the
 * window's decor view. Clicks on the five clickable views go to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners and may run once; a second call throws.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AllDemandActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private AllDemandActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View mTitleReturnView;
  private View mSearchView;
  private View mClassifyClickView;
  private View mPriceClickView;
  private View mSortClickView;

  public AllDemandActivity_ViewBinding(AllDemandActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllDemandActivity_ViewBinding(final AllDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that failure; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    mTitleReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are looked up and type-checked in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ZhyRecycleView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.m_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.m_search, "field 'mSearch'", ImageView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClassifyImage = Utils.findRequiredViewAsType(source, R.id.m_classify_image, "field 'mClassifyImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_classify_click, "field 'mClassifyClick' and method 'onViewClicked'");
    target.mClassifyClick = Utils.castView(view, R.id.m_classify_click, "field 'mClassifyClick'", LinearLayout.class);
    mClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPriceImage = Utils.findRequiredViewAsType(source, R.id.m_price_image, "field 'mPriceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_price_click, "field 'mPriceClick' and method 'onViewClicked'");
    target.mPriceClick = Utils.castView(view, R.id.m_price_click, "field 'mPriceClick'", LinearLayout.class);
    mPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSortImage = Utils.findRequiredViewAsType(source, R.id.m_sort_image, "field 'mSortImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_sort_click, "field 'mSortClick' and method 'onViewClicked'");
    target.mSortClick = Utils.castView(view, R.id.m_sort_click, "field 'mSortClick'", LinearLayout.class);
    mSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllDemandActivity target = this.target;
    // A second unbind throws instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mList = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mSearch = null;
    target.mClassifyImage = null;
    target.mClassifyClick = null;
    target.mPriceImage = null;
    target.mPriceClick = null;
    target.mSortImage = null;
    target.mSortClick = null;
    target.llHint = null;

    // Removing the listeners drops the references through which the views would otherwise keep the
    // activity reachable.
    mTitleReturnView.setOnClickListener(null);
    mTitleReturnView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mClassifyClickView.setOnClickListener(null);
    mClassifyClickView = null;
    mPriceClickView.setOnClickListener(null);
    mPriceClickView = null;
    mSortClickView.setOnClickListener(null);
    mSortClickView = null;
  }
}

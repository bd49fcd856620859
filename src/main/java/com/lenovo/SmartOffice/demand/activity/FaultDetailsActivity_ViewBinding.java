/*
 * Binds a FaultDetailsActivity to twenty views under one root and assigns each to an activity
 * field. Only the return image and the right-hand text get click handlers, and both call the
 * activity's onViewClicked(View). unbind nulls all twenty fields, detaches both handlers and
 * throws if it is called again.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class FaultDetailsActivity_ViewBinding implements Unbinder {
  private FaultDetailsActivity target;

  /**
   * Holds the return view only so unbind can detach its listener after the activity's fields are
   * cleared; view7f0904d5 does the same for mRight.
   */
  private View view7f090525;

  private View view7f0904d5;

  public FaultDetailsActivity_ViewBinding(FaultDetailsActivity target) {
    // With no source view given, the decor view of the activity's window is searched, so the
    // layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaultDetailsActivity_ViewBinding(final FaultDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description string, if no view has this id; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap does not enter onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.m_right, "field 'mRight'", TextView.class);
    view7f0904d5 = view;
    // This handler shares onViewClicked with the return view, so the activity has to branch on the
    // clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining lookups get no listeners; findRequiredViewAsType fails the same way when an id
    // is missing or the view type does not match.
    target.mListStatus = Utils.findRequiredViewAsType(source, R.id.m_list_status, "field 'mListStatus'", ZhyRecycleView.class);
    target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.m_company_image, "field 'mCompanyImage'", CircleImageView.class);
    target.mConmpanyName = Utils.findRequiredViewAsType(source, R.id.m_conmpany_name, "field 'mConmpanyName'", TextView.class);
    target.mConmpanyTax = Utils.findRequiredViewAsType(source, R.id.m_company_tax, "field 'mConmpanyTax'", TextView.class);
    target.mConmpanyStatus = Utils.findRequiredViewAsType(source, R.id.m_conmpany_status, "field 'mConmpanyStatus'", SuperTextView.class);
    target.mCompanyOfferNum = Utils.findRequiredViewAsType(source, R.id.m_company_offer_num, "field 'mCompanyOfferNum'", TextView.class);
    target.mCompanyTime = Utils.findRequiredViewAsType(source, R.id.m_company_time, "field 'mCompanyTime'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.m_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SpringView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    // mKeepOut is bound as a plain View, so no type check applies and any widget with this id is
    // accepted.
    target.mKeepOut = Utils.findRequiredView(source, R.id.m_keep_out, "field 'mKeepOut'");
    target.mMessage1 = Utils.findRequiredViewAsType(source, R.id.m_message1, "field 'mMessage1'", TextView.class);
    target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.m_message2, "field 'mMessage2'", TextView.class);
    target.mCompanyPrice = Utils.findRequiredViewAsType(source, R.id.m_company_price, "field 'mCompanyPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    FaultDetailsActivity target = this.target;
    // This guards against a double unbind: target is nulled just after, so a second call always
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mListStatus = null;
    target.mCompanyImage = null;
    target.mConmpanyName = null;
    target.mConmpanyTax = null;
    target.mConmpanyStatus = null;
    target.mCompanyOfferNum = null;
    target.mCompanyTime = null;
    target.mTab = null;
    target.mAppbar = null;
    target.mViewpage = null;
    target.mLoadView = null;
    target.mRefresh = null;
    target.mStatus = null;
    target.mKeepOut = null;
    target.mMessage1 = null;
    target.mMessage2 = null;
    target.mCompanyPrice = null;

    // Each listener is cleared before its field is nulled; swapping that pair would call
    // setOnClickListener on null.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}

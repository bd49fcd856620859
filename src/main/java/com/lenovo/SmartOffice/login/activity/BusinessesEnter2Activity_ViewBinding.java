/*
 * Binds BusinessesEnter2Activity's view fields by resource id, using the given root view as the
 * search root. Four views (the title return icon, mBtn1, mDealImage and mDeal) also get click
 * listeners that all forward to the activity's single onViewClicked(View), so that method must
 * tell them apart by id. Each clickable view is also kept in a field of this binder so unbind can
 * detach its listener. unbind nulls every bound field on the activity and may be called only once.
 */
package com.lenovo.SmartOffice.login.activity;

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

public class BusinessesEnter2Activity_ViewBinding implements Unbinder {
  private BusinessesEnter2Activity target;

  /**
   * Holds one clickable view so that unbind can detach its listener; the other three view fields
   * below serve the same purpose.
   */
  private View view7f090525;

  private View view7f0903ae;

  private View view7f0903ed;

  private View view7f0903ec;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public BusinessesEnter2Activity_ViewBinding(BusinessesEnter2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessesEnter2Activity_ViewBinding(final BusinessesEnter2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is absent from
    // the layout, so a layout change that drops a view breaks construction rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType have no listener, so they need no stored field here
    // and unbind only nulls the activity's field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mGridBus = Utils.findRequiredViewAsType(source, R.id.m_grid_bus, "field 'mGridBus'", ZhyRecycleView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.m_shop_name, "field 'mShopName'", EditText.class);
    target.mShopPhone = Utils.findRequiredViewAsType(source, R.id.m_shop_phone, "field 'mShopPhone'", TextView.class);
    target.mShopCode = Utils.findRequiredViewAsType(source, R.id.m_shop_code, "field 'mShopCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_btn1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.m_btn1, "field 'mBtn1'", SuperTextView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_deal_image, "field 'mDealImage' and method 'onViewClicked'");
    target.mDealImage = Utils.castView(view, R.id.m_deal_image, "field 'mDealImage'", ImageView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_deal, "field 'mDeal' and method 'onViewClicked'");
    target.mDeal = Utils.castView(view, R.id.m_deal, "field 'mDeal'", TextView.class);
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYyzzParent = Utils.findRequiredViewAsType(source, R.id.m_yyzz_parent, "field 'mYyzzParent'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    BusinessesEnter2Activity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mGridBus = null;
    target.mShopName = null;
    target.mShopPhone = null;
    target.mShopCode = null;
    target.mBtn1 = null;
    target.mDealImage = null;
    target.mDeal = null;
    target.mYyzzParent = null;
    target.mLoadView = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the activity.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
  }
}

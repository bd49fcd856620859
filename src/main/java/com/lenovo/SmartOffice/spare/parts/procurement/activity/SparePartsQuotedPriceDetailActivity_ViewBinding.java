/*
 * Uses ButterKnife to connect the quoted-price detail activity's layout views to the activity's
 * fields, and connects clicks on eight views to its handler methods. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener that
 * calls the matching no-argument method on the target. unbind may run only once. It clears the
 * target's view fields and detaches every listener the constructor attached.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class SparePartsQuotedPriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null here means the bindings were already cleared, and unbind
   * uses that to reject a second call.
   */
  private SparePartsQuotedPriceDetailActivity target;

  /**
   * Each view that receives a click listener is kept in one of these fields so unbind can detach
   * the listener. This includes views such as tvCall that have no field on the target.
   */
  private View llPartsInfoSpinner;

  private View tvBuy;

  private View tvCall;

  private View tvOnline;

  private View mPhone;

  private View mOnline;

  private View ivLeft;

  private View llPayInfoSpinner;

  public SparePartsQuotedPriceDetailActivity_ViewBinding(
      SparePartsQuotedPriceDetailActivity target) {
    // Binds against the whole window's decor view, so the layout must already be installed. Every
    // lookup below is required and throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public SparePartsQuotedPriceDetailActivity_ViewBinding(
      final SparePartsQuotedPriceDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets both a field and a listener, or only a
    // listener.
    View view;
    // ButterKnife throws IllegalStateException when the id is missing or the view has another
    // type. The quoted description becomes part of that message, so the failing field is named.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvSparePartsType = Utils.findRequiredViewAsType(source, R.id.tv_spare_parts_type, "field 'tvSparePartsType'", TextView.class);
    target.tvFineness = Utils.findRequiredViewAsType(source, R.id.tv_fineness, "field 'tvFineness'", TextView.class);
    target.tvGuaranteedType = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_type, "field 'tvGuaranteedType'", TextView.class);
    target.tvGuaranteedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_period, "field 'tvGuaranteedPeriod'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvTax2 = Utils.findRequiredViewAsType(source, R.id.tv_tax2, "field 'tvTax2'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.llPartInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_info, "field 'llPartInfo'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    // Done in two steps: find the plain view, then cast it for the typed field. The untyped
    // reference stays available for the listener. The message names both the field and the method,
    // so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.ll_parts_info_spinner, "field 'llPartsInfoSpinner' and method 'llSpinner'");
    target.llPartsInfoSpinner = Utils.castView(view, R.id.ll_parts_info_spinner, "field 'llPartsInfoSpinner'", LinearLayout.class);
    llPartsInfoSpinner = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // posted frame, so a quick double tap calls llSpinner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSpinner();
      }
    });
    target.tvPartsInfoSpinner = Utils.findRequiredViewAsType(source, R.id.tv_parts_info_spinner, "field 'tvPartsInfoSpinner'", TextView.class);
    target.ivPartsInfoSpinner = Utils.findRequiredViewAsType(source, R.id.iv_parts_info_spinner, "field 'ivPartsInfoSpinner'", ImageView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_order_money_hint, "field 'tvOrderMoneyHint'", TextView.class);
    target.llPayInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_pay_info_content, "field 'llPayInfoContent'", LinearLayout.class);
    target.tvPayInfoSpinner = Utils.findRequiredViewAsType(source, R.id.tv_pay_info_spinner, "field 'tvPayInfoSpinner'", TextView.class);
    target.ivPayInfoSpinner = Utils.findRequiredViewAsType(source, R.id.iv_pay_info_spinner, "field 'ivPayInfoSpinner'", ImageView.class);
    target.lvLogistics = Utils.findRequiredViewAsType(source, R.id.lv_logistics, "field 'lvLogistics'", MyListView.class);
    target.llLogisticalInfo = Utils.findRequiredViewAsType(source, R.id.ll_logistical_info, "field 'llLogisticalInfo'", LinearLayout.class);
    target.llLogisticsList = Utils.findRequiredViewAsType(source, R.id.ll_logistics_list, "field 'llLogisticsList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'tvBuy'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvBuy();
      }
    });
    // These views are bound only for their clicks. The target has no field for them, so this
    // binding's private field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'tvCall'");
    tvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "method 'tvOnline'");
    tvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_phone, "method 'mPhone'");
    mPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_online, "method 'mOnline'");
    mOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_info_spinner, "method 'llPayInfoSpinner'");
    llPayInfoSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llPayInfoSpinner();
      }
    });
  }

  @Override
  public void unbind() {
    SparePartsQuotedPriceDetailActivity target = this.target;
    // A second unbind fails loudly here instead of silently nulling an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as spent before any fields are touched, so later calls hit the check
    // above.
    this.target = null;

    // Dropping the activity's references to its views lets the view hierarchy be collected even if
    // the activity object lives on.
    target.tvTitle = null;
    target.mLoadView = null;
    target.civLogo = null;
    target.tvCompanyName = null;
    target.tvMoney = null;
    target.tvTax = null;
    target.tvDeadLine = null;
    target.tvArriveTime = null;
    target.tvSparePartsType = null;
    target.tvFineness = null;
    target.tvGuaranteedType = null;
    target.tvGuaranteedPeriod = null;
    target.tvCount = null;
    target.tvMoney2 = null;
    target.tvTax2 = null;
    target.tvDesc = null;
    target.listView = null;
    target.llPartInfo = null;
    target.llPay = null;
    target.rlBottom = null;
    target.llPayInfo = null;
    target.llPartsInfoSpinner = null;
    target.tvPartsInfoSpinner = null;
    target.ivPartsInfoSpinner = null;
    target.tvPayCount = null;
    target.tvPayNo = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvOrderMoneyHint = null;
    target.llPayInfoContent = null;
    target.tvPayInfoSpinner = null;
    target.ivPayInfoSpinner = null;
    target.lvLogistics = null;
    target.llLogisticalInfo = null;
    target.llLogisticsList = null;
    target.tvBuy = null;

    // Each anonymous listener captured the final target parameter. Clearing them stops the views
    // from keeping the activity reachable through the listener.
    llPartsInfoSpinner.setOnClickListener(null);
    llPartsInfoSpinner = null;
    tvBuy.setOnClickListener(null);
    tvBuy = null;
    tvCall.setOnClickListener(null);
    tvCall = null;
    tvOnline.setOnClickListener(null);
    tvOnline = null;
    mPhone.setOnClickListener(null);
    mPhone = null;
    mOnline.setOnClickListener(null);
    mOnline = null;
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    llPayInfoSpinner.setOnClickListener(null);
    llPayInfoSpinner = null;
  }
}

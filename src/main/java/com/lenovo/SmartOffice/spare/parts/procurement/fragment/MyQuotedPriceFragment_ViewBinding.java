/*
 * Assigns MyQuotedPriceFragment's ten view fields from children of the source view by id, and
 * clears them again on unbind. The fields that initView and updateUi use stay null until this
 * constructor has run with the inflated layout as source.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;

public class MyQuotedPriceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. After that, null marks the bindings as
   * cleared.
   */
  private MyQuotedPriceFragment target;

  public MyQuotedPriceFragment_ViewBinding(MyQuotedPriceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested type. The quoted field name goes into that error message.
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvSparePartsType = Utils.findRequiredViewAsType(source, R.id.tv_spare_parts_type, "field 'tvSparePartsType'", TextView.class);
    target.tvFineness = Utils.findRequiredViewAsType(source, R.id.tv_fineness, "field 'tvFineness'", TextView.class);
    target.tvGuaranteedType = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_type, "field 'tvGuaranteedType'", TextView.class);
    target.tvGuaranteedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_period, "field 'tvGuaranteedPeriod'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQuotedPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tvArriveTime = null;
    target.tvSparePartsType = null;
    target.tvFineness = null;
    target.tvGuaranteedType = null;
    target.tvGuaranteedPeriod = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.listView = null;
    target.tvTax = null;
  }
}

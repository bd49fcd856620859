/*
 * Assigns SparePartsDetailInfoFragment's eighteen view fields from the source view by id, and
 * nulls all of them on unbind. Each @BindView field in the fragment needs a lookup here and a
 * matching null in unbind. Without both, the field is never set or never released.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;

public class SparePartsDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null value is the cleared marker that
   * unbind checks.
   */
  private SparePartsDetailInfoFragment target;

  public SparePartsDetailInfoFragment_ViewBinding(SparePartsDetailInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup is independent, so the order does not matter. However, the first missing or
    // wrongly typed id throws and leaves the later fields unset.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    // The id must exist under source and must be a TextView. The quoted string names the field in
    // the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tvVendorName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_arrival_date, "field 'tvArrivalDate'", TextView.class);
    target.tvPartFineness = Utils.findRequiredViewAsType(source, R.id.tv_part_fineness, "field 'tvPartFineness'", TextView.class);
    target.tvGuaranteedType = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_type, "field 'tvGuaranteedType'", TextView.class);
    target.tvGuaranteedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_period, "field 'tvGuaranteedPeriod'", TextView.class);
    target.tvPartCount = Utils.findRequiredViewAsType(source, R.id.tv_part_count, "field 'tvPartCount'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    target.tvDemandDesc = Utils.findRequiredViewAsType(source, R.id.tv_demand_desc, "field 'tvDemandDesc'", TextView.class);
    target.tvDemandBaseCode = Utils.findRequiredViewAsType(source, R.id.tv_demand_base_code, "field 'tvDemandBaseCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SparePartsDetailInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // afterward. This list must stay in step with the constructor.
    target.listView = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCity = null;
    target.tvNamePhone = null;
    target.tvVendorName = null;
    target.tvProductName = null;
    target.tvProductType = null;
    target.tvArrivalDate = null;
    target.tvPartFineness = null;
    target.tvGuaranteedType = null;
    target.tvGuaranteedPeriod = null;
    target.tvPartCount = null;
    target.tvDeadLine = null;
    target.tvDemandDesc = null;
    target.tvDemandBaseCode = null;
    target.tvCreateTime = null;
    target.tvAddress = null;
  }
}

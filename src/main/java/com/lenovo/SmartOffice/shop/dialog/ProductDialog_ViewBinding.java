/*
 * Fills the view fields of a ProductDialog by looking up each one by resource id in a source view,
 * and clears those same fields again when unbind is called. The one-argument constructor uses the
 * dialog window's decor view as the source, so the dialog's content must already be set. Each
 * required lookup throws if the id is not found, or if the view is not of the given class. The
 * description string passed with each lookup names the field in that error. After binding, the
 * dialog uses its fields directly, until unbind sets them back to null.
 */
package com.lenovo.SmartOffice.shop.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class ProductDialog_ViewBinding implements Unbinder {
    private ProductDialog target;

    public ProductDialog_ViewBinding(ProductDialog target) {
        // Delegates with the window's root view, so every id is searched in the whole dialog
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ProductDialog_ViewBinding(ProductDialog target, View source) {
        this.target = target;

        target.ibSkuClose = Utils.findRequiredViewAsType(source, R.id.ib_sku_close, "field 'ibSkuClose'", ImageButton.class);
        target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'tvSkuInfo'", TextView.class);
        target.tvSkuSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'tvSkuSellingPrice'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.ivSkuLogo = Utils.findRequiredViewAsType(source, R.id.iv_sku_logo, "field 'ivSkuLogo'", ImageView.class);
        target.tvSkuQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity_label, "field 'tvSkuQuantityLabel'", TextView.class);
        target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'tvSkuQuantity'", TextView.class);
        target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", TextView.class);
        target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", EditText.class);
        target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", TextView.class);
        target.mBtn_in_shop = Utils.findRequiredViewAsType(source, R.id.btn_in_shop, "field 'mBtn_in_shop'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", ZhyRecycleView.class);
        // This one uses the untyped lookup, so the field is a plain View and no class check is
        // made.
        target.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    }

    @Override
    public void unbind() {
        ProductDialog target = this.target;
        // Unbinding is one-shot: the reference is dropped before the fields are cleared, so a
        // second call throws here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibSkuClose = null;
        target.tvSkuInfo = null;
        target.tvSkuSellingPrice = null;
        target.btnSubmit = null;
        target.ivSkuLogo = null;
        target.tvSkuQuantityLabel = null;
        target.tvSkuQuantity = null;
        target.btnSkuQuantityMinus = null;
        target.etSkuQuantityInput = null;
        target.btnSkuQuantityPlus = null;
        target.mBtn_in_shop = null;
        target.mRecycleView = null;
        target.ll_parent = null;
    }
}

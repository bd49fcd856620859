/*
 * Lets the user edit a budget range: a lower and upper price, a tax choice and a public-or-not
 * choice. The activity is seeded from an optional serializable "bean" extra. When confirmed, it
 * packs the inputs into a PriceRangeBean and posts it through ZhyEvent under the key passed in the
 * "tag" extra, so the caller needs both extras to receive it. The two selector rows store each
 * choice's display name as text and its id as the view's tag; both are read back when the result
 * is built.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.SingleSelectUtils;

import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.Serializable;

@ZhyView(R.layout.activity_price_range)
public class PriceRangeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_lower)
    EditText etLower;
    @BindView(R.id.et_higher)
    EditText etHigher;
    @BindView(R.id.m_tax)
    TextView mTax;
    @BindView(R.id.m_overt)
    TextView mOvert;


    /**
     * The defaults are applied first so an incoming bean can overwrite them. With no bean the tax
     * tag is empty and the visibility shows "公开" with tag "1".
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("预算区间");
        tv_right.setVisibility(View.VISIBLE);
        mTax.setTag("");
        PriceRangeBean bean = (PriceRangeBean) getIntent().getSerializableExtra("bean");
        mOvert.setText("公开");
        mOvert.setTag("1");
        if (bean != null) {
            etLower.setText(bean.getPrice1());
            etHigher.setText(bean.getPrice2());
            mTax.setText(bean.getTax());
            mTax.setTag(bean.getTax_code());
            mOvert.setText(bean.getOvert());
            mOvert.setTag(bean.getOvert_code());
        }
        // The incoming bean is posted back on the same tag as soon as the screen opens. With no
        // "bean" extra the posted value is null.
        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), bean);


        // One filter array is shared by both price fields, so they apply the same input rules.
        InputFilter[] inputFilter = new InputFilter[]{new CashierInputFilter()};
        etLower.setFilters(inputFilter);
        etHigher.setFilters(inputFilter);
    }


    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }


    /**
     * Confirms only when lower ≤ upper as parsed by MathUtils.getDouble. For example, "200" and
     * "100" shows a toast and stays open, while equal values pass. The result is posted on the
     * caller's tag before the screen closes.
     */
    @OnClick(R.id.tv_right)
    void tvRight() {
        if (MathUtils.getDouble(etLower.getText().toString().trim()) > MathUtils.getDouble(etHigher.getText().toString().trim())) {
            toast("下限不能大于上限");
            return;
        }
        // Tags are turned into strings with + "", so the codes carry ids set by the selectors or
        // loaded from the bean.
        PriceRangeBean bean = new PriceRangeBean(etLower.getText().toString().trim(), etHigher.getText().toString().trim(), mTax.getText().toString().trim(), mTax.getTag() + "", mOvert.getText().toString().trim(), mOvert.getTag() + "");
        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), bean);
        finish();
    }

    /**
     * The chosen option's name becomes the visible text and its id the tag read back in tvRight.
     */
    @OnClick(R.id.rl_withTax)
    void rlWithTax() {
        SingleSelectUtils.show(mActivity, "是否含税", Constant.getTaxList(), bean -> {
            mTax.setText(bean.getName());
            mTax.setTag(bean.getId() + "");
        });
    }

    @OnClick(R.id.rl_overt)
    void rlOvert() {
        SingleSelectUtils.show(mActivity, "是否公开预算", Constant.getOvertList(), bean -> {
            mOvert.setText(bean.getName());
            mOvert.setTag(bean.getId() + "");
        });
    }

    /**
     * Serializable so it can travel both as an intent extra and as the event payload. Prices are
     * kept as the raw trimmed text rather than numbers.
     */
    public static class PriceRangeBean implements Serializable {
        private String price1;
        private String price2;
        private String tax;
        private String tax_code;
        private String overt;
        private String overt_code;

        /**
         * This constructor leaves overt and overt_code null; getOvert_code still returns "" for
         * them, but getOvert returns null.
         */
        public PriceRangeBean(String price1, String price2, String tax, String tax_code) {
            this.price1 = price1;
            this.price2 = price2;
            this.tax = tax;
            this.tax_code = tax_code;
        }

        public PriceRangeBean(String price1, String price2, String tax, String tax_code, String overt, String overt_code) {
            this.price1 = price1;
            this.price2 = price2;
            this.tax = tax;
            this.tax_code = tax_code;
            this.overt = overt;
            this.overt_code = overt_code;
        }

        public String getPrice1() {
            return price1;
        }

        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public String getPrice2() {
            return price2;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getTax_code() {
            // Null codes read as "", so initView never sets a null tag on mTax.
            return tax_code == null ? "" : tax_code;
        }

        public void setTax_code(String tax_code) {
            this.tax_code = tax_code;
        }

        public String getOvert() {
            return overt;
        }

        public void setOvert(String overt) {
            this.overt = overt;
        }

        public String getOvert_code() {
            return overt_code == null ? "" : overt_code;
        }

        public void setOvert_code(String overt_code) {
            this.overt_code = overt_code;
        }
    }
}

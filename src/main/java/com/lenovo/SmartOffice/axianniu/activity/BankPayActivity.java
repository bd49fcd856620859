/*
 * Shows the payment details a user needs for a bank transfer. initView reads the order identifiers
 * and price from the launching intent, shows a loading view and posts the identifiers to the
 * server. When the reply has code "1", its data is parsed into bank account details that fill the
 * text fields, and the message is split into extra hint lines. The loading view returns to content
 * on success and on error alike.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.BankInfoBean;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_bank_pay)
public class BankPayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_hint_info)
    LinearLayout llHintInfo;
    @BindColor(R.color.color_hint)
    int color_999999;

    /**
     * These four identifiers are read from intent extras in initView and sent as request
     * parameters; any extra that is absent stays null.
     */
    private String type;
    private String demandBaseId;
    private String payId;
    private String bidRuId;

    @OnClick(R.id.iv_left)
    void ivLeft() {//返回
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("支付");
        type = getIntent().getStringExtra("type");
        demandBaseId = getIntent().getStringExtra("demandBaseId");
        payId = getIntent().getStringExtra("payId");
        bidRuId = getIntent().getStringExtra("bidRuId");
        // If the "mPrice" extra is absent, string concatenation shows the text "null" after the
        // currency sign.
        tvPrice.setText("￥" + getIntent().getStringExtra("mPrice"));
        // The loading view stays up until one of the request callbacks switches back to the
        // content view.
        mLoadView.showLoadingView();
        // Must come after the extras are read, because the request parameters are built from those
        // fields.
        getBankAccountInfo();
    }

    private void getBankAccountInfo() {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean object, String result) {
                mLoadView.showContentView();
                // Only code "1" counts as success; any other code shows the server message as a
                // toast and leaves the fields as laid out.
                if ("1".equals(object.getCode())) {
                    // The data object is turned back into a string and parsed again into the typed
                    // bean.
                    BankInfoBean bean = GsonUtils.getJsonToObj(object.getData().toString(),
                            new TypeToken<BankInfoBean>() {
                            });
                    tvOrderCode.setText(bean.demandBaseCode);
                    tvBankCode.setText(bean.bankAccount);
                    tvShopName.setText(bean.accountName);
                    tvBankName.setText(bean.bankAddress);
                    // each "@"-separated part of the message becomes one hint line
                    String[] split = bean.msg.split("@");
                    // For example, "a@b" gives two lines and "a@@b" gives three, the middle one
                    // empty, because split keeps inner empty parts and drops trailing ones.
                    for (String data : split) {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The 14 dp gap is converted to pixels for the current screen density.
                        params.topMargin = DpUtils.dp2px(mContext, 14);
                        tv.setLayoutParams(params);
                        tv.setTextColor(color_999999);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tv.setText(data);
                        // Each line is appended after any children the container already has.
                        llHintInfo.addView(tv);
                    }
                } else {
                    toast(object.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                // A failed request shows no message, and the fields keep their layout defaults.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/getBankAccountInfo", TAG,
                new HttpParamsUtils("获取银行账户信息")
                        .put("type", type)
                        .put("payId", payId)
                        .put("bidRuId", bidRuId)
                        .put("demandBaseId", demandBaseId));
    }
}

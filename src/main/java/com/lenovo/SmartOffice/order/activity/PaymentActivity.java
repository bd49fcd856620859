/*
 * Shows the amount for one order, lets the user pick WeChat Pay or Alipay, and starts payment for
 * the order through the CPCNPay SDK. initView fills the two-entry method list and reads the
 * optional "type" extra. The pay button calls payinfo1, which posts the order id and a PayType
 * taken from mPosition, then hands the returned QRAuthCode to the matching CPCNPay call. Results
 * that reach payCallBack run is_pay, which asks the server whether the order is paid and shows a
 * dialog leading either to the order list or to another attempt. mPosition is the selection state
 * shared by the list adapter and the request code.
 */
package com.lenovo.SmartOffice.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseShopBean;
import com.lenovo.SmartOffice.bean.PaymentBean;
import com.lenovo.SmartOffice.bean.PaymentTypeBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.pay.PayCallBack;
import com.lenovo.SmartOffice.utils.pay.WXPayUtils;
import com.lenovo.SmartOffice.utils.pay.ZFBPayUtils;
import com.lenovo.thinkplus.utils.JsonUtils;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_payment)
public class PaymentActivity extends BaseActivity implements PayCallBack {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_price)
    TextView mPrice;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    /**
     * Payment options in display order; the list index is what mPosition holds, so index 0 is
     * WeChat Pay and 1 is Alipay.
     */
    private List<PaymentTypeBean> mDatList = new ArrayList<>();
    private RecyclerBaseAdapter<PaymentTypeBean> mAdapter;

    /**
     * Index of the selected option in mDatList, starting at 0 so the first row is marked on entry;
     * it is read when each request is built and on every row redraw.
     */
    private int mPosition = 0;
    /**
     * Stays "0" unless the intent carries a "type" extra; only the value "1" changes behaviour,
     * making either way of leaving open the order list first.
     */
    private String type="0";

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("支付");
        // The order of these two adds fixes the index-to-method mapping that mPosition and the
        // PayType choice in payinfo1 rely on.
        mDatList.add(new PaymentTypeBean(R.mipmap.wxpay, "微信支付", true));
        mDatList.add(new PaymentTypeBean(R.mipmap.alipay, "支付宝支付", false));
        mPrice.setText(getIntent().getStringExtra("price"));
        if (getIntent().hasExtra("type")){
            type=getIntent().getStringExtra("type");
        }
        showData();
    }

    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // Constant-first equals keeps this false, with no exception, whatever type holds.
                if ("1".equals(type)){
                    startActivity(new Intent(mActivity,ShopOrderActivity.class));
                }
                finish();
                break;
            case R.id.m_btn:
               payinfo1();
                break;
        }
    }

    private void payinfo() {
        mLoadView.showLoadingView();
        (new HttpPostLX<PaymentBean>(mActivity, PaymentBean.class, new HttpPostLX.IPostCallBack<PaymentBean>() {
            @Override
            public void success(PaymentBean paymentBean, String response) {
                if (!"success".equals(paymentBean.getStatus()))
                    return;
                //[0微信 1支付宝]
                if (mPosition == 0) {
                    WXPayUtils.getInstance().startWxPay(mActivity, paymentBean.getData().getAppid(), paymentBean.getData().getPartnerid(), paymentBean.getData().getPrepayid(), paymentBean.getData().getNoncestr(), "" + paymentBean.getData().getTimestamp(), "Sign=WXPay", paymentBean.getData().getSign(), PaymentActivity.this);
                } else if (mPosition == 1) {
                    ZFBPayUtils.getInstance().pay(mActivity, paymentBean.getData().getAlipay_code(), PaymentActivity.this);
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
            }
        })).post("https://shop-admin.example/api/v4/payment/wxapp_payment", TAG, new HttpParamsUtils("获取支付信息")
                .put("order_id", getIntent().getStringExtra("id"))
                .put("pay_code", mPosition == 0 ? "wxpay" : "alipay")
                .put("platform", "APP")
        );
    }

    /**
     * Sends the payment request for the order id from the intent; fixed fields are sent unchanged,
     * and PayType follows the current selection, so mPosition 1 sends "32" and any other value
     * sends "31". A non-"success" status returns with nothing shown; an error only hides the
     * loading view.
     */
    private void payinfo1() {
        (new HttpPostLX<PaymentBean>(mActivity, PaymentBean.class, new HttpPostLX.IPostCallBack<PaymentBean>() {
            @Override
            public void success(PaymentBean paymentBean, String response) {
                if (!"success".equals(paymentBean.getStatus()))
                    return;
                if (mPosition == 0) {
                    // For WeChat Pay the QRAuthCode string is parsed as JSON just to read its
                    // appId, and the same raw string is then passed whole to the SDK.
                    JSONObject jsonObject = JsonUtils.getJsonObject(paymentBean.getData().getQRAuthCode().toString());
                    CPCNPay.weixinPay(mActivity, jsonObject.get("appId").toString(), paymentBean.getData().getQRAuthCode());
                } else if (mPosition == 1) {
                    // The Alipay call takes the QRAuthCode unchanged, with null as its third
                    // argument.
                    CPCNPay.zhifubaoPay(mActivity, paymentBean.getData().getQRAuthCode(), null);
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
            }
        })).post("https://shop-admin.example/api/v5/zj/paymentApi", TAG, new HttpParamsUtils("支付")
                .put("PaymentWay", "80")
                .put("OrderNo", getIntent().getStringExtra("id"))
                .put("RedirectSource", "10")
                .put("PayWay", "46")
                .put("PayType", mPosition == 0 ? "31" : "32")
        );
    }

    /**
     * Asks the server for the order's paid state and decides from the raw response text rather
     * than the parsed bean, reading data.result as a Boolean.
     */
    private void is_pay() {
        mLoadView.showLoadingView();
        (new HttpPostLX<BaseShopBean>(mActivity, BaseShopBean.class, new HttpPostLX.IPostCallBack<BaseShopBean>() {
            @Override
            public void success(BaseShopBean shopBean, String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                Boolean result = data.getBoolean("result");
                mLoadView.showContentView();
                String content = "";
                if (result) {
                    content = "支付成功";
                } else
                    content = "支付失败,请重新支付";
                // Only the right-hand button acts: when paid it opens the order list and closes
                // this screen, otherwise it runs payinfo1 again with the current selection.
                dialog(content, new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        if (result) {
                            startActivity(new Intent(mActivity, ShopOrderActivity.class));
                            finish();
                        } else {
                            payinfo1();
                        }
                    }
                });

            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
            }
        })).post("https://shop-admin.example/api/v4/payment/is_pay", TAG, new HttpParamsUtils("支付结果查询")
                .put("order_id", getIntent().getStringExtra("id"))
        );
    }

    /**
     * Binds mDatList to the list; convert hides m_top_view on the first row only and shows the
     * selected icon on the row whose position equals mPosition.
     */
    private void showData() {
        mAdapter = new RecyclerBaseAdapter<PaymentTypeBean>(mActivity, mList, mDatList, R.layout.item_payment_lsit) {

            @Override
            public void convert(RecycleHolder holder, PaymentTypeBean paymentTypeBean, int position) {
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                ((ImageView) holder.getView(R.id.m_icon)).setImageDrawable(PaymentActivity.this.getDrawable(paymentTypeBean.image));
                holder.setText(R.id.m_name, paymentTypeBean.name);
                ((ImageView) holder.getView(R.id.m_select)).setImageDrawable(PaymentActivity.this.getDrawable(mPosition == position ? R.mipmap.payment_sel : R.mipmap.payment_type_unselected));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, PaymentTypeBean paymentTypeBean, int position) {
                // Tapping the row that is already selected returns here, so nothing is redrawn.
                if (mPosition == position) {
                    return;
                }
                mPosition = position;
                // All rows are redrawn so the old row loses its mark and the new row gains it.
                notifyDataSetChanged();
            }
        };
        mList.setAdapter(mAdapter);
    }

    @Override
    public void payCallBack(CallBackType callBackType) {

        // Success, error and cancel all hide the loading view and run is_pay, so the dialog text
        // comes from the server's answer and not from the SDK's result.
        switch (callBackType) {
            case success:
                Log.e("12345678987654321", "");
                mLoadView.showContentView();
                is_pay();

                break;
            case error:
                mLoadView.showContentView();
                is_pay();
                break;
            case cancel:
                mLoadView.showContentView();
                is_pay();

                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors the title-return button; returning true consumes the back key so the superclass
        // does not handle it again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if ("1".equals(type)){
                startActivity(new Intent(mActivity,ShopOrderActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}

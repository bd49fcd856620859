/*
 * Lets the user pick a way to pay for one payment record and then starts that payment. initView
 * reads the price and the ids from the launching intent and fills a three-row list. checkedPos
 * records the choice: 0 and 1 request pay data and pass the reply to ZFBPayUtils or WXPayUtils,
 * while 2 and 1000 open BankPayActivity. The result comes back in one of two ways. Either
 * payCallBack reports it and sets hasCallBack, or a later onResume with no callback asks the
 * server for the payment status. Both success paths post refresh events and finish.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.PayInfoBean;
import com.lenovo.SmartOffice.bean.PaymentTypeBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.pay.PayCallBack;
import com.lenovo.SmartOffice.utils.pay.WXPayUtils;
import com.lenovo.SmartOffice.utils.pay.ZFBPayUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * Registers itself as the PayCallBack for both payment utilities, so payCallBack receives their
 * outcome.
 */
@ZhyView(R.layout.activity_payment_type)
public class PaymentTypeActivity extends BaseActivity implements PayCallBack {
    @BindView(R.id.tv_type_commit)
    TextView tvTypeCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Row order is significant: a row's index is the value stored in checkedPos, and tvTypeCommit
     * maps indices 0, 1 and 2 to specific actions.
     */
    ArrayList<PaymentTypeBean> list = new ArrayList<>();
    ZhyCommonAdapter<PaymentTypeBean> adapter;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.listView)
    MyListView listView;
    /**
     * Holds 0 to 2 for a list row, or 1000 for the separate offline bank row. It starts at 0 to
     * match the first row, which is created already checked.
     */
    int checkedPos = 0;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_no_bank_pay_hint)
    TextView tvNoBankPayHint;
    private String mPayInfoId;
    private String mPrice;
    private String demandBaseId;
    /**
     * Set only by the delayed success branch of payCallBack. While it is false, every onResume
     * after the first one queries the payment status.
     */
    boolean hasCallBack = false;
    private String offlineBankPay;
    private String bidRuId;

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @OnClick(R.id.tv_type_commit)
    void tvTypeCommit() {
        // Index 0 sends payType "1" and index 1 sends "2". getPayData also uses that same string
        // to pick the payment utility.
        if (checkedPos == 0) {
            getPayData("1");
        } else if (checkedPos == 1) {
            getPayData("2");
        } else if (checkedPos == 2) {
            // The list's bank row and the offline row (1000) start the same screen with the same
            // extras; only the "type" extra differs, "1" versus "2".
            Intent intent = new Intent(mActivity, BankPayActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("demandBaseId", demandBaseId);
            intent.putExtra("payId", mPayInfoId);

            intent.putExtra("bidRuId", bidRuId);
            intent.putExtra("mPrice", mPrice);
            startActivity(intent);

        } else if (checkedPos == 1000) {
            Intent intent = new Intent(mActivity, BankPayActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("demandBaseId", demandBaseId);
            intent.putExtra("payId", mPayInfoId);

            intent.putExtra("bidRuId", bidRuId);
            intent.putExtra("mPrice", mPrice);
            startActivity(intent);
        }
    }

    /**
     * Leaves the loading view up after a successful request. It is cleared later by payCallBack or
     * by a status query. When the server code is not "1", the content view comes back and the
     * server message is shown as a toast.
     */
    private void getPayData(final String type) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, PayInfoBean.class, new HttpPost.IPostCallBack<PayInfoBean>() {
            @Override
            public void success(PayInfoBean bean, String result) {
                if ("1".equals(bean.getCode())) {
                    if ("1".equals(type)) {
                        // For payType "1", the msg field of the reply is passed as the payment
                        // string rather than shown to the user.
                        ZFBPayUtils.getInstance().pay(mActivity, bean.getMsg(), PaymentTypeActivity.this);
                    } else {
                        // The numeric timestamp is turned into a string by concatenating it with
                        // "". The package value is always the fixed "Sign=WXPay".
                        WXPayUtils.getInstance().startWxPay(mActivity, bean.getData().getAppid(), bean.getData().getPartnerid(), bean.getData().getPrepayid(), bean.getData().getNoncestr(), bean.getData().getTimestamp() + "", "Sign=WXPay", bean.getData().getSign(), PaymentTypeActivity.this);

                    }
                } else {
                    mLoadView.showContentView();
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                // A network error restores the screen without any message.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/appPay/pay", TAG, new HttpParamsUtils("获取支付信息")
                .put("payId", mPayInfoId)
                .put("payType", type));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("支付");
        mPrice = getIntent().getStringExtra("price");
        // The default label matches the default selection, row 0.
        tvTypeCommit.setText("支付宝支付￥" + mPrice);
        mPayInfoId = getIntent().getStringExtra("payInfoId");
        demandBaseId = getIntent().getStringExtra("demandBaseId");

        offlineBankPay = getIntent().getStringExtra("offlineBankPay");
        bidRuId = getIntent().getStringExtra("bidRuId");
        tvMoney.setText("￥" + mPrice);

        // An offlineBankPay value of "1" enables the offline row: normal icon and hidden hint. Any
        // other value, including a missing extra, shows the grey icon and the hint, and
        // llBankPayOffline then ignores clicks.
        ivIcon.setImageResource("1".equals(offlineBankPay)?R.mipmap.bankpay:R.mipmap.bankpay_grag);
        tvNoBankPayHint.setVisibility("1".equals(offlineBankPay)?View.GONE:View.VISIBLE);


        // Only the first row starts checked, which keeps the flags consistent with checkedPos 0.
        list.add(new PaymentTypeBean(R.mipmap.alipay, "支付宝支付", true));
        list.add(new PaymentTypeBean(R.mipmap.wxpay, "微信支付", false));
        list.add(new PaymentTypeBean(R.mipmap.bankpay, "银行转账", false));


        adapter = new ZhyCommonAdapter<PaymentTypeBean>(mActivity, list, R.layout.item_payment_type, false) {
            @Override
            public void convert(ZhyViewHolder holder, PaymentTypeBean paymentTypeBean, int position) {
                ImageView img = holder.getView(R.id.iv_icon);
                TextView name = holder.getView(R.id.tv_name);
                ImageView checked = holder.getView(R.id.iv_checked);

                // Each row is redrawn from its bean, so changing the checked flags and calling
                // notifyDataSetChanged is all that is needed to move the tick.
                img.setImageResource(paymentTypeBean.image);
                name.setText(paymentTypeBean.name);
                checked.setImageResource(paymentTypeBean.checked ? R.mipmap.payment_type_selected : R.mipmap.payment_type_unselected);

            }
        };
        listView.setAdapter(adapter);

    }

    @OnItemClick(R.id.listView)
    void listView(int pos) {
        // Skips clearing the old row when the previous choice was the offline row. With three
        // rows, a checkedPos of 1000 fails the test 1000 <= 2, which avoids an out-of-range get.
        if (checkedPos <= list.size() - 1) {
            list.get(checkedPos).checked = false;
        }
        list.get(pos).checked = true;
        checkedPos = pos;
        // The button label becomes the row name plus the price, so it always names the method that
        // tvTypeCommit will use.
        tvTypeCommit.setText(list.get(pos).name + "￥" + mPrice);
        adapter.notifyDataSetChanged();

        // Clears the offline row's tick, but only when that row is enabled.
        if ("1".equals(offlineBankPay))ivChecked.setImageResource(R.mipmap.payment_type_unselected);
    }

    /**
     * Counts resumes so that the first onResume, which comes right after creation, triggers no
     * status query.
     */
    int count = 0;

    @Override
    public void onResume() {
        super.onResume();
        // On returning from a payment app without a callback, query the payment status
        if (count > 0) {
            if (!hasCallBack) {
                getPayStatus();
            }
        } else {
            count++;
        }
    }

    /**
     * Asks the server for the status of mPayInfoId. Only a reply code of "1" together with a
     * payStatus of "1" leads to the success toast, the events and finish. Any other result leaves
     * the user on this screen.
     */
    private void getPayStatus() {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String result) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    // The data field is turned back into a string and parsed again as PayInfoBean.
                    // A parse that gives null stops the handler silently.
                    PayInfoBean info = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<PayInfoBean>() {
                    });
                    if (info == null) return;
                    if ("1".equals(info.getPayStatus())) {
                        toast("支付成功");
                        // The first event's key comes from the "tag" intent extra, so the caller
                        // chooses who gets refreshed.
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                        ZhyEvent.newInstance().post("Spare_Parts_Quoted_Price_Refresh", "FINISH");
                        ZhyEvent.newInstance().post("Spare_Parts_Quoted_Price_Refresh_First", "FINISH");
                        finish();
                    }
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/appPay/getPayStatus", TAG, new HttpParamsUtils("获取支付状态")
                .put("payId", mPayInfoId));
    }

    @Override
    public void payCallBack(CallBackType type) {
        switch (type) {
            case success:
                // Success is handled after a delay of 1000 ms. If the activity is destroyed during
                // that delay, the runnable returns without touching views or posting events.
                new Handler().postDelayed(() -> {
                    if (mIsDestroy) return;
                    mLoadView.showContentView();
                    hasCallBack = true;
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    ZhyEvent.newInstance().post("Spare_Parts_Quoted_Price_Refresh", "FINISH");
                    ZhyEvent.newInstance().post("Spare_Parts_Quoted_Price_Refresh_First", "FINISH");
                    finish();
                }, 1000);
                break;
            case error:
                mLoadView.showContentView();
                toast("支付失败");
                break;
            case cancel:
                mLoadView.showContentView();
                break;
        }
    }


    /**
     * Selects the offline bank row, marked by 1000 so it can't clash with a list index. It
     * unchecks every list row, and does nothing unless offlineBankPay is "1".
     */
    @OnClick(R.id.ll_bank_pay_Offline)
    void llBankPayOffline(){
        if ("1".equals(offlineBankPay)) {
            checkedPos = 1000;
            ivChecked.setImageResource(R.mipmap.payment_type_selected);
            tvTypeCommit.setText("银行转账￥"+mPrice);
            for (PaymentTypeBean bean : list) {
                bean.checked = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

}

/*
 * Lets the user enter the SMS code sent to their reserved phone and confirm a bank-card binding.
 * initView starts a 60-second countdown shown in the chronometer. Confirming posts JSON with the
 * entered code, the TxSN passed in as the "ImageCollectionTxSN" extra, and a fixed VerifyWay of
 * "10". A result code of 0, or a null response, opens the account-info form and forwards any
 * goods_id extra. Any other result code shows the server message.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.MyRewardsBean;
import com.lenovo.SmartOffice.url.HttpPostShop;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.HashMap;
import java.util.Map;

@ZhyView(R.layout.activity_phone_verification)
public class PhoneVerificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_input_verification)
    EditText et_input_verification;
    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_confirm)
    SuperTextView btn_confirm;
    @BindView(R.id.chronometer)
    Chronometer chronometer;

    private MyRewardsBean.DataBean.SelfBean mBean;


    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText("预留手机验证");
        // Remaining seconds = (60000 - elapsed ms) / 1000 with integer truncation. For example,
        // 15,400 ms elapsed gives 44,600 ms, shown as 44.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {   //计时器
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();   //计时开始后经过的毫秒数
                int time2 = (int) (1000 * 60 - time);// 60秒倒计时剩余的毫秒数

                time2 = time2 / 1000;

                chronometer.setText(time2 + "");
                // At zero the ticking stops and the view is hidden, with its text reset.
                if (time2 <= 0) {
                   chronometer.stop();
                   chronometer.setVisibility(View.INVISIBLE);
                   chronometer.setText("发送验证码");
                }
            }
        });
        // Counts from the chronometer's base, which Android sets when the widget is created, so
        // the countdown starts right away.
        chronometer.start();//计时开始
    }

    private void cardBindingConfirmation() {
        Map<String, Object> map = new HashMap<>();
        map.put("VerifyWay", "10");
        map.put("SMSCode", et_input_verification.getText().toString());
        // The transaction serial comes from the screen that launched this one; if the extra is
        // absent, the value sent is null.
        map.put("TxSN", getIntent().getStringExtra("ImageCollectionTxSN"));

        new HttpPostShop<>(mActivity, BaseBean.class, new HttpPostShop.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                if (baseBean != null) {
                    // Result code 0 moves on to the account-info form; any other code only shows
                    // the message, and the user stays here.
                    if (baseBean.getResultCode() == 0) {
                        Intent intent = new Intent(PhoneVerificationActivity.this, AddOpeningAccountInfoActivity.class);
                        if (getIntent().hasExtra("goods_id")) {
                            intent.putExtra("goods_id", getIntent().getStringExtra("goods_id"));
                        }
                        startActivity(intent);
                    } else {
                        toast(baseBean.getResultMsg() + "");
                    }
                } else {
                    Intent intent = new Intent(PhoneVerificationActivity.this, AddOpeningAccountInfoActivity.class);
                    if (getIntent().hasExtra("goods_id")) {
                        intent.putExtra("goods_id", getIntent().getStringExtra("goods_id"));
                    }
                    startActivity(intent);
                }

            }

            @Override
            public void error(String s) {
                if (mIsDestroy) {
                    return;
                }
            }
        }).postJson("https://shop.example/api/v5/zj/cardBindingConfirmation", TAG, map, new HttpParamsUtils("绑定银行卡查询"));
    }


    @Override
    public void initListener() {
        super.initListener();
    }


    /**
     * Acts as both the View.OnClickListener method and the ButterKnife handler for the three bound
     * ids.
     */
    @Override
    @OnClick({R.id.iv_left, R.id.chronometer, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.chronometer:
                // Restarts ticking without resetting the base, so remaining time is still measured
                // from the original start.
                chronometer.start();
                break;
            case R.id.btn_confirm:
                cardBindingConfirmation();
                break;
        }
    }

}

/*
 * The second step of adding a card: it shows the masked phone number, starts the 60-second resend
 * countdown, and submits the typed SMS code with the "sms_tag" from the first step as uniqueId.
 * When binding succeeds it posts "FINISH" to the add screen and "REFRESH" to "MyBankCardActivity",
 * then closes. The resend link calls send, which restarts the countdown after a successful
 * response. mSmsTag is shared state: it is set from the intent and may be replaced by send before
 * verify reads it.
 */
package com.lenovo.SmartOffice.my.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.http.HttpPostLX;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_my_bank_card_verify)
public class MyBankCardVerifyActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView ivLeft;

    @BindView(R.id.m_title)
    TextView tvTitle;

    @BindView(R.id.m_phone)
    TextView mPhone;

    @BindView(R.id.m_send)
    TextView mSend;

    @BindView(R.id.m_ok)
    SuperTextView mOk;

    @BindView(R.id.m_code)
    EditText mCode;

    private ProgressDialog mProgressDialog;

    /**
     * Taken from the stored user profile; used for masking and by the first resend request.
     */
    private String mMoble;

    /**
     * The server data from the first bind-card step, sent back as uniqueId in verify.
     */
    private String mSmsTag;

    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("身份验证");
        mSmsTag = getIntent().getStringExtra("sms_tag");
        mMoble = mUserInfo.getUserBean().getPhone();
        // Keeps the first three and the characters at positions 7 to 10. For example,
        // "12345678901" gives "123" + "****" + "8901". Anything after index 10 is dropped. A
        // number shorter than 11 characters leaves the layout text unchanged.
        if (mMoble.length() >= 11) {
            String s1 = mMoble.substring(0, 3);
            String s2 = mMoble.substring(7, 11);
            String masked = s1 + "****" + s2;
            mPhone.setText("需身份验证，验证码已发送至手机号" + masked);
        }

        // Starting right away disables resend for the first 60 seconds.
        timer.start();
    }


    @OnClick({R.id.m_ok, R.id.m_send, R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_ok:
                // A code that is empty after trimming gets a toast, and no request is sent.
                if ("".equals(mCode.getText().toString().trim())) {
                    toast("请输入短信验证码");
                    return;
                }
                verify();
                break;
            case R.id.m_send:
                send();
                break;
            case R.id.m_title_return:
                finish();
                break;
        }
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The field is initialized before initView runs, so
     * it is non-null when started.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // mIsDestroy comes from BaseActivity; once it is set, ticks cancel the countdown
            // instead of touching views.
            if (mIsDestroy) {
                if (timer != null) {
                    timer.cancel();
                }
            } else {
                // Integer division floors the remaining time, so 59987 ms shows "59s".
                mSend.setText(millisUntilFinished / 1000 + "s");
                mSend.setTextColor(0xff8e8e93);
                mSend.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the resend label and colour and re-enables the link.
            mSend.setText("重新发送");
            mSend.setTextColor(0xff576b95);
            mSend.setEnabled(true);
        }
    };


    /**
     * A resultCode of -1 toasts the server message and stays on this screen. Any other code counts
     * as success.
     */
    private void verify() {
        mLoadView.showLoadingView();
        new HttpPostLX<BaseBean>(mActivity, BaseBean.class, new HttpPostLX.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                if (bean.getResultCode() == -1) {
                    toast(bean.getResultMsg());
                    return;
                }
                // The add screen closes through its "FINISH" listener before this screen finishes.
                ZhyEvent.newInstance().post(MyBankCardAddActivity.TAG,"FINISH");
                ZhyEvent.newInstance().post("MyBankCardActivity","REFRESH");
                toast("添加成功");
                finish();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://www.trade-portal.example/yundt-application-trade-core/api/v1/yundt/commission/bind_card", TAG, new HttpParamsUtils("验证验证码").put("uniqueId",
                mSmsTag)
                .put("code", mCode.getText().toString().trim()));
    }

    /**
     * Issues two requests one after the other, each showing the loading view. The first sends only
     * the phone number. The second repeats the first step's request using the fields from the
     * launching intent. Each success can restart the countdown.
     */
    private void send() {
        mLoadView.showLoadingView();
        new HttpPostLX<BaseBean>(mActivity, BaseBean.class, new HttpPostLX.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // For this request a code of "0" toasts the message and skips updating the tag.
                if ("0".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                // Replaces the uniqueId that verify will send.
                mSmsTag = bean.getData() + "";
                timer.start();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://www.trade-portal.example/yundt-application-trade-core/api/v1/yundt/commission/bind_card_sms", TAG, new HttpParamsUtils("发送验证码").put("mobile", mMoble));

        mLoadView.showLoadingView();
        new HttpPostLX<BaseBean>(mActivity, BaseBean.class, new HttpPostLX.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // This request uses resultCode -1 to signal failure, as the first step does.
                if (bean.getResultCode() == -1){
                    toast(bean.getResultMsg());
                    return;
                }
                timer.start();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://www.trade-portal.example/yundt-application-trade-core/api/v1/yundt/commission/bind_card_sms", TAG,new HttpParamsUtils("添加银行卡第一步").put("cardNo",
                getIntent().getStringExtra("cardNo")).put("identityNo", getIntent().getStringExtra("identityNo"))
        .put("realName", getIntent().getStringExtra("realName")).put("mobile", getIntent().getStringExtra("mobile")));
    }

}

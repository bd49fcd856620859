/*
 * First step of changing the account phone number: it shows the stored phone, sends a verification
 * SMS to it, and checks the code the user types. A successful send starts a 60-second countdown
 * that keeps the send button disabled. A successful check opens UpdateNewAccountActivity, passing
 * this screen's tag and forwarding the "tag1" extra this screen was started with. Both requests
 * show the loading view until a reply or error arrives. The screen closes on a "FINISH" event
 * under its tag and cancels the countdown when destroyed.
 */
package com.lenovo.SmartOffice.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_update_account)
public class UpdateAccountActivity extends BaseActivity {

    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Counts down 60 s in 1 s steps, and each tick shows the whole seconds left: 45300 ms left
     * shows "45s". onFinish re-enables the button as a resend button. The timer starts only after
     * a successful send, when the views are already bound.
     */
    CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setBackgroundResource(R.drawable.shape_gray_button_commit_16);
            tvCode.setTextColor(Color.WHITE);
            tvCode.setText(millisUntilFinished / 1000 + "s");
            tvCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvCode.setBackgroundResource(R.drawable.shape_red_button_commit_16);
            tvCode.setTextColor(Color.WHITE);
            tvCode.setText("重新发送");
            tvCode.setEnabled(true);
        }
    };


    @Override
    public void initView(Bundle bundle) {
        tvPhone.setText(UserInfoUtils.getInstans(mContext).getUserBean().getPhone());
    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @OnClick(R.id.tv_code)
    void tvCode() {
        MobclickAgent.onEvent(mActivity,"UpdateAccountActivity_Get_Code");
        getCode();
    }

    private void getCode() {
        // Both success and error switch back to the content view.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String tag) {
                mLoadView.showContentView();
                if ("1".equals(result.getCode())) {
                    toast("发送成功");
                    // The countdown starts only when the server answers with code "1"; any other
                    // code shows the server message and leaves the button usable.
                    mTimer.start();
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String tag) {
                mLoadView.showContentView();
            }
        }).post("https://shop-api.example/message/sendSms", TAG,
                new HttpParamsUtils("发送验证码")
                        .put("mobile", UserInfoUtils.getInstans(mContext).getUserBean().getPhone()));
    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        MobclickAgent.onEvent(mActivity,"UpdateAccountActivity_Confirm");
        // Whitespace-only input counts as empty and the click does nothing, matching the grey
        // state set in etCode.
        if (etCode.getText().toString().trim().length() > 0) {
            checkMobile();
        }
    }

    @OnTextChanged(R.id.et_code)
    void etCode() {
        // Red with white text when the trimmed code is non-empty, grey with grey text (0xFF666666)
        // otherwise.
        tvCommit.setBackgroundResource(etCode.getText().toString().trim().length() > 0 ? R.drawable.shape_red_button_commit_16 : R.drawable.shape_gray_button_commit_16);
        tvCommit.setTextColor(etCode.getText().toString().trim().length() > 0 ? Color.WHITE : 0xFF666666);
    }

    private void checkMobile() {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String tag) {
                mLoadView.showContentView();
                if ("1".equals(result.getCode())) {
                    Intent intent = new Intent(mActivity, UpdateNewAccountActivity.class);
                    // tag2 carries this screen's tag, and tag1 is passed on unchanged, or as null
                    // if the caller set none.
                    intent.putExtra("tag2", TAG);
                    intent.putExtra("tag1", getIntent().getStringExtra("tag1"));
                    startActivity(intent);
                } else toast(result.getMsg());
            }

            @Override
            public void error(String tag) {
                mLoadView.showContentView();
            }
        }).post("https://shop-api.example/message/checkMobile", TAG,
                new HttpParamsUtils("检验验证码")
                        .put("code", etCode.getText().toString().trim())
                        .put("mobile", UserInfoUtils.getInstans(mContext).getUserBean().getPhone()));
    }


    @Override
    public void initListener() {
        super.initListener();
        // Lets a later screen close this one by posting "FINISH" to its tag.
        ZhyEvent.newInstance().register(TAG, msg -> {
            if (msg.equals("FINISH")) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after the activity is gone.
        mTimer.cancel();
        super.onDestroy();
    }
}

/*
 * Lets the user type a verification code for the phone number passed in the "phone" extra. The
 * presenter's init runs at start-up and again from the resend link, and the presenter drives the
 * screen through setPrompt, setCodeTime, setCodeErrorVisibity and calearCode. Each change in the
 * code view updates code, and a complete entry calls checkCode, which reads the entry through
 * getContent.
 */
package com.lenovo.thinkplus.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.SendPhoneCodePresenter;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.ISendPhoneCodeView;

public class SendPhoneCodeActivity extends BaseActivity<ISendPhoneCodeView, SendPhoneCodePresenter> implements ISendPhoneCodeView, View.OnClickListener {
    private EditText et_content;
    private VerificationCodeView codeView;
    /**
     * Holds the latest text from the code view; it stays null until the first change.
     */
    private String code;
    private TextView tv_sign_code_time;
    private TextView tv_phone;
    private TextView tv_code_error;

    @Override
    protected SendPhoneCodePresenter initPresenter() {
        return new SendPhoneCodePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_phone_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.txt_check_phone);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_content = (EditText) findViewById(R.id.et_content);
        codeView = (VerificationCodeView) findViewById(R.id.codeView);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_code_error = (TextView) findViewById(R.id.tv_code_error);
        tv_sign_code_time = (TextView) findViewById(R.id.tv_sign_code_time);
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        tv_sign_code_time.setOnClickListener(this);
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                code = content;
            }

            @Override
            public void onComplete(View view, String content) {
                // The code is stored before checkCode runs, so getContent returns the finished
                // entry.
                code = content;
                mPresenter.checkCode();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_code_time:
                // Resend makes the same init call as start-up.
                mPresenter.init();
                break;
        }

    }

    @Override
    public String getPhone() {
        // Returns an empty string when the "phone" extra is missing.
        return getBundle().getString("phone", "");
    }

    @Override
    public String getContent() {
        return code;
    }

    @Override
    public void setPrompt(String str) {
        tv_phone.setText(str);
    }

    @Override
    public void setCodeTime(int i) {
        // 0 ends the countdown, showing the highlighted prompt and making the link clickable; any
        // other value, for example 42, shows "42" followed by the countdown text and disables the
        // link, so no resend can be requested during the count.
        if (i == 0) {
            tv_sign_code_time.setText(StringUtils.highlight(getString(R.string.txt_click_send_code), getString(R.string.txt_click_send_code), "#FF3697FD", 0, 0));
            tv_sign_code_time.setEnabled(true);
        } else {
            tv_sign_code_time.setEnabled(false);
            tv_sign_code_time.setText(i + getString(R.string.txt_click_send_code_time));
        }
    }

    @Override
    public void setCodeErrorVisibity(boolean b) {
        // The boolean is mapped to a visibility constant by ViewUtils.getVisible.
        tv_code_error.setVisibility(ViewUtils.getVisible(b));

    }

    @Override
    public void calearCode() {
        codeView.setEmpty();
    }
}

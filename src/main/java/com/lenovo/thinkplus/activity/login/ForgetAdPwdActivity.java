/*
 * First step of a password reset: the user enters a phone number, may pick a country code, and
 * taps next. A text watcher enables the next button only while the entry passes
 * CommonUtils.isMobile. The presenter reads the number through getContent and closes the screen
 * through finshThis. The country picker is opened with request code 2000, and onActivityResult
 * shows the returned name in tv_phone_code.
 */
package com.lenovo.thinkplus.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.ForgetAdPwdPresenter;
import com.lenovo.thinkplus.utils.CommonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.IForgetAdPwdView;

public class ForgetAdPwdActivity extends BaseActivity<IForgetAdPwdView, ForgetAdPwdPresenter> implements IForgetAdPwdView, View.OnClickListener {
    private EditText et_content;
    private Button btn_next;
    private TextView tv_phone_code;
    private LinearLayout ll_phone_code;

    @Override
    protected ForgetAdPwdPresenter initPresenter() {
        return new ForgetAdPwdPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_ad_pwd;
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
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_phone_code = (TextView) findViewById(R.id.tv_phone_code);
        ll_phone_code = (LinearLayout) findViewById(R.id.ll_phone_code);
    }

    @Override
    public void initListeners() {
        btn_next.setOnClickListener(this);
        ll_phone_code.setOnClickListener(this);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips the check, so the button keeps the state set by the last
                // non-empty text; for example, deleting a valid number down to nothing leaves next
                // enabled.
                if (!TextUtils.isEmpty(s)) {
                    if (CommonUtils.isMobile(s.toString())) {
                        // Selected and enabled are switched together, so the button's look always
                        // matches whether it can be pressed.
                        btn_next.setSelected(true);
                        btn_next.setEnabled(true);
                    } else {
                        btn_next.setSelected(false);
                        btn_next.setEnabled(false);
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                mPresenter.next();
                break;
            case R.id.ll_phone_code:
                // The 2000 passed here must equal the request code that onActivityResult checks,
                // or the picked country is never shown.
                JumpActivityUtils.getInstance(mContext).jumpCountryActivity("code", 2000);
                break;
        }
    }

    @Override
    public String getContent() {
        // Returned untrimmed, exactly as typed, unlike the search text in CountryActivity.
        return et_content.getText().toString();
    }

    @Override
    public void finshThis() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled pick or a missing Intent is ignored and leaves the
        // label unchanged.
        if (resultCode == RESULT_OK && requestCode == 2000 && data != null) {
            String country = data.getStringExtra("country");
            tv_phone_code.setText(country);
        }

    }
}

/*
 * Collects a new password twice for the phone number in the "phone" extra. Tapping complete calls
 * the presenter's next, which reads the values through getPhone, getPwd and getAgainPwd and closes
 * the screen through finishActivity.
 */
package com.lenovo.thinkplus.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.SetPwdPresenter;
import com.lenovo.thinkplus.view.ISetPwdView;

public class SetPwdActivity extends BaseActivity<ISetPwdView, SetPwdPresenter> implements ISetPwdView, View.OnClickListener {
    private EditText et_pod;
    private EditText et_again_pod;
    private Button btn_complete;

    @Override
    protected SetPwdPresenter initPresenter() {
        return new SetPwdPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // Uses the same title string as the phone-check screens.
        tv_title.setText(R.string.txt_check_phone);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_pod = (EditText) findViewById(R.id.et_pwd);
        et_again_pod = (EditText) findViewById(R.id.et_again_pwd);
        btn_complete = (Button) findViewById(R.id.btn_complete);
    }

    @Override
    public void initListeners() {
        btn_complete.setOnClickListener(this);
    }

    @Override
    public String getPhone() {
        // Returns an empty string when the "phone" extra is missing.
        return getBundle().getString("phone", "");
    }

    @Override
    public String getPwd() {
        // Both password getters return the text untrimmed, exactly as typed.
        return et_pod.getText().toString();
    }

    @Override
    public String getAgainPwd() {
        return et_again_pod.getText().toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                mPresenter.next();
                break;
        }
    }
}

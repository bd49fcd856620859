/*
 * Screen for adding a remark to a client record. It is prefilled with the name and phone from the
 * intent and shows a live character count for the remark. The right-hand title view checks the
 * name and phone, then posts the remark. The intent's id and tag are kept for the request and for
 * the refresh events sent after a successful save. A failed save leaves the screen open with the
 * entered text.
 */
package com.lenovo.SmartOffice.client.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ClientRefreshPositionBean;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(value = R.layout.activity_add_remark)
public class AddRemarkActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_phone)
    EditText mPhone;
    @BindView(R.id.m_remark)
    EditText mRemark;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Record id from the intent extra "id", sent to the server as browsingId.
     */
    private String mId;
    @BindView(R.id.m_text_num)
    TextView mTextNum;

    /**
     * Event key from the intent extra "tag"; the calling screen receives the updated name and
     * phone under this key.
     */
    private String mTag;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("");
        mId = getIntent().getStringExtra("id");
        mTag = getIntent().getStringExtra("tag");
        mName.setText(getIntent().getStringExtra("name"));
        // Places the cursor after the prefilled name instead of at its start.
        mName.setSelection(mName.getText().toString().length());
        mPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    public void initListener() {
        super.initListener();
        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character of the whole remark, so 12 typed or pasted characters
                // show "12/100". The listener only updates this label.
                mTextNum.setText(s.toString().length() + "/100");
            }
        });
    }


    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);
                // Validation runs in order: a failing name check returns before the phone is
                // checked, and add() runs only when both checks pass.
                if (zhyTextUtils.isEmpty(mName, "请输入姓名/微信昵称")) {
                    return;
                }
                if (zhyTextUtils.isPhoneError(mPhone, "手机号不正确", "请输入手机号")) {
                    return;
                }
                add();
                break;
        }
    }

    private void add() {
        // The loading view stays up until one of the callbacks switches back to the content view.
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String responseData) {
                mLoadView.showContentView();
                // The server signals success with code "1". Any other code shows the server's
                // message and keeps the screen open.
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }
                toast("添加成功");
                // After saving, the detail screens are told to refresh and given the new name and
                // phone. The caller's tag gets the same data, then the remark list refreshes. The
                // screen finishes only after all five posts.
                ZhyEvent.newInstance().post("ClientDetailsActivity", "REFRESH");
                ZhyEvent.newInstance().post("ClientDetailsActivity", new ClientRefreshPositionBean(mName.getText().toString(), mPhone.getText().toString()));
                ZhyEvent.newInstance().post("ClientDetails2Activity", new ClientRefreshPositionBean(mName.getText().toString(), mPhone.getText().toString()));
                ZhyEvent.newInstance().post(mTag, new ClientRefreshPositionBean(mName.getText().toString(), mPhone.getText().toString()));
                ZhyEvent.newInstance().post("ClientRemarkFragment", "REFRESH");
                finish();

            }

            @Override
            public void error(String msg) {
                // Network or parsing failures restore the form and toast the message, leaving the
                // input in place for another try.
                mLoadView.showContentView();
                toast(msg);
            }
        }).post("https://shop.example/sjCase/addRemark", TAG, new HttpParamsUtils("添加备注")
                .put("name", mName.getText().toString())
                .put("mobile", mPhone.getText().toString())
                .put("remark", mRemark.getText().toString())
                .put("browsingId", mId));
    }
}

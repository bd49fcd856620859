/*
 * Edits a customer-service contact made up of name, phone and QQ number, seeded from intent
 * extras. Each row opens BusEnterTextEditActivity with this screen's TAG and a field key. Edited
 * text comes back through a ZhyEvent listener registered under the same string, which routes
 * InputTextBean content to the matching TextView by its TAG. The title's right button checks the
 * three fields in order, then save() posts them and finishes the screen on a success code.
 */
package com.lenovo.SmartOffice.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.InputTextBean;
import com.lenovo.SmartOffice.login.activity.BusEnterTextEditActivity;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 客服设置
 */
@ZhyView(R.layout.activity_server)
public class ServerActivity extends BaseActivity {

    /**
     * Keys shared by three things: the intent extras read in initView, the tag_type sent to the
     * editor, and the TAG values matched on returned InputTextBean events.
     */
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String QQ = "qq";
    /**
     * Sent as the editor's tag and as the request tag; its text equals the key the event listener
     * registers under.
     */
    public static final String TAG = "ServerActivity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_name_click)
    LinearLayout mNameClick;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_phone_click)
    LinearLayout mPhoneClick;
    @BindView(R.id.m_phone)
    TextView mPhone;
    @BindView(R.id.m_qq_click)
    LinearLayout mQqClick;
    @BindView(R.id.m_qq)
    TextView mQq;

    @Override
    public void initView(Bundle b) {
        mTitle.setText("客服设置");
        String mstrname = getIntent().getStringExtra(NAME);

        // The fields are filled only when a name extra is present; if name is absent, the phone
        // and QQ extras are ignored too.
        if (mstrname != null) {
            mName.setText(getIntent().getStringExtra(NAME));
            mPhone.setText(getIntent().getStringExtra(PHONE));
            mQq.setText(getIntent().getStringExtra(QQ));
        }


    }

    @Override
    public void initListener() {
        super.initListener();
        // Events that are not an InputTextBean, or whose TAG matches none of the three keys,
        // change nothing.
        ZhyEvent.newInstance().register("ServerActivity", o -> {
            if (o instanceof InputTextBean) {
                InputTextBean bean = (InputTextBean) o;
                switch (bean.getTAG()) {
                    case NAME:
                        mName.setText(bean.getContent());
                        break;
                    case PHONE:
                        mPhone.setText(bean.getContent());
                        break;
                    case QQ:
                        mQq.setText(bean.getContent());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_name_click, R.id.m_phone_click, R.id.m_qq_click, R.id.m_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                // While the loading view is shown, a second tap returns early and does not post
                // again.
                if (mLoadView.isShowLoad()) {
                    return;
                }
                // Checks stop at the first empty field and show that field's hint. For example, a
                // filled name with an empty phone shows 请填写正确的客服电话, and QQ is not checked.
                ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);
                //名字
                if (zhyTextUtils.isEmpty(mName, "请输入客服姓名")) {
                    return;
                }
                //客服电话
                if (zhyTextUtils.isEmpty(mPhone, "请填写正确的客服电话")) {
                    return;
                }
                //qq
                if (zhyTextUtils.isEmpty(mQq, "请填写客服QQ号码")) {
                    return;
                }
                save();
                break;
            case R.id.m_name_click:
                // Each row opens the editor with the current text, a hint and a limitTotal (15 for
                // name, 0 for phone, 10 for QQ), and tag_type carries the field key.
                Intent intent = new Intent(mActivity, BusEnterTextEditActivity.class);
                intent.putExtra("tag", TAG);
                intent.putExtra("tag_type", NAME);
                intent.putExtra("limitTotal", 15);
                intent.putExtra("content", mName.getText().toString());
                intent.putExtra("hint", "请输入客服姓名");
                startActivity(intent);
                break;
            case R.id.m_phone_click:
                intent = new Intent(mActivity, BusEnterTextEditActivity.class);
                intent.putExtra("tag", TAG);
                intent.putExtra("tag_type", PHONE);
                intent.putExtra("limitTotal", 0);
                intent.putExtra("content", mPhone.getText().toString());
                intent.putExtra("hint", "请填写正确的客服电话");
                startActivity(intent);
                break;
            case R.id.m_qq_click:
                intent = new Intent(mActivity, BusEnterTextEditActivity.class);
                intent.putExtra("tag", TAG);
                intent.putExtra("tag_type", QQ);
                intent.putExtra("limitTotal", 10);
                intent.putExtra("content", mQq.getText().toString());
                intent.putExtra("hint", "请填写客服QQ号码");
                startActivity(intent);
                break;
        }
    }

    /**
     * 保存客服信息
     */
    private void save() {
        // The loading view stays up until one of the two callbacks restores the content view.
        mLoadView.showLoadingView(500);
        HttpPost<BaseBean> baseBeanHttpPost = new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean res, String params) {
                mLoadView.showContentView();
                // Only response code "1" counts as success and closes the screen; any other code
                // leaves the form open and shows the server's message.
                if ("1".equals(res.getCode())) {
                    finish();
                } else {
                    toast(res.getMsg());
                }
            }

            @Override
            public void error(String error) {
                // On a request error the form becomes usable again, with no message shown.
                mLoadView.showContentView();
            }
        });
        // Values are trimmed before sending, so surrounding spaces are not saved.
        baseBeanHttpPost.post("https://shop.example/index/addOrUpdateCustomer", TAG, new HttpParamsUtils("保存客服信息").put("serviceName", mName.getText().toString().trim())
                .put("serviceMobile", mPhone.getText().toString().trim())
                .put("serviceQQ", mQq.getText().toString().trim()));
    }

}

/*
 * Collects personal details for opening an account and posts them with fixed UserType and
 * BusinessType values. On a zero result code it continues to the product detail screen when a
 * goods_id was passed in, and to MyRewardsActivity otherwise. A nonzero code shows the server's
 * message. The error callback only returns early after the activity is destroyed, so a network
 * error shows nothing. The next button starts the request, and the back icon finishes the screen.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.lenovo.SmartOffice.bean.MyRewardsBean;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.SmartOffice.url.HttpPostShop;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout comes from the ZhyView annotation; AddOpeningAccountInfoActivity_ViewBinding fills
 * the fields and forwards the two clicks.
 */
@ZhyView(R.layout.activity_add_opening_account_info)
public class AddOpeningAccountInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_identity_no)
    EditText et_identity_no;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.btn_next)
    SuperTextView btn_next;
    private MyRewardsBean.DataBean.SelfBean mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加开户信息");
    }

    /**
     * Every input is sent as typed with no local checks, so an empty field is posted as an empty
     * string.
     */
    private void openAccount() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("UserType", "11");
        maps.put("BusinessType", "10");
        maps.put("PhoneNumber", et_phone.getText().toString());
        maps.put("UserName", et_name.getText().toString());
        maps.put("CredentialNumber", et_identity_no.getText().toString());
        maps.put("IndAddress", et_address.getText().toString());
        maps.put("IndEmail", et_email.getText().toString());
        new HttpPostShop<>(mActivity, BaseBean.class, new HttpPostShop.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                if (null != baseBean) {
                    // Here the result code is compared as a number, 0 meaning success, unlike the
                    // string "0" check used for card binding.
                    if (baseBean.getResultCode() == 0) {
                        // An incoming goods_id sends the user to ShopDetailActivity with that id;
                        // without one, the user goes to MyRewardsActivity. This screen stays on
                        // the back stack either way.
                        if (getIntent().hasExtra("goods_id")) {
                            Intent intent = new Intent(AddOpeningAccountInfoActivity.this, ShopDetailActivity.class);
                            intent.putExtra("goods_id", getIntent().getStringExtra("goods_id"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(AddOpeningAccountInfoActivity.this, MyRewardsActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // The empty-string prefix keeps a null message from becoming a null
                        // argument to toast; it shows as "null".
                        AddOpeningAccountInfoActivity.this.toast("" + baseBean.getResultMsg());
                    }
                }
            }

            @Override
            public void error(String error) {

                if (mIsDestroy) {
                    return;
                }
            }
        }).postJson("https://shop-admin.example/api/v5/zj/openAccount", TAG, maps, new HttpParamsUtils("开户"));
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Handles only the back icon and the next button. The other bound views are inputs read when
     * the request is built.
     */
    @OnClick({R.id.iv_left, R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_next:
                openAccount();
                break;
        }
    }

}

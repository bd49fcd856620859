/*
 * Collects the holder's name, card number, branch and ID number, checks that each is filled in,
 * and sends them with the logged-in user's phone as the first bind-card request. On success it
 * opens MyBankCardVerifyActivity and passes it the server's data value as "sms_tag" along with the
 * same four fields. Clicks arrive through onViewClicked, which the companion binding class wires
 * up. The activity registers under TAG for a "FINISH" event, so the verification screen can close
 * it once binding completes.
 */
package com.lenovo.SmartOffice.my.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BankCardInfoListBean;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.http.HttpPostLX;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_my_bank_card_add)
public class MyBankCardAddActivity extends BaseActivity {

    /**
     * Serves as the event key that MyBankCardVerifyActivity posts "FINISH" to, and as the request
     * tag handed to post.
     */
    public static final String TAG = "MyBankCardAddActivity";

    @BindView(R.id.m_title_return)
    ImageView ivLeft;

    @BindView(R.id.m_title)
    TextView tvTitle;

    @BindView(R.id.m_name)
    TextView mName;

    @BindView(R.id.m_bank_card)
    EditText mBankCard;

    @BindView(R.id.m_bank_name)
    TextView mBankName;

    @BindView(R.id.m_open_bank_name)
    TextView mOpenBankName;

    @BindView(R.id.m_ok)
    SuperTextView mOk;

    @BindView(R.id.m_bank_info_parent)
    LinearLayout mBankInfoParent;

    @BindView(R.id.m_bank_icon)
    ImageView mBankIcon;

    @BindView(R.id.m_idcode)
    EditText mIdcode;

    private ProgressDialog mProgressDialog;

    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    private List<BankCardInfoListBean.DataBean.BankListBean> mDataList = new ArrayList<>();

    private BankCardInfoListBean.DataBean.BankListBean mSelectBean;

    private String mBankCardNum = "";
    private String mDictCode = "";
    /**
     * Holds the "tag" intent extra; it is null when the launching intent carries no such extra.
     */
    private String mTag = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加银行卡");
        ivLeft.setVisibility(View.VISIBLE);
        mTag = getIntent().getStringExtra("tag");
        // Only a payload equal to "FINISH" closes the screen; other payloads, including null, are
        // ignored because equals is called on the literal.
        ZhyEvent.newInstance().register(TAG,(Object o) -> {
            if ("FINISH".equals(o)){
                finish();
            }
        });
    }


    @OnClick({R.id.m_ok, R.id.m_open_bank_name, R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_ok:
                // The keyboard is hidden before any check, so it closes even when a check below
                // fails and returns early.
                hideInputWindow(this);
                // Checks run in this order and stop at the first empty field, so only one toast
                // appears; trimming makes a whitespace-only entry count as empty.
                if ("".equals(mName.getText().toString().trim())) {
                    toast("请输入本人真实姓名");
                    return;
                }
                if ("".equals(mBankCard.getText().toString().trim())) {
                    toast("请输入卡号");
                    return;
                }
                // The branch is read from a text view rather than an editable field.
                if ("".equals(mOpenBankName.getText().toString().trim())) {
                    toast("请选择开户支行");
                    return;
                }
                if ("".equals(mIdcode.getText().toString().trim())) {
                    toast("请输入身份证号");
                    return;
                }
                addBankCard();
                break;
            case R.id.m_open_bank_name:
                break;
            case R.id.m_title_return:
                finish();
                break;
        }
    }

    /**
     * Shows the loading view and posts the first bind-card step; both callbacks restore the
     * content view. A resultCode of -1 toasts the server message and keeps the user here. Any
     * other code opens the verification screen. The extras re-read the fields when the response
     * arrives rather than reusing the values that were sent.
     */
    private void addBankCard(){
        mLoadView.showLoadingView();
        new HttpPostLX<BaseBean>(mActivity, BaseBean.class, new HttpPostLX.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                if (bean.getResultCode() == -1){
                    toast(bean.getResultMsg());
                    return;
                }
                Intent intent = new Intent(mActivity, MyBankCardVerifyActivity.class);
                // Concatenating with "" turns the data into a string, so null data becomes "null";
                // the next screen sends this value back as uniqueId.
                intent.putExtra("sms_tag",bean.getData()+"");
                intent.putExtra("cardNo", mBankCard.getText().toString().trim());
                intent.putExtra("identityNo", mIdcode.getText().toString().trim());
                intent.putExtra("realName", mName.getText().toString().trim());
                // The mobile number comes from the stored user profile, not from anything the user
                // typed.
                intent.putExtra("mobile", mUserInfo.getUserBean().getPhone());
                startActivity(intent);
            }

            @Override
            public void error(String msg) {
                // On error only the content view is restored; no message is shown here.
                mLoadView.showContentView();
            }
        }).post("https://www.trade-portal.example/yundt-application-trade-core/api/v1/yundt/commission/bind_card_sms", TAG,new HttpParamsUtils("添加银行卡第一步").put("cardNo",
                mBankCard.getText().toString().trim()).put("identityNo",mIdcode.getText().toString().trim())
        .put("realName",mName.getText().toString().trim()).put("mobile",mUserInfo.getUserBean().getPhone()));
    }
    /**
     * Returns without doing anything for a null context, for a decor view not yet created
     * (peekDecorView returns null), or for a view with no window token, which means it is not
     * attached. The cast assumes the context is an Activity.
     */
    private void hideInputWindow(Context context) {

        if (context == null) {

            return;

        }

        View v = ((Activity) context).getWindow().peekDecorView();

        if (v == null || v.getWindowToken() == null) {

            return;

        }

        //获取InputMethodManager，隐藏软键盘

        InputMethodManager img = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        img.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }
}

/*
 * Screen for replacing the account's phone number: the user enters an 11-character number starting
 * with "1" and an SMS code, and the activity chains server calls through their callbacks.
 * Requesting a code runs checkBindPhone(false) and then getCode, which starts the 60-second resend
 * timer. Submitting runs checkBindPhone(true), then bindNewPhone, then getShopList, which rewrites
 * the stored login and user data, tells other screens to finish or refresh, and closes this one.
 * Every request reads etPhone and etCode at the moment it is built. Error callbacks restore the
 * content view, and a response code other than "1" also shows the server's message.
 */
package com.lenovo.SmartOffice.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ShopListBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SoftKeyBoardListener;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_update_new_account)
public class UpdateNewAccountActivity extends BaseActivity {
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    /**
     * Nothing is sent unless the trimmed number starts with "1" and has exactly 11 characters;
     * "12345678901" passes, while a 10-character entry only shows an error toast. The number is
     * first checked against existing bindings, and the SMS is requested only if that check answers
     * code "1".
     */
    @OnClick(R.id.tv_code)
    void tvCode() {
        MobclickAgent.onEvent(mActivity, "UpdateNewAccountActivity_Get_Code");
        if (etPhone.getText().toString().trim().startsWith("1") && etPhone.getText().toString().trim().length() == 11) {
            mLoadView.showContentView();
            checkBindPhone(false);
        } else {
            toast("请输入正确的手机号码");
        }
    }

    /**
     * Requests an SMS code for the current number. Response code "1" counts as success and starts
     * mTimer, which keeps tvCode disabled until the countdown ends. Any other code shows the
     * server's message and leaves the button enabled.
     */
    private void getCode() {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    toast("发送成功");
                    mTimer.start();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/message/sendSms", TAG, new HttpParamsUtils("发送验证码")
                .put("mobile", etPhone.getText().toString().trim()));
    }

    /**
     * Submission is ignored without a message when the number is not 11 characters long or the
     * code is empty; the text watchers show the button gray in that state. Only a wrong leading
     * digit produces a toast. Valid input goes to checkBindPhone(true), which continues into
     * bindNewPhone.
     */
    @OnClick(R.id.tv_commit)
    void tvCommit() {
        MobclickAgent.onEvent(mActivity, "UpdateNewAccountActivity_Commit");
        if (etPhone.getText().toString().trim().length() != 11) {
            return;
        }
        if (etCode.getText().toString().trim().length() == 0) {
            return;
        }

        if (!etPhone.getText().toString().trim().startsWith("1")) {
            toast("请输入正确的手机号码");
            return;
        }
        if (etCode.getText().toString().trim().length() > 0) {
            checkBindPhone(true);
        }
    }

    /**
     * Restyles the commit button on every code edit. It turns red with white text only when the
     * trimmed number has 11 characters and the code is non-empty; otherwise it is gray with
     * 0xFF666666 text. The leading "1" rule is not part of this check.
     */
    @OnTextChanged(value = R.id.et_code)
    void etCode() {
        tvCommit.setBackgroundResource(etPhone.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0 ? R.drawable.shape_red_button_commit_16 : R.drawable.shape_gray_button_commit_16);
        tvCommit.setTextColor(etPhone.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0 ? Color.WHITE : 0xFF666666);
    }

    /**
     * Applies the same button rule as etCode and also shows the clear icon whenever the trimmed
     * number is non-empty. INVISIBLE keeps the icon's layout space when it is hidden.
     */
    @OnTextChanged(value = R.id.et_phone)
    void etPhone() {
        ivClear.setVisibility(etPhone.getText().toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        tvCommit.setBackgroundResource(etPhone.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0 ? R.drawable.shape_red_button_commit_16 : R.drawable.shape_gray_button_commit_16);
        tvCommit.setTextColor(etPhone.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0 ? Color.WHITE : 0xFF666666);
    }

    @OnClick(R.id.iv_clear)
    void ivClear() {
        // Emptying the field fires etPhone() through the text watcher, which hides this icon and
        // grays the commit button.
        etPhone.setText("");
    }

    /**
     * Asks the server whether newMobile can be bound, and code "1" means continue. isCommit picks
     * the next step: true leads to bindNewPhone, false to getCode. On success the content view is
     * left to the chained request, so it is restored here only on failure.
     */
    private void checkBindPhone(boolean isCommit) {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                if ("1".equals(bean.getCode())) {
                    if (isCommit) {
                        bindNewPhone();
                    } else {
                        getCode();
                    }
                } else {
                    mLoadView.showContentView();
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/checkBindPhone", TAG, new HttpParamsUtils("检测是否已经绑定过")
                .put("newMobile", etPhone.getText().toString().trim()));
    }

    /**
     * Binds the new number with the entered SMS code. On code "1" it passes the same trimmed
     * number to getShopList, so the shop data is loaded for the newly bound number.
     */
    private void bindNewPhone() {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                if ("1".equals(bean.getCode())) {
                    toast("更换手机号成功");
                    getShopList(etPhone.getText().toString().trim());
                } else {
                    mLoadView.showContentView();
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/bindNewPhone", TAG, new HttpParamsUtils("绑定新的手机号码")
                .put("code", etCode.getText().toString().trim())
                .put("newMobile", etPhone.getText().toString().trim()));
    }

    /**
     * Loads the shop list for phone and, on code "1", applies the account switch locally.
     * ruIdParam is read from the stored user bean when the request is built, which is before the
     * success handler replaces that bean.
     */
    private void getShopList(String phone) {
        new HttpPost<>(mActivity, ShopListBean.class, new HttpPost.IPostCallBack<ShopListBean>() {
            @Override
            public void success(ShopListBean bean, String message) {
                if ("1".equals(bean.getCode())) {
                    // The screens that opened this one pass event tags in the tag1 and tag2
                    // extras; each receives FINISH so it can close together with this activity.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag1"), "FINISH");
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag2"), "FINISH");
                    mUserInfo.setData("IS_LOGIN", true);
                    // hrefType 1 stores IS_CHECK 0 and a new UserInfoBean that holds only the
                    // phone. Any other value takes the first seller entry, sets the phone on it,
                    // copies its isCheck, and stores it as the user.
                    if (bean.getData().getHrefType() == 1) {
                        mUserInfo.setData("IS_CHECK", 0);
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setPhone(phone);
                        mUserInfo.setUserBean(userInfoBean);
                    } else {
                        mUserInfo.setData("IS_CHECK",
                                bean.getData().getSeller().get(0).getIsCheck());
                        bean.getData().getSeller().get(0).setPhone(phone);
                        mUserInfo.setUserBean(bean.getData().getSeller().get(0));
                    }
                    mLoadView.showContentView();
                    // MainActivity gets REFRESH only after the login flag and user bean have been
                    // replaced, so it reads the new values.
                    ZhyEvent.newInstance().post("MainActivity", "REFRESH");
                    finish();
                } else {
                    mLoadView.showContentView();
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
                toast("获取微站列表失败");
            }
        }).post("https://mall.example/merchantEnter/getShopList", TAG, new HttpParamsUtils("getShopList")
                .put("ruIdParam", mUserInfo.getUserBean().getRuId())
                .put("mobile", phone));

    }

    /**
     * When the phone field loses focus, this warns about a number that breaks the same
     * start-with-"1", 11-character rule used by tvCode; the input is neither cleared nor blocked.
     */
    @OnFocusChange(value = R.id.et_phone)
    void etPhoneFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            if (!etPhone.getText().toString().trim().startsWith("1") || etPhone.getText().toString().trim().length() != 11) {
                toast("请输入正确的手机号码");
            }
        }
    }

    /**
     * Registers a soft-keyboard listener. When the keyboard hides, a focused EditText loses focus,
     * which fires its focus-change listener, such as etPhoneFocusChange for the phone field.
     */
    @Override
    public void initListener() {
        super.initListener();
        //设置键盘监听
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                View view = getCurrentFocus();
                if (view != null && view instanceof EditText) {
                    view.clearFocus();
                }
            }
        });

    }

    /**
     * Counts 60 seconds in 1-second ticks for the resend button. Each tick shows the whole seconds
     * left by integer division (59400 ms becomes "59s") and keeps the button gray and disabled.
     * onFinish brings back the red, enabled button with the resend text. The timer is started only
     * from getCode.
     */
    CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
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
}

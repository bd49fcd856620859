/*
 * Shows a dialog-style screen with the "down line" notice, which the user can leave only through
 * its two buttons. The message text arrives through setTvContent, and the activity closes through
 * finishThis; both are part of the view interface the presenter works with. Choosing log out logs
 * out through the presenter and clears stored user data. It then applies a fixed guest role list,
 * stops push and tells the server to drop the push registration. Finally it restarts MainActivity
 * in a fresh task. Choosing log in again hands control to the presenter's login.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.RoleListBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.LoginSingleDialogPresenter;
import com.lenovo.thinkplus.utils.LanguageUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.ILoginSingleDialogView;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

public class LoginSingleDialogActivity extends BaseActivity<ILoginSingleDialogView, LoginSingleDialogPresenter>
        implements ILoginSingleDialogView, View.OnClickListener {

    private TextView tvTitle, tvContent;
    private TextView btnLoginOut, btnAgainLogin;
    public UserInfoUtils mUserInfo;

    @Override
    protected LoginSingleDialogPresenter initPresenter() {
        return new LoginSingleDialogPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_single_dialog;
    }

    @Override
    public void initSubViews() {
        mUserInfo = UserInfoUtils.getInstans(mContext);
        // 语言与设置不一致时重新应用应用语言
        if (!LanguageUtils.isSameWithSetting(this)) {
            LanguageUtils.changeAppLanguage(this, LanguageUtils.getAppLocale(this), false);
        }
        tvTitle = this.findViewById(R.id.alert_tips);
        tvContent = this.findViewById(R.id.message);
        btnLoginOut = this.findViewById(R.id.negativeButton);
        btnAgainLogin = this.findViewById(R.id.positiveButton);

        tvTitle.setText(getResources().getString(R.string.down_line_notify));

        btnLoginOut.setOnClickListener(this);
        btnAgainLogin.setOnClickListener(this);

        // Asks the presenter for the login details once the views and listeners exist, so
        // setTvContent has its target view ready.
        mPresenter.getLoginInfo();
        mUserInfo = UserInfoUtils.getInstans(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the user from dismissing the notice without choosing a
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.negativeButton:
                mPresenter.logOut();
                // Stored user data is cleared after the presenter's logout and before guest mode
                // sets the fixed roles, so those roles survive the clear.
                mUserInfo.clearAll();
                appGuestMode();
                break;
            case R.id.positiveButton:
                mPresenter.login();
                break;
        }
    }

    @Override
    public void finishThis() {
        finish();
    }

    @Override
    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 游客模式
     */
    private void appGuestMode() {
        RoleListBean bean = new Gson().fromJson("{\"code\":\"1\",\"data\":[\"101\",\"103\",\"105\",\"106\",\"101002\",\"101002001\",\"103003\",\"103003001\",\"105001\",\"105004\",\"106001\",\"106002\",\"106003\",\"103002\"],\"msg\":\"成功\"}", RoleListBean.class);
        mUserInfo.setRole(bean.getData());
        // Push is stopped locally, then the registration id is still read and sent to the exit
        // endpoint so the server side is released too.
        JPushInterface.stopPush(this);
        exitPush();
        // Any open main screen listening under "MainActivity" is asked to finish. NEW_TASK with
        // CLEAR_TASK then drops the whole back stack, so only the new MainActivity remains.
        ZhyEvent.newInstance().post("MainActivity", "FINISH");
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void exitPush() {
        new HttpPost<>(this, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                if ("1".equals(bean.getCode())) {

                } else {
                    // Only a reply code other than "1" is surfaced, and network errors are
                    // ignored.
                    ToastUtils.showText(mContext, bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {

            }
        }).post("https://api.example/merchantEnter/exitPush", "LoginSingleDialogActivity", new HttpParamsUtils("bindPush")
                .put("registrationID", JPushInterface.getRegistrationID(this)));
    }
}

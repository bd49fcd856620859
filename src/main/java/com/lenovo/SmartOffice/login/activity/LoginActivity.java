/*
 * Runs a sign-in flow that shows no screen of its own. onCreate clears the stored user data and
 * opens LoginNewActivity for a result. On success, the account id is fetched in the background and
 * a shop-list request is posted with it. A successful reply stores the first seller as the current
 * user, registers for push, replaces the roles with a fixed list, optionally opens MainActivity
 * and finishes. A cancelled login finishes the activity. An empty user id or a failed request
 * restarts the sign-in page, so the flow loops until it succeeds or is cancelled.
 */
package com.lenovo.SmartOffice.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.RoleListBean;
import com.lenovo.SmartOffice.bean.ShopListBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.activity.login.LoginNewActivity;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_login2)
public class LoginActivity extends AppCompatActivity {
    public static final String TAG = "Login2Activity";
    /**
     * Written by start() and read in appGuestMode with a default of true, so a plain launch
     * without the extra still opens MainActivity.
     */
    private static final String KEY_GO_TO_MAIN = "GO_TO_MAIN";
    private Activity mActivity;
    public UserInfoUtils mUserInfo;

    public static void start(Context context, boolean goToMain) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_GO_TO_MAIN, goToMain);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mUserInfo = UserInfoUtils.getInstans(mActivity);
        goLenovoPage();
    }

    public void toast(String msg) {
        VcTost.newInstance(mActivity).toast(msg);
    }

    /**
     * 获得userId
     */
    private void getUserID() {
        // doInBackground runs the account lookup off the main thread, and onPostExecute continues
        // on the main thread, where the toasts and the next request are started.
        AsyncTask<Void, Void, AccountInfo> async = new AsyncTask<Void, Void, AccountInfo>() {
            @Override
            protected AccountInfo doInBackground(Void... voids) {
                return LenovoIDApi.getUserId(mActivity, LenovoIDApi.getStData(mActivity, MyApplication.RID), MyApplication.RID);
            }

            @Override
            protected void onPostExecute(AccountInfo accountInfo) {
                String mUserId = accountInfo.getUserId();
                // An empty id counts as a failed login. The user is sent back to the sign-in page,
                // which also clears stored data again.
                if (TextUtils.isEmpty(mUserId)) {
                    toast("登录失败");
                    goLenovoPage();
                } else {
                    // The account user name is sent as the mobile number, and an empty company id
                    // is passed on; it later becomes the stored bean's auth value.
                    getShopList(LenovoIDApi.getUserName(mActivity), "", mUserId);
                }
            }
        };
        async.execute();
    }

    /**
     * 获得微站列表
     */
    private void getShopList(String phone, String lx_companyId, String lx_userId) {
        new HttpPost<>(mActivity, ShopListBean.class, new HttpPost.IPostCallBack<ShopListBean>() {

            @Override
            public void success(ShopListBean bean, String msg) {
                // Code "1" marks success. The "FINISH" event posted under the "MainActivity" key
                // lets an already open main screen close before a new one may be started.
                if ("1".equals(bean.getCode())) {
                    ZhyEvent.newInstance().post("MainActivity", "FINISH");
                    // A hrefType of 1 forces isCheck to 0. Otherwise the first seller's isCheck is
                    // used, e.g. hrefType 2 with a seller isCheck of 1 gives 1. The seller list
                    // must be non-empty on that path.
                    int isCheck = bean.getData().getHrefType() == 1 ? 0 : bean.getData().getSeller().get(0).getIsCheck();
                    goActivity(isCheck, bean, lx_companyId, phone, lx_userId);
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                // A failed request shows two toasts and reopens the sign-in page.
                toast("登录失败");
                goLenovoPage();
                toast("获取微站列表失败");
            }
        }).post("https://api.example/merchantEnter/getShopList", TAG, new HttpParamsUtils("getShopList")
                .put("mobile", phone)
                .put("lenovoId", lx_userId));
    }

    /**
     * Stores isCheck under IS_CHECK, then chooses the path. For 0, 2 and 1, the first seller is
     * saved with the phone, company id and Lenovo user id, and push is bound. The bean is
     * persisted as JSON and the fixed roles are applied. For -1, 3 or any other value, nothing
     * further happens and this activity stays open.
     */
    private void goActivity(int isCheck, ShopListBean shopListBean, String lx_companyId, String phone, String lx_userId) {
        mUserInfo.setData("IS_CHECK", isCheck);
        switch (isCheck) {
            case 0:
            case 2:
                UserInfoBean bean = shopListBean.getData().getSeller().get(0);
                bean.setPhone(phone);
                bean.setAuth(lx_companyId);
                bean.setLx_userId(lx_userId);
                mUserInfo.setUserBean(bean);
                mUserInfo.setData("IS_LOGIN", true);
                bindPush();
                // The bean is saved as JSON under USER_BEAN in shared preferences, in addition to
                // being set on UserInfoUtils.
                SharedPreferencesUtils.getInstance(mActivity).put("USER_BEAN", new Gson().toJson(bean));
                appGuestMode();
                break;
            case 1:
                //直接跳转登录
                mUserInfo.setData("IS_LOGIN", true);
                UserInfoBean userInfoBean = shopListBean.getData().getSeller().get(0);
                userInfoBean.setPhone(phone);
                userInfoBean.setAuth(lx_companyId);
                userInfoBean.setLx_userId(lx_userId);
                mUserInfo.setUserBean(userInfoBean);
                // This role list is replaced moments later, because appGuestMode calls setRole
                // again with its fixed list.
                mUserInfo.setRole(userInfoBean.getAppRoleList());
                bindPush();
                SharedPreferencesUtils.getInstance(mActivity).put("USER_BEAN", new Gson().toJson(userInfoBean));
                appGuestMode();
                break;
            case -1:
            case 3:
                break;
        }
    }

    /**
     * 直接登录
     */
    private void appGuestMode() {
        // The role codes come from an inline JSON literal rather than the server, and only its
        // data array is used.
        RoleListBean bean = new Gson().fromJson("{\"code\":\"1\",\"data\":[\"101\",\"103\",\"105\",\"106\",\"101002\",\"101002001\",\"103003\",\"103003001\",\"105001\",\"105004\",\"106001\",\"106002\",\"106003\",\"103002\"],\"msg\":\"成功\"}", RoleListBean.class);
        mUserInfo.setRole(bean.getData());
        boolean isNeedStartMainActivity = getIntent().getBooleanExtra(KEY_GO_TO_MAIN, true);
        if (isNeedStartMainActivity) {
            startActivity(new Intent(mActivity, MainActivity.class));
        }
        toast("登录成功");
        // The activity finishes whether or not MainActivity was started, returning to the caller
        // when goToMain was false.
        finish();
    }

    private void bindPush() {
        // Push is resumed before the registration id is read and sent to the server. A network
        // error is ignored, while a reply code other than "1" shows the server message.
        JPushInterface.resumePush(mActivity);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String msg) {
                if ("1".equals(bean.getCode())) {
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
            }
        }).post("https://api.example/merchantEnter/bindPush", TAG, new HttpParamsUtils("bindPush")
                .put("registrationID", JPushInterface.getRegistrationID(mActivity)));
    }

    /**
     * Clears all stored user info before every sign-in attempt. Request code 11 is matched in
     * onActivityResult.
     */
    void goLenovoPage() {
        mUserInfo.clearAll();
        Intent intent = new Intent(this, LoginNewActivity.class);
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==11){
            // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. Any other result code is ignored
            // and leaves this activity open.
            if(resultCode==-1){
                //成功
                getUserID();
            }else if(resultCode==0){
                //关闭
                finish();
            }
        }
    }
}

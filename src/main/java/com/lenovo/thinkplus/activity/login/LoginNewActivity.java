/*
 * Signs the user in through the Lenovo ID SDK and finishes with a result for the screen that
 * opened it. initSubViews records the first-entry time, asks for phone-state and storage
 * permissions, and calls gotoRongYun to fetch a service ticket. A valid ticket is saved and sent
 * to LoginModelImpl.login, while a separate AsyncTask stores the account's user id. Depending on
 * the login reply, the user is registered, accepted or logged out, and the activity ends with
 * RESULT_OK or RESULT_CANCELED. connectRongIM opens a RongIM connection with the login token and
 * goes to the home screen on success.
 */
package com.lenovo.thinkplus.activity.login;

import android.Manifest;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.AccountInfo;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnSTInfoListener;
import com.lenovo.lsf.lenovoid.OnThirdLoginListener;
import com.lenovo.lsf.lenovoid.STInfo;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.LoginModelImpl;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferenceManager;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Lenovo ID 登录
 */
public class LoginNewActivity extends BaseActivity {

    public static final String TAG = "Login2Activity";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected BasePresenterImpl initPresenter() {
        // There is no presenter; this screen calls LoginModelImpl and LenovoIDApi directly.
        return null;
    }

    @Override
    public void initData() {
    }

    private LoginModelImpl loginModel;

    @Override
    public void initSubViews() {
        // ENTER_TIME is stored as a string of epoch milliseconds with "0" as the default, so the
        // parse yields 0 only before the first visit, and later visits leave the first value in
        // place.
        long enter_time = Long.valueOf((String) SharedPreferencesUtils.getInstance(mContext).get("ENTER_TIME", "0"));
        if (enter_time == 0) {
            SharedPreferencesUtils.getInstance(mContext).put("ENTER_TIME", "" + System.currentTimeMillis());
        }
        // loginModel has to exist before gotoRongYun, because the ticket callback calls it.
        loginModel = new LoginModelImpl(mContext);
        // Both permission callbacks are empty and gotoRongYun runs right after, so login goes
        // ahead whether permissions are granted or denied.
        requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onDenied(List<String> deniedPermission) {
            }

            @Override
            public void onGranted() {
            }
        }, Manifest.permission.READ_PHONE_STATE, Constants.READ_EXTERNAL_STORAGE, Constants.WRITE_EXTERNAL_STORAGE);
        gotoRongYun();
    }


    public void gotoRongYun() {
        OnSTInfoListener listener = new OnSTInfoListener() {
            @Override
            public void onFinished(STInfo stInfo) {
                // Only a result that carries a ticket is used; any other result cancels and closes
                // the screen.
                if (stInfo.isStinfo()) {
                    // The ticket is saved under SMB_ST before the server login, so it is stored
                    // even if that login then fails.
                    SharedPreferenceManager.saveKeyValue("SMB_ST", stInfo.getSt(), mContext);
                    loginModel.login(stInfo.getSt(), new OnResponseListener<LoginInfoBean>() {
                        @Override
                        public void onSuccess(LoginInfoBean bean) {
                            if (bean != null) {
                                // A reply with null or empty user info takes the registration
                                // path: the user id is fetched in the background, then
                                // saveRegistInfo receives it with the user name and ticket, and
                                // its outcome decides between OK and cancel.
                                if (bean.getUserInfo() == null || TextUtils.isEmpty(bean.getUserInfo().toString())) {
                                    LenovoIDApi.getUserName(mContext);
                                    new AsyncTask<Void, Void, AccountInfo>() {
                                        // getUserId is called in doInBackground, off the main
                                        // thread; onPostExecute then runs on the main thread,
                                        // where setResult and finish are called.
                                        protected AccountInfo doInBackground(Void... params) {
                                            String lid = stInfo.getSt();
                                            AccountInfo accountInfo = LenovoIDApi.getUserId(mContext, lid, MyApplication.RID);
                                            return accountInfo;
                                        }

                                        protected void onPostExecute(AccountInfo result) {
                                            String UID = result.getUserId();
                                            loginModel.saveRegistInfo(bean.getUsername(), stInfo.getSt(), UID, "信息技术", new OnResponseListener() {
                                                @Override
                                                public void onSuccess(Object bean) {
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailed(String code, String msg) {
                                                    // A failed registration logs out of Lenovo ID before
                                                    // returning RESULT_CANCELED.
                                                    LenovoIDApi.setLogout(mContext);
                                                    setResult(RESULT_CANCELED);
                                                    finish();
                                                }
                                            });
                                        }
                                    }.execute();
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                // A null login reply logs out on a new thread and then cancels and
                                // finishes from that same thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        boolean logout = LenovoIDApi.setLogout(mContext);
                                        setResult(RESULT_CANCELED);
                                        finish();
                                        LogUtils.e("退出成功" + logout);
                                    }
                                }).start();
                            }
                        }

                        @Override
                        public void onFailed(String code, String msg) {
                            // A failed login logs out and finishes without calling setResult, so
                            // the caller receives the default RESULT_CANCELED.
                            LenovoIDApi.setLogout(mContext);
                            finish();
                        }
                    });
                    // This task is started right after login and runs alongside it, so either
                    // callback may finish first; it stores the id under SMB_USER_ID only when the
                    // id is not empty.
                    new AsyncTask<Void, Void, AccountInfo>() {
                        protected AccountInfo doInBackground(Void... params) {
                            String lid = stInfo.getSt();
                            AccountInfo accountInfo = LenovoIDApi.getUserId(mContext, lid, MyApplication.RID);
                            return accountInfo;
                        }

                        protected void onPostExecute(AccountInfo result) {
                            String UID = result.getUserId();
                            if (TextUtils.isEmpty(UID)) {
                                // For an empty id the error message is read but not kept, and
                                // nothing is stored.
                                result.getErrorMessage();
                            } else {
                                SharedPreferenceManager.saveKeyValue("SMB_USER_ID", UID, mContext);
                            }
                        }
                    }.execute();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        };
        // The third-party platform choice is ignored.
        OnThirdLoginListener l = new OnThirdLoginListener() {
            @Override
            public void chooseThridPlatform(String arg0) {
            }
        };

        // Starts the ticket request; the result arrives in listener.onFinished.
        LenovoIDApi.getStDataInfoEx(mContext, MyApplication.RID, listener, l);
    }

    public void connectRongIM(final LoginInfoBean bean) {
        // Every callback hides the loading indicator before doing anything else.
        RongIMClient.connect(bean.getRyToken(), new RongIMClient.ConnectCallback() {


            @Override
            public void onTokenIncorrect() {
                hideLoading();
                LogUtils.e("-----22222");
                ToastUtils.showText(mContext, "Token error");
            }

            @Override
            public void onSuccess(String s) {//连接成功
                LogUtils.e("-----111111");
                hideLoading();
                JumpActivityUtils.getInstance(mContext).jumpHomeActivity();
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {//连接失败
                LogUtils.e("--------" + e.getValue());
                hideLoading();
                // Codes 31002, 31004 and 31009 show a toast naming the code and keep the user on
                // this screen, while 31010 only hides loading; any other error code still opens
                // the home screen and finishes.
                if (e.getValue() == 31002) {
                    ToastUtils.showText(mContext, "server error 31002 ");
                } else if (e.getValue() == 31004) {
                    ToastUtils.showText(mContext, "server error 31004 ");
                } else if (e.getValue() == 31009) {
                    ToastUtils.showText(mContext, "server error 31009");
                } else if (e.getValue() != 31010) {
                    JumpActivityUtils.getInstance(mContext).jumpHomeActivity();
                    finish();
                }
            }
        });
    }

}

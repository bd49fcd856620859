/*
 * Splash screen that checks the server's app version, may drive an update install, and otherwise
 * loads a fixed guest role list and moves on after a pause. initView starts update(), which posts
 * the version request and schedules a 3-second watchdog that cancels and reissues the request
 * until some answer arrives. A successful answer with a newer version shows an update prompt.
 * Other answers go through appGuestMode, agreement, showGuide and startActivity, which opens the
 * next screen and finishes. showUpdateDialog and onActivityResult form a loop that retries the
 * install after the user comes back from the system settings.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.AppInfoBean;
import com.lenovo.SmartOffice.bean.RoleListBean;
import com.lenovo.SmartOffice.login.activity.RoleSelect1Activity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CacheUtils;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.AndPermission;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.UpdateVersionUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_start)
public class StartActivity extends BaseActivity {
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Created only when the user accepts the update prompt; showUpdateDialog reads it, including
     * when it runs again from onActivityResult.
     */
    private UpdateVersionUtils mUpdateUtils;
    Dialog dialog = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is brought forward instead
        // of started. The splash then finishes at once instead of running the version check again.
        int flags = getIntent().getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        update();
    }

    /**
     * mTag names the current request so the watchdog can cancel exactly that call. mIndex makes
     * each attempt's tag different (TAG + "0", TAG + "1", ...).
     */
    private String mTag = TAG;
    private int mIndex = 0;

    /**
     * Set by either callback and never reset, so once any response or error arrives, every pending
     * watchdog stops retrying.
     */
    private boolean mIspost = false;

    private void update() {
        mLoadView.showLoadingView(500);
        // Retry the version request if no answer arrived within 3 seconds
        new Handler().postDelayed(() -> {
            if (mIsDestroy) return;
            if (mIspost) return;
            // mTag is read when the timer fires, and by then it holds the tag assigned below for
            // this attempt. Only that request is cancelled before update() starts a fresh one with
            // a new tag and timer.
            OkGo.getInstance().cancelTag(mTag);
            update();
        }, 1000 * 3);
        mTag = TAG + mIndex++;
        new HttpPost<AppInfoBean>(mActivity, AppInfoBean.class, new HttpPost.IPostCallBack<AppInfoBean>() {
            @Override
            public void success(AppInfoBean bean, String msg) {
                mIspost = true;
                // Any code other than "1" only shows the message and stays on the splash; this
                // path opens no next screen.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                // The prompt appears only when the server reports a version above 1000. When
                // isNeed is 1, the left button gets an empty label.
                if (1000 < bean.getData().getVersion()) {  //1 是强制更新
                    boolean isNeed = bean.getData().getIsNeed() == 1;
                    DialogUtils update = new DialogUtils(mActivity, "提示", bean.getData().getVersionMsg(), isNeed ? "" : "取消", "确定") {
                        @Override
                        public void doClickLeft() {
                            appGuestMode();
                        }

                        @Override
                        public void doClickRight() {
                            mUpdateUtils = new UpdateVersionUtils(StartActivity.this.mActivity, bean.getData().getAppUrl());
                            showUpdateDialog();
                        }
                    };
                    // The prompt can't be closed with back or an outside touch, so the user has to
                    // choose one of the buttons.
                    update.getDialog().setCancelable(false);
                } else {
                    // mRoleMap is inherited and is cleared before the guest role list is applied.
                    mRoleMap.clear();
                    appGuestMode();
                }
            }

            @Override
            public void error(String msg) {
                // A failed request is handled like "no update": the app continues in guest mode.
                mIspost = true;
                appGuestMode();
            }
        }).post("https://api.example/index/getVersionInfo", mTag, new HttpParamsUtils("获取应用版本号").put("platform", "2"));
    }

    /**
     * The role list is a fixed JSON literal. It is parsed into the same RoleListBean type, stored
     * on mUserInfo, and then the start flow continues.
     */
    private void appGuestMode() {
        String result = "{\"code\":\"1\",\"data\":[\"101\",\"103\",\"105\",\"106\",\"101002\",\"101002001\",\"103003\",\"103003001\",\"105001\",\"105004\",\"106001\",\"106002\",\"106003\",\"103002\"],\"msg\":\"成功\"}";
        RoleListBean roleListBean = new Gson().fromJson(result, RoleListBean.class);
        mUserInfo.setRole(roleListBean.getData());
        agreement();
    }

    /**
     * Installing needs the storage permission first. On Android 8.0 and later it also needs the
     * per-app permission to install unknown apps; without that permission, the user is offered the
     * settings page, opened with request code 8.
     */
    private void showUpdateDialog() {
        AndPermission.with(mActivity).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {   //8.0 安装
                        boolean b = getPackageManager().canRequestPackageInstalls();//先获取是否有安装未知来源应用的权限
                        if (b) {
                            mUpdateUtils.installation();
                        } else {
                            new DialogUtils(mActivity, "权限设置", "示例应用需要您授权安装未知应用的权限", "取消", "去设置") { //不授权退出
                                @Override
                                public void doClickLeft() {
                                    StartActivity.this.finish();
                                }

                                @Override
                                public void doClickRight() {  //打开设置页面
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                    StartActivity.this.startActivityForResult(intent, 8);
                                    // mInstall marks that the settings page was opened. The
                                    // dismiss listener below finishes the activity unless it is
                                    // set, and onActivityResult uses it to try the install again.
                                    mInstall = true;
                                }
                            }.getDialog().setOnDismissListener(dialog -> {
                                if (!mInstall) finish();
                            });
                        }
                    } else {
                        mUpdateUtils.installation();
                    }
                })
                .onDenied(permissions -> {
                })
                .start();
    }

    private void agreement(){
        showGuide();
    }

    void showGuide() {
        startActivity();
    }

    /**
     * Waits 3 seconds, then opens MainActivity when the cached ROLE_SELECT flag is true and
     * RoleSelect1Activity otherwise. The destroyed check stops a late timer from starting a screen
     * after the splash is gone.
     */
    void startActivity() {
        new Handler().postDelayed(() -> {
            if (mIsDestroy) return;
            startActivity(new Intent(mActivity, mCacheUtils.getBoolean(CacheUtils.ROLE_SELECT) ? MainActivity.class : RoleSelect1Activity.class));
            finish();
        }, 1000 * 3);
    }

    @Override
    public void finish() {
        // Every finish, including the early one in initView, uses the fade transition.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    boolean mInstall = false;

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; the mInstall flag alone decides whether to recheck. The flag
        // is cleared so that a later result does not reopen the flow.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //8.0以上
            if (mInstall) {
                showUpdateDialog();
                mInstall = false;
            }
        }

    }
}

/*
 * Settings screen that shows the cache size, opens the account page, the privacy policy page and
 * the about screen, clears the cache, and logs out. The generated binding class wires the click
 * handlers, and most clicks record an analytics event first. Logging out runs the account logout
 * on a worker thread. Back on the UI thread it clears the stored user, disconnects the IM client,
 * installs a fixed guest role list, stops push, tells the server, and restarts the main screen. It
 * also closes itself when a "FINISH" message arrives under its tag.
 */
package com.lenovo.SmartOffice.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.axianniu.activity.WebActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.RoleListBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnThirdLoginListener;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.utils.Constants;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.CacheDataManager;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.FileUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import io.rong.imlib.RongIMClient;

@ZhyView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    /**
     * Key under which initListener registers for event-bus messages; exitPush also uses it as its
     * request tag.
     */
    public static final String TAG = "SettingActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.m_cache_text)
    TextView mCacheText;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    @BindView(R.id.rl_select_store)
    RelativeLayout rlSelectStore;


    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText("设置");
        try {
            // The cache manager reports an empty cache as "0.0Byte", which is shown as "0.00M";
            // any exception while measuring also falls back to "0.00M".
            mCacheText.setText("0.0Byte".equals(CacheDataManager.getTotalCacheSize(mActivity)) ? "0.00M" : CacheDataManager.getTotalCacheSize(mActivity));
        }catch (Exception e) {
            mCacheText.setText("0.00M");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Another screen can close this one by posting "FINISH" to this tag.
        ZhyEvent.newInstance().register(TAG, msg -> {
            if (msg.equals("FINISH")) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }


    @OnClick(R.id.rl_account)
    void updateAccount() {
        // Opens the account page for MyApplication.RID; the third-party platform choice callback
        // does nothing here.
        LenovoIDApi.showAccountPage(this, MyApplication.RID, new OnThirdLoginListener() {
            @Override
            public void chooseThridPlatform(String s) {

            }
        });
    }

    @OnClick(R.id.rl_privacy_policy)
    void rlPrivacyPolicy() {
        MobclickAgent.onEvent(mActivity,"SettingActivity_Privacy_Policy");
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", "http://docs-site.example/agree-5325.html");
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }

    @OnClick(R.id.rl_about)
    void rlAbout() {
        MobclickAgent.onEvent(mActivity,"SettingActivity_About_Us");
        startActivity(new Intent(mActivity, AboutUsActivity.class));
    }

    @OnClick(R.id.rl_clean_cache)
    void rlCleanCache() {
        MobclickAgent.onEvent(mActivity,"SettingActivity_Clear_Cache");
        // Files are deleted first; the remaining cache is then measured to choose between the
        // already-clean toast and the timed clear.
        FileUtils.deleteFile();
        long total;
        try {
            // The byte count is divided by 1000. A failed measurement counts as 0, so the screen
            // reports that there is nothing to clean.
            total = CacheDataManager.getTotalCacheSizeLong(this) / 1000L;
        } catch (Exception e) {
            e.printStackTrace();
            total = 0L;
        }
        if (total == 0L) {
            toast("手机已经很干净了！");
        } else {
            // the larger the cache, the longer the loading view is shown
            long delayTime = 0L;
            // The checks run in ascending order, so the last threshold passed wins: 20,000,000
            // bytes gives 20000, which passes 1024 and 10240 but not 102400, so the delay is 1000
            // ms.
            if (total > 1024) delayTime = 500L;
            if (total > 10240) delayTime = 1000L;
            if (total > 102400) delayTime = 1500L;
            // The cache is cleared at once; the delay only sets how long the loading view stays up
            // before the new size is read and shown.
            CacheDataManager.clearAllCache(mActivity);
            mLoadView.showLoadingView();
            new Handler().postDelayed(() -> {
                try {
                    String data = CacheDataManager.getTotalCacheSize(mActivity);
                    // After clearing, an empty result is shown as "0kb" rather than "0.00M".
                    mCacheText.setText("0.0Byte".equals(data) ? "0kb" : data);
                    mLoadView.showContentView();
                    toast("清理成功");
                } catch (Exception ignored) {

                }
            }, delayTime);
        }
    }

    @OnClick(R.id.tv_login_out)
    void tvLoginOut() {
        MobclickAgent.onEvent(mActivity,"SettingActivity_Login_Out");
        // Dialog with an empty title; the left (cancel) button does nothing here, and the right
        // one logs out.
        new DialogUtils(mActivity,"","确定要退出此账号吗?","取消","退出") {

            @Override
            public void doClickLeft() {

            }

            @Override
            public void doClickRight() {
                // The account logout call runs off the main thread; the remaining cleanup touches
                // views and shared state, so it is posted back to the UI thread.
                new Thread(() -> {
                    LenovoIDApi.setLogout(SettingActivity.this.mActivity);
                    runOnUiThread(() -> {
                        mUserInfo.clearAll();
                        RongIMClient.getInstance().disconnect();
                        // The shared status in Constants is set directly, so code that reads it
                        // sees the IM client as disconnected.
                        Constants.CURRENT_CONNECTION_STATUS = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
                        appGuestMode();
                    });
                }).start();
            }
        };
    }

    /**
     * app游客模式
     */
    private void appGuestMode() {
        // Fixed role list for the guest session, parsed with the same bean used for a role
        // response; only its data array is stored.
        String str = "{\"code\":\"1\",\"data\":[\"101\",\"103\",\"105\",\"106\",\"101002\",\"101002001\",\"103003\",\"103003001\",\"105001\",\"105004\",\"106001\",\"106002\",\"106003\",\"103002\"],\"msg\":\"成功\"}";
        RoleListBean bean = new Gson().fromJson(str, RoleListBean.class);
        mUserInfo.setRole(bean.getData());
        // Push is stopped first, and exitPush then sends this device's registration ID to the
        // server.
        JPushInterface.stopPush(this);
        exitPush();
        // Closes the running MainActivity through the event bus before a fresh one is started;
        // this screen then finishes.
        ZhyEvent.newInstance().post("MainActivity","FINISH");
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    private void exitPush() {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String tag) {
                // Only a code other than "1" is reported, as a toast with the server message;
                // network errors are ignored.
                if (!"1".equals(result.getCode())) {
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String tag) {

            }
        }).post("https://shop-api.example/merchantEnter/exitPush", TAG,
                new HttpParamsUtils("bindPush").put("registrationID", JPushInterface.getRegistrationID(mActivity)));
    }


}

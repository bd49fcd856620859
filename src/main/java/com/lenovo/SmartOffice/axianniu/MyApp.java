/*
 * Application class that first resolves a device identifier and then, only in the app's main
 * process, starts the push, analytics and share, speech, IM, emoji, language and account SDKs. IM
 * setup registers custom message types and makes this object the listener for connection changes
 * and message recalls; both are republished as sticky EventBus events. A foreground/background
 * listener flips the shared IS_Background flag, clears notifications and reconnects IM when the
 * app returns to the front. Static fields such as mApp, deviceId and IS_Background hold
 * process-wide state set here.
 */
package com.lenovo.SmartOffice.axianniu;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.login.activity.LoginSingleDialogActivity;
import com.lenovo.SmartOffice.utils.AppUtils;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnInitFinishListener;
import com.lenovo.lsf.lenovoid.utility.LenovoSetBean;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.model.LogModel;
import com.lenovo.thinkplus.model.impl.LogModelImpl;
import com.lenovo.thinkplus.notification.ForegroundCallbacks;
import com.lenovo.thinkplus.receiver.MyReceiveMessageListener;
import com.lenovo.thinkplus.utils.CardUtils;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.FaceConversionUtil;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferenceManager;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.CustomShopShareMessage;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.MyNotification;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.NotifyMessage;
import com.lenovo.thinkplus.widget.PnImageMessage;
import com.lenovo.thinkplus.widget.RedPacketMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;
import com.lenovo.thinkplus.widget.RichMessage;
import com.lenovo.thinkplus.widget.SyncMessage;
import com.lenovo.thinkplus.widget.VideoManager;
import com.lenovo.thinkplus.widget.message.ThinkPlusLittleAssistantMessage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class MyApp extends LitePalApplication implements RongIMClient.ConnectionStatusListener, RongIMClient.OnRecallMessageListener {

    public static final String mServicePhone = "400-000-0000";
    public static int mPageNum = 10;
    /**
     * Set to this instance at the start of onCreate; getInstance returns null before then.
     */
    public static MyApp mApp;
    public static boolean mIsCutShop;
    public double lon = 0.0;
    public double lat = 0.0;
    public static int takeTodo;
    public static int schedule;
    public static String qrCode = "";
    public static boolean IS_Whether = false;
    /**
     * Written by the foreground/background listener registered in getPassworld: true after the app
     * goes to the background, false when it returns.
     */
    public static boolean IS_Background = false;
    public static boolean load_history;
    /**
     * Filled about two seconds after initJPush starts, on a background thread; until then
     * getRegistrationId returns null.
     */
    private String registrationId;
    public Context mContext;
    public static List<TopBean> topBeans = new ArrayList<>();
    public static String testHost = "";
    private Typeface typeface;
    private Intent mService;
    public static String tardId = "";
    /**
     * Set by the OAID callback in onCreate, with fallbacks to the device ID and then the Android
     * ID.
     */
    public static String deviceId = "";

    public static MyApp getInstance() {
        return mApp;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        mContext = getApplicationContext();
        // The OAID arrives through a callback, so deviceId stays empty until it runs. Example: an
        // empty or null OAID with an empty device ID yields the Android ID; an empty OAID with
        // device ID "abc" yields "abc".
        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (TextUtils.isEmpty(oaid)) {
                    if (TextUtils.isEmpty(AppUtils.getDeviceId(mContext))) {
                        oaid = AppUtils.getAndroidId(mContext);
                    } else {
                        oaid = AppUtils.getDeviceId(mContext);
                    }
                }
                deviceId = oaid;
            }
        });
        // SDK setup runs only when this is the main process. If the process name can't be read,
        // getProcessName returns null and inMainProcess is false, unless the configured name is
        // null too.
        if (inMainProcess(mContext)) {
            initJPush();//---极光
            initUmen();//--友盟
            iflytekSdk();//---讯飞
            // logModel is assigned before getPassworld registers the foreground listener, which
            // calls logModel.httpLogNews.
            logModel = new LogModelImpl(this);
            SharedPreferenceManager.saveKeyValue("loadBaseEmail", true, MyApp.this);
            // Clears the per-user notice start time on every launch; with user ID "42" the key is
            // "42SYS_NOTICE_STARTTIME".
            SharedPreferencesUtils.getInstance(getContext()).put(Constants.getUserId(getContext()) + "SYS_NOTICE_STARTTIME", "");
            // initRongIM runs before getPassworld, so the client is already initialised when the
            // foreground listener calls connectRongIM.
            initRongIM();//---融云
            initFace();//---表情
            initTingyun();//--听云
            closeAndroidPDialog();
            initLanguage();//----语言
            getPassworld();//---前后台切换监听
            initCrad();
            //----联想ID登录----
            LenovoIDApi.init(mContext, MyApplication.RID, new OnInitFinishListener() {
                public void onInitFinish() {
                }
            });
            // The flag edits below are made on the bean returned here; if it is null, no login
            // option is changed.
            LenovoSetBean bean = LenovoIDApi.getCustomBean(mContext, MyApplication.RID);
            if (null != bean) {
                // 是否强制直接显示国外登录样式   开启后所有登录方式均按照国外登录要求进行隐藏或显示
                bean.show_oversea_style = false;
                // 登录框是否显示手机登录按钮
                bean.login_coo_phone = true;
                // 登录框的微信登录
                bean.login_coo_wechat = false;
                // 登录框的微博登录按钮
                bean.login_coo_sina = false;
                // 闪屏启动图是否开启logo下移动画 开启后logo下移动画在有无新闻时均有效
                bean.hide_firstpage_backimg = false;
                // 登录框的Facebook登录按钮
                bean.login_coo_facebook = false;
                // 登录框的Google登录按钮
                bean.login_coo_google = false;
                // 登录框是否显示QQ登录按钮
                bean.login_coo_qq = false;
                //是否展示UKI登录按钮
                bean.show_uki = false;
                // 设置手机号码是否默认半选
                bean.half_contact_apk = false;
                //在账号登录界面是否显示邮箱绑定入口
                bean.login_coo_mail = false;
            }
        }
    }

    /**
     * Reflects on framework internals in two independent steps. The first makes the String
     * constructor of PackageParser$Package accessible. The second sets mHiddenApiWarningShown to
     * true on the current ActivityThread, so the platform treats its hidden-API warning as already
     * shown. Each step has its own try, so a missing class or field in the first does not stop the
     * second; failures are only printed.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, hence the null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUmen() {
        UMShareAPI.get(this);
        Log.e("初始化","友盟初始化成功");
        //微信第一个是appID第二个是App secret(AppSecret)
        PlatformConfig.setWeixin(getString(R.string.wxpay_appid), getString(R.string.wxpay_secret));
        //QQ分享第一个key是ID  第二个是Appkey
        PlatformConfig.setQQZone(getString(R.string.qq_appid), getString(R.string.qq_appkey));
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"");
        // Encryption and SDK logging are enabled, and page collection is manual, so pages are
        // recorded only where code reports them itself.
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    private void initTingyun() {
    }

    /**
     * 讯飞语音 SDK
     */
    private void iflytekSdk() {
        SpeechUtility.createUtility(mContext, "appid=YOUR_IFLYTEK_APP_ID");
    }

    /**
     * Compares the app's configured process name with the name of the running process; they are
     * equal only in the main process.
     */
    public static boolean inMainProcess(Context context) {
        String packageName = context.getApplicationInfo().processName;
        String processName = getProcessName();
        return TextUtils.equals(packageName, processName);
    }

    public static String getProcessName() {
        BufferedReader reader = null;
        String processName = null;
        try {
            // The first entry of /proc/<pid>/cmdline is the process name; for pid 1234 the file
            // read is /proc/1234/cmdline.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            processName = reader.readLine();
            processName = processName.trim();
        } catch (IOException e) {
            // unreadable: the process name stays null
        } finally {
            // The reader is closed whether or not reading succeeded; a failure to close is only
            // printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return processName;
    }

    private void initCrad() {
        CardUtils.init();
    }

    public void initRongIM(){
        // Push settings are applied before RongIMClient.init.
        RongPushClient.setPushConfig(
                new PushConfig.Builder()
                        .enableMiPush("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
                        .enableHWPush(true)
                        // XiaomiPush、HMS 需要在 setPushConfig方法中配置。
                        .build());
        RongIMClient.init(this, "YOUR_RONG_APP_KEY");

        RongIMClient.setRCLogInfoListener(new RongIMClient.RCLogInfoListener() {
            @Override
            public void onRCLogInfoOccurred(String s) {
            }
        });
        RongIMClient.getInstance().setReconnectKickEnable(true);
        // Custom message types are registered after init and before the listeners are attached.
        registerMessageType();
        RongIMClient.setConnectionStatusListener(this);
        RongIMClient.setOnRecallMessageListener(this);
        RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
    }

    private void registerMessageType() {
        try {
            // One try wraps the whole loop, so if a class throws AnnotationNotFoundException, the
            // classes after it in rongClass are not registered.
            for (Class aRongClass : rongClass) {
                RongIMClient.registerMessageType(aRongClass);
            }
        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }
    }

    private LogModel logModel;
    /**
     * Instance initialisers run when the Application object is constructed, before onCreate, so
     * this array is already filled when registerMessageType iterates it. Adding a message class
     * here registers it at startup.
     */
    private Class[] rongClass = new Class[]{RedPacketMessage.class, NotifyMessage.class, RichMessage.class,
            PnImageMessage.class, CombMessage.class, MyTextMessage.class,
            SyncMessage.class, EmojiMessage.class, ReplyMessage.class, SightMessage.class,
            ThinkPlusLittleAssistantMessage.class, CustomEmojiMessage.class, CustomShopShareMessage.class};

    private void getPassworld() {
        // ForegroundCallbacks.init runs before get() is used to add the listener.
        ForegroundCallbacks.init(this);
        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {//当打开应用程序时调用
                IS_Background = false;
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Returning to the front cancels every notification this app has shown, then
                // resets MyNotification.
                notificationManager.cancelAll();
                MyNotification.setOncreate();
                // The front_desk log is sent only when a user ID is stored, that is, for a
                // logged-in user.
                if (!TextUtils.isEmpty(Constants.getUserId(getApplicationContext()))) {
                    logModel.httpLogNews(getApplicationContext(), Constants.getUserId(getApplicationContext()), "native", "front_desk", "", "cochat", "", "");
                }
                // connectRongIM checks the login and connection state itself, so it is called on
                // every return to the foreground and reconnects only when needed.
                connectRongIM();

            }

            @Override
            public void onBecameBackground() {
                IS_Background = true;
                VideoManager.getInstance().onDrawLayoutUpdate();
            }
        });
    }

    private void initFace() {
        EmojiUtils.getInstance().init(this);
        // Emoji tables load on a background thread after the synchronous init; any exception there
        // is printed and swallowed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EmojiUtils.getInstance().loadFaceTabs(LitePalApplication.getContext());
                    FaceConversionUtil.getInstance().getFileText(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initLanguage() {
        if (Constants.isEnglish(getContext())) {
            DeviceUtils.setLocale(getContext(), Locale.ENGLISH);
        } else {
            DeviceUtils.setLocale(getContext(), Locale.SIMPLIFIED_CHINESE);
        }
    }

    /**
     * 极光推送
     */
    void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //在子线程中延时获取注册ID
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The ID is read two seconds after init on this worker thread, so the sleep never
                // blocks the main thread.
                SystemClock.sleep(2000);
                registrationId = JPushInterface.getRegistrationID(getApplicationContext());
                LogUtils.e("registrationID=====", registrationId);
            }
        }).start();
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {//——融云连接状态监听
        // Being kicked off by another login opens the login dialog. FLAG_ACTIVITY_NEW_TASK is
        // needed because the activity is started from the application context rather than from an
        // activity. CLEAR_TOP removes activities above an existing instance of it.
        if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            Intent intent = new Intent(getContext(), LoginSingleDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Every status, the kick included, is stored as its integer value in text form and posted
        // sticky, so a subscriber that registers later still gets the latest status.
        SharedPreferencesUtils.getInstance(getContext()).put(Constants.CONNECTIONSTATUS, connectionStatus.getValue() + "");
        EventBus.getDefault().postSticky(connectionStatus);
    }

    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {//撤回消息监听
        LogUtils.e("onMessageRecalled", message.toString());
        // The recalled message is posted sticky so that subscribers registering later still
        // receive it; false is then returned to the IM SDK.
        EventBus.getDefault().postSticky(message);
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mService != null) {
            stopService(mService);
        }
    }

    /**
     * Reconnects only when user info is stored, the IM token is non-empty and the client is
     * DISCONNECTED; any other state is left alone. The outcome of the attempt is only logged.
     */
    public void connectRongIM() {
        LogUtils.e("connectToken====" + Constants.getRyToken(getContext()));
        if (Constants.getUserInfo(mContext) != null && !TextUtils.isEmpty(Constants.getRyToken(getContext())) &&
                RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            RongIMClient.getInstance().reconnect(new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.e("MyApplication-----onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtils.e("MyApplication-----onSuccess");

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("MyApplication-----gconnectToken====onError" + errorCode);
                }
            });
        }
    }
}

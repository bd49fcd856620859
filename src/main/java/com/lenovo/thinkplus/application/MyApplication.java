/*
 * Application class that sets up app-wide services when the process starts and keeps static state
 * read elsewhere. onCreate stores itself in a static context and resets stored values. It then
 * sets up the Rong IM client with push config, custom message types, and connection, recall and
 * receive listeners. After that come emoji data, locale, a foreground/background listener and the
 * Lenovo ID SDK. Returning to the foreground clears notifications, logs the event for a signed-in
 * user and reconnects IM when disconnected. Connection changes and recalled messages are posted as
 * sticky EventBus events.
 */
package com.lenovo.thinkplus.application;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnInitFinishListener;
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
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferenceManager;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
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

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication implements RongIMClient.ConnectionStatusListener,RongIMClient.OnRecallMessageListener {

    public static String tardId = "";
    public static int schedule;//新日程数
    public static int takeTodo;//待办数量
    //顶层应用列表
    public static List<TopBean> topBeans = new ArrayList<>();
    public static String qrCode = "";
    public static boolean load_history = false;

    /**
     * Realm id passed to LenovoIDApi.init at the end of onCreate.
     */
    public static String RID="app-realm.example";
    public static boolean IS_Whether=false;
    /**
     * Written by the foreground listener; true while the app is in the background.
     */
    public static boolean IS_Background=false;
    private Typeface typeface;
    private LogModel logModel;
    private Intent mService;
    /**
     * Static application context, set at the start of onCreate. Any read before that sees null.
     */
    public static Context mContext;
    /**
     * Custom message classes registered with the IM client in this order by registerMessageType.
     */
    private Class[] rongClass={RedPacketMessage.class,
            NotifyMessage.class,
            RichMessage.class,
            PnImageMessage.class,
            CombMessage.class,
            MyTextMessage.class,
            SyncMessage.class,
            EmojiMessage.class,
            ReplyMessage.class,
            SightMessage.class,
            ThinkPlusLittleAssistantMessage.class,
            CustomEmojiMessage.class
    };


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other steps, because connectRongIM and other static callers read
        // mContext.
        mContext=this;
        logModel = new LogModelImpl(MyApplication.this);
        SharedPreferenceManager.saveKeyValue("loadBaseEmail", true,this);
        // Clears the per-user notice start time. The key is the stored user id plus a suffix, so
        // each user has a separate entry.
        SharedPreferencesUtils.getInstance(getContext())
                .put(Constants.getUserId(getContext()) + "SYS_NOTICE_STARTTIME", "");
        // IM setup runs before the foreground listener is added, and that listener may call
        // connectRongIM.
        initRongIM();
        initFace();
        initTingyun();
        closeAndroidPDialog();
        initLanguage();
        getPassworld();
        initCrad();

        // Initialises the Lenovo ID SDK with realm RID; the finish callback does nothing.
        LenovoIDApi.init(mContext, RID, new OnInitFinishListener() {
            @Override
            public void onInitFinish() {
            }
        });

    }

    private void initCrad() {
        CardUtils.init();
    }

    /**
     * 初始化融云SDK
     */
    public void initRongIM() {
        // Push channels are configured before the IM client is initialised with the app key.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableMiPush("YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY")
                .enableHWPush(true)
                .build());
        RongIMClient.init(this,"YOUR_RONG_APP_KEY");
        RongIMClient.setRCLogInfoListener(new RongIMClient.RCLogInfoListener() {
            @Override
            public void onRCLogInfoOccurred(String log) {
            }
        });
        RongIMClient.getInstance().setReconnectKickEnable(true);  //设置应用内被踢后重新连接

        /**
         * 注册自定义消息
         */
        registerMessageType();
        //设置连接状态监听器
        RongIMClient.setConnectionStatusListener(this);
        //消息撤回监听器。
        RongIMClient.setOnRecallMessageListener(this);
        //设置消息监听器。
        RongIMClient.setOnReceiveMessageListener(new MyReceiveMessageListener());
    }

    @SuppressWarnings("unchecked")
    private void registerMessageType() {
        try {
            // The whole loop sits in one try. A class that triggers AnnotationNotFoundException
            // ends the loop, and the classes after it stay unregistered.
            for (Class messageClass : rongClass) {
                RongIMClient.registerMessageType(messageClass);
            }
        } catch (AnnotationNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Installs the app foreground/background listener. ForegroundCallbacks.init must run before
     * get() returns the instance used here.
     */
    private void getPassworld() {
        // 首先在主项目的application中进行初始化操作
        ForegroundCallbacks.init(this);
        // 然后再需要监听的地方添加监听器
        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            public void onBecameForeground() {//应用处于前台
                // app进入前台调用
                IS_Background=false;
                final NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().
                        getSystemService(Context.NOTIFICATION_SERVICE);
                // Clears every notification posted by this app when it comes back to the
                // foreground.
                mNotificationManager.cancelAll(); // 获取进入前台取消消息通知
                MyNotification.setOncreate();
                // This unbraced if guards only the log call. The log is skipped when no user id is
                // stored, while connectRongIM below always runs.
                if (!TextUtils.isEmpty(Constants.getUserId(getApplicationContext())))
                logModel.httpLogNews(getApplicationContext(), Constants.getUserId(getApplicationContext()),"native",
                        "front_desk","","cochat","","");

                // connectRongIM checks user info, token and connection state itself, so calling it
                // on every return to the foreground is harmless.
                connectRongIM();
            }

            public void onBecameBackground() {//应用处于后台
                // app进入后台调用
                IS_Background=true;
                VideoManager.getInstance().onDrawLayoutUpdate();



            }
        });
    }
    private void initFace() {
        EmojiUtils.getInstance().init(this);
        // Face tabs and face text load on a separate thread, so onCreate does not wait for them.
        // An exception is printed and ends the loading.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EmojiUtils.getInstance().loadFaceTabs(getContext());
                    FaceConversionUtil.getInstance().getFileText(MyApplication.this.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initLanguage() {
        // Uses English when the stored setting says so, and simplified Chinese in every other
        // case.
        if(Constants.isEnglish(getContext())){
            DeviceUtils.setLocale(getContext(), Locale.ENGLISH);
        }else{
            DeviceUtils.setLocale(getContext(), Locale.SIMPLIFIED_CHINESE);
        }
    }


    private void initTingyun(){
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Being kicked offline by another client opens the single login screen.
        if (connectionStatus == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT){
            JumpActivityUtils.getInstance(getContext()).jumpLoginSingleActivity();
        }
        // Stores the status code as a string and posts the status as a sticky event. Subscribers
        // that register later still receive the latest status.
        SharedPreferencesUtils.getInstance(getContext()).put(Constants.CONNECTIONSTATUS, connectionStatus.getValue()+"");
        EventBus.getDefault().postSticky(connectionStatus);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    /**************************Font设置*****************************************/
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
        LogUtils.e("onMessageRecalled", message.toString());
        EventBus.getDefault().postSticky(message);
        return false;
    }

    private void closeAndroidPDialog(){
        try {
            // Each reflective block has its own try, so a failure in the first does not stop the
            // second.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            //获取主线程对象
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets ActivityThread's mHiddenApiWarningShown flag to true on the current main-thread
            // object.
            mHiddenApiWarningShown.setBoolean(activityThread,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops the service only when mService holds an intent.
        if (mService!=null)
        stopService(mService);
    }

    public void connectRongIM(){
        // the token itself is a credential, so only its presence is logged
        LogUtils.e("connectToken===="+(TextUtils.isEmpty(Constants.getRyToken(getContext())) ? "empty" : "present"));
        // Reconnects only with stored user info, a non-empty token and a DISCONNECTED status. Any
        // other status, such as connecting or connected, is left alone.
        if (Constants.getUserInfo(mContext)!=null)
            if (!TextUtils.isEmpty(Constants.getRyToken(getContext())))
                if(RongIMClient.getInstance().getCurrentConnectionStatus()== RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED){
                    // All three outcomes are only logged; nothing here retries after an error or a
                    // wrong token.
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
                            LogUtils.e("MyApplication-----gconnectToken===="+"onError"+ errorCode);
                        }
                    });
                }

    }


}

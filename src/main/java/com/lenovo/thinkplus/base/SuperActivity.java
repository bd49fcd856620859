/*
 * Runs a fixed setup sequence for every activity and provides shared helpers for toasts,
 * navigation, a loading overlay, dialogs and font scaling. onCreate sets mContext, inflates the
 * subclass layout, reads the saved font scale, starts a background handler thread, registers the
 * activity with ActivityUtils, adjusts the status bar and applies the saved language. It then adds
 * the loading overlay and calls attachPresenter, initData, initSubViews and initListeners in that
 * order. onDestroy undoes the presenter, registration and thread steps. getResources forces the
 * stored font scale onto the configuration on every call.
 */
package com.lenovo.thinkplus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.interfaces.IInitable;
import com.lenovo.thinkplus.model.impl.LogModelImpl;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LanguageUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.StatusBarUtil;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.widget.CustomeCenterDialog;

import java.util.List;

/**
 * des：Base基本的Activity
 */
public abstract class SuperActivity extends AppCompatActivity implements IInitable {
    /**
     * Assigned first in onCreate.
     */
    protected Context mContext;//上下文
    /**
     * Intent extra key under which getBundle looks for the parameter Bundle.
     */
    protected final String BUNDLEPARAM = "bundleParam";//封装参数
    /**
     * Overlay created by loading(); null before that, which is why startLoadingAnim and
     * stopLoadingAnim check it.
     */
    private View loading;

    private LogModelImpl model;

    /**
     * When true, onCreate leaves the window's status bar settings alone, so it must already be
     * true before onCreate runs.
     */
    protected boolean isScreen=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        // The layout is set before loading() so the overlay is added after it inside
        // android.R.id.content and draws on top.
        setContentView(getContentViewId());
        // Defaults to 0 when nothing is stored; getResources ignores any value of 0.5 or less, so
        // the default keeps the system font scale.
        fontSizeScale = (Float) SharedPreferencesUtils.getInstance(mContext).get("SP_FontScale", 0f);

        model = new LogModelImpl(this);
        // Background thread whose looper backs mHandler; it is quit in onDestroy.
        mHandlerThread = new HandlerThread("Screenshot_Observer");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // Registered here and handed to ActivityUtils.finishSingleActivity in onDestroy.
        ActivityUtils.addActivity(this);
        if(!isScreen){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        //5.0及以上
                        final Window window = getWindow();
                        View decorView = window.getDecorView();
                        // On 5.0 and later the layout extends under a transparent status bar, so
                        // layouts must handle the top inset themselves; on 9 and later the display
                        // cutout is also measured.
                        decorView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            getNotchParams();
                        }
                } else {
                    Window window = getWindow();
                    WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                    // Before 5.0 only the translucent status flag is set, OR-ed into the existing
                    // flags so the others are kept.
                    localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
                    window.setAttributes(localLayoutParams);
                }
            }
        }
        initLanguage();
        loading();
        // attachPresenter runs before initData, initSubViews and initListeners, so those steps can
        // already use the presenter.
        attachPresenter();
        initData();
        initSubViews();
        initListeners();
    }

    //初始化语言
    private void initLanguage() {
        if(!LanguageUtils.isSameWithSetting(this)){
            LanguageUtils.changeAppLanguage(this,LanguageUtils.getAppLocale(this),false);
        }
    }

    /**
     * 获取图层布局
     */
    protected abstract int getContentViewId();

    /**
     * 初始化Presenter
     */
    protected abstract void attachPresenter();

    /**
     * 释放Presenter
     */
    protected abstract void dettachPresenter();

    /**
     * Static, so a cutout measured by any activity is seen by all; this class only ever sets it to
     * true.
     */
    public static boolean isdakong;//是否是刘海屏
    public static int bottom_position;//刘海屏时，顶部刘海下的最顶部位置


    /**
     * Posted to the decor view so it runs after the view is attached and its root window insets
     * exist; it is called only on Android 9 and later. When the cutout has at least one bounding
     * rectangle, isdakong becomes true and bottom_position takes the status bar height.
     */
    public void getNotchParams() {
        final View decorView = getWindow().getDecorView();
        decorView.post(new Runnable() {

            @Override
            public void run() {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (displayCutout != null) {
                    Log.e("TAG", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                    Log.e("TAG", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                    Log.e("TAG", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                    Log.e("TAG", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());


                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects == null || rects.size() == 0) {
                        Log.e("TAG", "不是刘海屏");
                    } else {
                        Log.e("TAG", "刘海屏数量:" + rects.size());
                        if (rects.size() > 0) {
                            isdakong = true;
                            bottom_position = StatusBarUtil.getStatusBarHeight(mContext);
                        }
                    }
                }
            }
        });
    }




    /**
     * 在主线程弹出提示
     *
     * @param msg
     */
    public void showToast(final String msg) {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showText(mContext, msg);
            }
        });

    }

    /**
     * 直接通过id传入参数
     *
     * @param msgId
     */
    public void showToast(int msgId) {
        // Unlike the String overload, this calls ToastUtils directly on the caller's thread.
        ToastUtils.showText(mContext, msgId);


    }


    /**
     * 通过封装
     *
     * @param clazz
     */
    protected void jumpActivity(Class clazz) {
        JumpActivityUtils.getInstance(mContext).jumpActivity(clazz);
    }

    /**
     * 通过Intent
     *
     * @param intent
     */
    protected void jumpActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     *
     * 无需带参数
     *
     * @param clazz
     */
    public void jumpResultActivity(Class clazz,int code) {
        JumpActivityUtils.getInstance(mContext).jumpResultActivity(clazz,code);
    }
    /**
     *
     * 无需带参数
     *
     * @param intent
     */
    public void jumpResultActivity(Intent intent,int code) {
        JumpActivityUtils.getInstance(mContext).jumpResultActivity(intent,code);
    }
    /**
     * 带参数
     * @param cls
     * @param params
     */
    public void jumpActivity(Class cls, Bundle params) {
        JumpActivityUtils.getInstance(mContext).jumpActivity(cls, params);
    }


    /**
     * 带参数
     * @param cls
     * @param params
     */
    public void jumpResultActivity(Class cls, Bundle params,int code) {
        JumpActivityUtils.getInstance(mContext).jumpResultActivity(cls, params,code);
    }







    /**
     * get the params bundle
     */
    protected Bundle getBundle() {
        // Returns the Bundle stored under BUNDLEPARAM, or null when the starting intent has no
        // such extra.
        return getIntent().getBundleExtra(BUNDLEPARAM);
    }


    //初始化加载动画
    protected void loading() {
        // android.R.id.content holds the layout from setContentView; inflating with attachToRoot
        // false and then adding explicitly places the overlay last, on top.
        ViewGroup vg = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        loading = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, vg, false);
        vg.addView(loading);
        // Clickable so touches on the visible overlay do not reach the views beneath it.
        loading.setClickable(true);
        // The overlay starts hidden; showLoading and startLoadingAnim make it visible.
        stopLoadingAnim();

    }

    //开始加载
    public void startLoadingAnim() {
        if (null != loading) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    //结束加载
    public void stopLoadingAnim() {
        if (null != loading) {
            loading.setVisibility(View.GONE);
        }
    }




    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, then the activity is unregistered and the handler
        // thread stopped, all before super.onDestroy.
        dettachPresenter();
        ActivityUtils.finishSingleActivity(this);
        mHandlerThread.quit();
        System.gc();
        super.onDestroy();
    }
    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard() {
        DeviceUtils.hideKeyboard(SuperActivity.this);
    }

    //截屏

    private HandlerThread mHandlerThread;
    private Handler mHandler;

    /**
     * Lowercase path fragments that mark an image as a screenshot; checkScreenShot lowercases the
     * path before comparing.
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Puts "limit 1" after the DATE_ADDED descending order so only the newest image row is
            // read.
            cursor = getContentResolver().query(
                    contentUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            handleMediaRowData(data, dateTaken);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String data, long dateTaken) {
        LogUtils.e("是否是截屏"+checkScreenShot(data, dateTaken));
        if (checkScreenShot(data, dateTaken)) {
                CommonUtil.isBackground(MyApplication.getContext());
        }
    }

    private boolean checkScreenShot(String data, long dateTaken) {
        // Case-insensitive match: "/storage/Pictures/Screenshots/Screenshot_1.png" lowercases to
        // contain "screenshot" and returns true, while a path with none of the keywords returns
        // false.
        data = data.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (data.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On each change notification, rereads the newest row of its content Uri, running on the
     * Handler passed to the constructor.
     */
    private class MediaContentObserver extends ContentObserver {

        private Uri mContentUri;

        public MediaContentObserver(Uri contentUri, Handler handler) {
            super( handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }
    }

    //字体大小不重启生效
    private float fontSizeScale;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // A stored 1.2 replaces the configured font scale, while the default 0 or anything up to
        // 0.5 leaves the system value; updateConfiguration runs on every call, so a refreshed
        // configuration is overridden again.
        if (fontSizeScale > 0.5) {
            configuration.fontScale = fontSizeScale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    //获取屏幕的宽高
    public Display getDisplay(Context context) {
        // Uses the activity's own WindowManager when given an Activity, otherwise the system
        // service, and returns null only when no WindowManager is found.
        WindowManager wm;
        if (context instanceof Activity) {
            wm = ((Activity) context).getWindowManager();
        } else {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return wm != null ? wm.getDefaultDisplay() : null;
    }
    /**
     * 成功弹窗
     */
    public void showSuccessDialog(final String successContent, final boolean isFinish) {
        // The dismiss callback finishes the activity only when isFinish is true.
        DialogUtils.showSportGenearDialog(this, successContent, "", new DialogUtils.IDissCallback() {
            @Override
            public void onDismiss() {
                if (isFinish) {
                    finish();
                }
            }
        });
    }

    /**
     * 失败弹窗
     */
    public void showFailDialog(String msg, final boolean withFinish) {


        // Finishing happens when the dialog is dismissed, and only if withFinish is true.
        CustomeCenterDialog.showPromptDialog(SuperActivity.this, msg, true, new CustomeCenterDialog.OnDissmissCallBack() {
            @Override
            public void onDissmiss() {
                if (withFinish) {
                    finish();
                }

            }
        });
    }
    @Deprecated
    public int getScreenWidth(Context context) {
        // Width of the default display returned by getDisplay for the given context.
        return getDisplay(context).getWidth();
    }
    @Deprecated
    public int getScreenHight(Context context) {
        return getDisplay(context).getHeight();
    }





}

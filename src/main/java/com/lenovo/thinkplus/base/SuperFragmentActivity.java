/*
 * Serves as the base activity: it forces portrait, lets the layout run behind a transparent or
 * translucent status bar, applies the app language and a stored font scale, adds a hidden loading
 * overlay, and then runs the subclass presenter binding and setup steps in a fixed order. Each
 * instance registers with ActivityUtils on creation and is removed on destroy, along with quitting
 * a background HandlerThread. A media-store observer class queries the newest image and tests its
 * lowercased path against screenshot keywords, calling CommonUtil.isBackground on a match.
 */
package com.lenovo.thinkplus.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.interfaces.IInitable;
import com.lenovo.thinkplus.model.impl.LogModelImpl;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.LanguageUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class SuperFragmentActivity extends FragmentActivity implements IInitable {
    protected final String BUNDLEPARAM = "bundleParam";
    private View loading;
    protected Context mContext;
    private float fontSizeScale;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private LogModelImpl model;
    /**
     * Lowercase substrings; a lowercased image path containing any one of them counts as a
     * screenshot.
     */
    private final static String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"};
    /**
     * Only the file path and capture time of the newest image are fetched.
     */
    private final static String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };
    protected boolean isScreen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getContentViewId());
        MyApplication.tardId = "";
        // The stored scale defaults to 0.0f when absent, and getResources applies it only above
        // 0.5; the cast requires the stored value to be a Float.
        fontSizeScale = (Float) SharedPreferencesUtils.getInstance(mContext).get("SP_FontScale", 0.0f);
        model = new LogModelImpl(this);
        // The thread's looper backs mHandler, giving callbacks a thread off the main one; it is
        // quit in onDestroy.
        mHandlerThread = new HandlerThread("Screenshot_Observer");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // Paired with ActivityUtils.finishSingleActivity in onDestroy.
        ActivityUtils.addActivity(this);
        // On API 21 and up the layout extends under a transparent status bar; on API 19 and 20 the
        // translucent status flag is used instead; below 19 the window is unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                //设置系统UI元素的可见性
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                //设置为ture时，系统栏背景可绘制
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                //设置状态栏背景色为透明色
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // apply to the attributes.flags to the window.
                window.setAttributes(attributes);
            }

        }
        // Set after the window setup but before initLanguage and loading, which use it.
        mContext = this;
        initLanguage();
        loading();
        attachPresenter();
        initData();
        initSubViews();
        initListeners();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Unlike onCreate, this only makes the status bar transparent and does not set the full-screen
     * layout flags; below API 21 it does nothing.
     */
    public static void fullScreen(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getDecorView();

            //设置为true时，系统栏背景可绘制
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            //将状态栏颜色改为全透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initLanguage() {
        // The language is changed only when the current configuration differs from the saved
        // setting.
        if (!LanguageUtils.isSameWithSetting(this))
            LanguageUtils.changeAppLanguage(this, LanguageUtils.getAppLocale(this), false);
    }

    public void showToast(String msg) {
        ToastUtils.showText(mContext, new CharSequence[]{msg});
    }

    /**
     * 显示loading
     */
    protected void loading() {
        ViewGroup layout = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // Added after setContentView, so the overlay sits above the layout; it is made clickable
        // to block touches and starts hidden.
        loading = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, layout, false);
        layout.addView(loading);
        loading.setClickable(true);
        stopLoadingAnim();
    }

    /**
     * 开始loading动画
     */
    public void startLoadingAnim() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止loading动画
     */
    public void stopLoadingAnim() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定presenter
     */
    protected abstract void attachPresenter();

    /**
     * 解绑presenter
     */
    protected abstract void dettachPresenter();

    /**
     * 获取当前类的layoutid
     *
     * @return
     */
    protected abstract int getContentViewId();

    protected Bundle getBundle() {
        // Returns the bundle put under BUNDLEPARAM by the jump helpers, or null if the intent has
        // none.
        return getIntent().getBundleExtra(BUNDLEPARAM);
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached first, then the background thread is stopped and the activity
        // is removed from ActivityUtils.
        dettachPresenter();
        mHandlerThread.quit();
        ActivityUtils.finishSingleActivity(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("----onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e("----onStop()");
    }

    /**
     * The handler passed in sets the thread onChange runs on; each notification re-queries the Uri
     * given at construction.
     */
    private class MediaContentObserver extends ContentObserver {

        private Uri mContentUri;

        public MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }
    }

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending, with "limit 1" added to the sort clause, asks for
            // just the most recently added image.
            cursor = getContentResolver().query(contentUri, MEDIA_PROJECTIONS, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");

            // A null cursor or an empty result returns early; the finally block still closes any
            // open cursor.
            if (cursor == null) {
                return;
            }

            if (!cursor.moveToFirst()) {
                return;
            }

            // Exceptions from a missing column or a null path are caught and printed below.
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
        LogUtils.e("是否是截屏" + checkScreenShot(data, dateTaken));
        // checkScreenShot runs twice, once for the log line and once for this test.
        if (checkScreenShot(data, dateTaken)) {
            CommonUtil.isBackground(MyApplication.getContext());
        }
    }

    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The path is lowercased and the first keyword found ends the search; for example
     * "/sdcard/Pictures/Screenshots/Screenshot_1.png" contains "screenshot" and returns true.
     * dateTaken does not affect the result.
     */
    private boolean checkScreenShot(String data, long dateTaken) {
        data = data.toLowerCase();
        for (String caseKeyWork : KEYWORDS) {
            if (data.contains(caseKeyWork)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns an empty string unless a subclass overrides it.
     */
    protected String getWeizhi() {
        return "";
    }

    // 不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration newConfig = resources.getConfiguration();
        // With a stored scale of 1.2, text is scaled to 1.2; the 0.0 default leaves the system
        // scale, but updateConfiguration still runs on every call.
        if (fontSizeScale > 0.5)
            newConfig.fontScale = fontSizeScale;
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }

}

/*
 * Makes the status bar transparent with content drawn beneath it. Also sizes a placeholder view to
 * the status bar height so layouts can leave room for the bar.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return com.lenovo.thinkplus.utils.StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * 透明状态栏，布局延伸到状态栏下
     *
     * @param dark true 状态栏文字图标为深色，false 为浅色
     */
    public static void setStatusBarColor(Activity activity, boolean dark) {
        // setStatusBarColor takes effect only with the translucent flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Lets content extend under the status bar while keeping insets stable when system bars
        // change.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            // The light-status-bar flag draws dark icons, for light backgrounds.
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    /**
     * 把占位view的高度设为状态栏高度
     */
    public static void setTitleBarHeight(Activity activity, View view) {
        // The view must already have layout params, as inflated views do; otherwise params is
        // null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }
}

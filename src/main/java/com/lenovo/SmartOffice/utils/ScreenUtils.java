/*
 * Screen-size helpers: dp-to-pixel conversion delegated to DisplayUtils, and an activity's display
 * width.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.content.Context;

import com.lenovo.thinkplus.utils.DisplayUtils;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtils.dip2px(context, dpValue);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenW(Activity activity) {
        // Width in the current orientation, taken from the resources' display metrics.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Converts dp to px by delegating to DisplayUtils.dip2px.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;

import com.lenovo.thinkplus.utils.DisplayUtils;

/**
 * dp转px
 */
public class DpUtils {

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtils.dip2px(context, dpValue);
    }
}

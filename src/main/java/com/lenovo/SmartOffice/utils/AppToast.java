/*
 * Shows a short toast by delegating to ToastUtils.showText.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;

import com.lenovo.thinkplus.utils.ToastUtils;

/**
 * 短时提示
 */
public class AppToast {

    public static void showShortText(Context context, String text) {
        ToastUtils.showText(context, text);
    }
}

/*
 * Shows short toasts; each overload ends in the CharSequence one, which returns quietly on a null
 * context or empty text and uses the application context.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showText(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, int resId) {
        if (context == null) {
            return;
        }
        showText(context, context.getString(resId));
    }

    public static void showText(Context context, CharSequence[] texts) {
        if (texts == null) {
            return;
        }
        // Joins the non-null parts with no separator; if all are null or empty, nothing is shown.
        StringBuilder sb = new StringBuilder();
        for (CharSequence text : texts) {
            if (text != null) {
                sb.append(text);
            }
        }
        showText(context, sb.toString());
    }
}

/*
 * Thin wrappers over android.util.Log. The one-argument e uses the tag "ThinkPlus", and
 * String.valueOf logs a null message as "null".
 */
package com.lenovo.thinkplus.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ThinkPlus";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}

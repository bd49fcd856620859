/*
 * Connection check that accepts a null context, treating it as offline.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;

public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        return context != null && NetUtil.isNetConnected(context);
    }
}

// Stand-in for the lenovoid sign-in SDK: log lines through android.util.Log.
package com.lenovo.lsf.lenovoid.utility;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}

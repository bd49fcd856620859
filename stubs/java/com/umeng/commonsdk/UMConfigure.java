// Stand-in for the Umeng common SDK: records its set-up; sends nothing. There is no OAID provider on this device, so the OAID is empty.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;
    private static boolean encryptEnabled;
    private static boolean logEnabled;

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}

/*
 * Detects vendor ROMs from system properties, read through reflection on
 * android.os.SystemProperties. Any failure to reach it gives null, which the checks treat as
 * unset.
 */
package com.lenovo.thinkplus.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class Rom {

    private static String getProp(String name) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isEmui() {
        // EMUI also counts when the manufacturer is HUAWEI in any letter case, even without the
        // property.
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"))
                || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

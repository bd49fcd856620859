/*
 * Static helpers that report the app version, the OS release and device identifiers, each
 * returning a string.
 */
package com.lenovo.SmartOffice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lenovo.thinkplus.utils.DeviceUtils;

/**
 * 应用与设备信息
 */
public class AppUtils {

    /**
     * 应用版本名，取不到时为""
     */
    public static String getVersionName(Context context) {
        return DeviceUtils.getVersion(context);
    }

    /**
     * 系统版本，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备IMEI，无权限或系统不再提供时为""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or a null id is turned into an empty string.
            String deviceId = manager == null ? null : manager.getDeviceId();
            return deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Delegates to DeviceUtils.getDeviceId and returns whatever it gives.
     */
    public static String getAndroidId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }
}

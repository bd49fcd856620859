/*
 * Small stand-alone helpers: a random number, whether the app runs in the foreground, a mobile
 * number check, a language and time zone header, and decimal formatting. They share only the
 * compiled pattern and the random generator.
 */
package com.lenovo.thinkplus.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CommonUtil {
    /**
     * Eleven digits, the first 1 and the second 3 to 9: "13812345678" matches, "12812345678" does
     * not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Random RANDOM = new Random();

    /**
     * A random number from 0 up to, not including, max.
     */
    public static int getNum(int max) {
        // max must be positive, since Random.nextInt throws on zero or less.
        return RANDOM.nextInt(max);
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no activity manager or no process list, the app is reported as in the background.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package counts, and it is in the foreground only
            // when its importance is exactly IMPORTANCE_FOREGROUND; if no process matches, the
            // loop ends and true is returned.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    public static boolean isMobile(String mobile) {
        // Leading and trailing spaces are trimmed before matching, so " 13812345678 " passes.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * The device's language and time zone, e.g. "zh_CN;Asia/Shanghai".
     */
    public static String getCalendarHeader(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "_" + locale.getCountry() + ";" + TimeZone.getDefault().getID();
    }

    public static String doubleFormat(String pattern, double value) {
        // pattern is a DecimalFormat pattern in the default locale: "0.00" with 3.14159 gives
        // "3.14".
        return new DecimalFormat(pattern).format(value);
    }
}

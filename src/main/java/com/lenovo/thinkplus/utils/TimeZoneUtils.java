package com.lenovo.thinkplus.utils;

import java.util.TimeZone;

public class TimeZoneUtils {

    /**
     * True when the device clock is set to China Standard Time (UTC+8 with no daylight saving).
     */
    public static boolean isInChina() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getRawOffset() == 8 * 60 * 60 * 1000 && !timeZone.useDaylightTime();
    }
}

/*
 * Forwards to CommonUtil.isMobile, so both classes accept the same numbers.
 */
package com.lenovo.thinkplus.utils;

public class CommonUtils {

    public static boolean isMobile(String mobile) {
        return CommonUtil.isMobile(mobile);
    }
}

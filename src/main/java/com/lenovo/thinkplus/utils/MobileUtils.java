/*
 * Reports whether the device runs EMUI, delegating entirely to Rom.isEmui.
 */
package com.lenovo.thinkplus.utils;

public class MobileUtils {

    public static boolean isEmui() {
        return Rom.isEmui();
    }
}

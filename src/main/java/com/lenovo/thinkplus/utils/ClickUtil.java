package com.lenovo.thinkplus.utils;

public class ClickUtil {
    private static final long DIFF = 500;
    private static int lastId = -1;
    private static long lastClickTime;

    /**
     * True when the same key was accepted less than 500 ms ago.
     */
    public static boolean isFastDoubleClick(int id) {
        long time = System.currentTimeMillis();
        if (lastId == id && lastClickTime > 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastId = id;
        return false;
    }
}

package com.lenovo.thinkplus.utils;

public class ClickUtil {
    /**
     * Resource ids carry a package byte, so every view id is at least this; time windows are
     * far smaller.
     */
    private static final int MIN_RESOURCE_ID = 0x01000000;
    private static final long VIEW_DIFF = 500;
    private static long lastAllowedTime;
    private static int lastViewId = -1;
    private static long lastViewClickTime;

    /**
     * Called with a time window in ms (e.g. 500), it tells whether a click may go ahead: true
     * unless the last click let through was less than that window ago (then false, and the
     * window keeps counting from the earlier click).
     * Called with a view id (R.id.x), it tells whether this is a repeated tap on that same view
     * within 500 ms: true for the repeat, false for a tap that should act.
     */
    public static boolean isFastDoubleClick(int value) {
        long time = System.currentTimeMillis();
        if (value >= MIN_RESOURCE_ID) {
            boolean repeat = lastViewId == value && lastViewClickTime > 0 && time - lastViewClickTime < VIEW_DIFF;
            if (!repeat) {
                lastViewClickTime = time;
                lastViewId = value;
            }
            return repeat;
        }
        if (lastAllowedTime > 0 && time - lastAllowedTime < value) {
            return false;
        }
        lastAllowedTime = time;
        return true;
    }
}

/*
 * Holds one static object shared across the process; each setObj replaces the previous one, and
 * getObj returns null until one is set.
 */
package com.lenovo.thinkplus.tool;

public class IntentUtils {
    private static Object obj;

    public static void setObj(Object obj) {
        IntentUtils.obj = obj;
    }

    public static Object getObj() {
        return obj;
    }
}

/*
 * Looks up framework resources by name to tell whether a navigation bar is configured and how many
 * pixels tall it is.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.res.Resources;

public class NavigationBarUtils {

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 for a missing resource, which is read here as false or height 0.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

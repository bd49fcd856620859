/*
 * Sets the launcher icon badge in two independent ways. SetBadge sends the generic badge broadcast
 * with the package and launch activity names, and setZUI calls a badge content provider.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The unread count on the launcher icon.
 */
public class NumberUtils {

    /**
     * Launchers that listen to the common badge broadcast.
     */
    public static void SetBadge(Context context, int count) {
        String launcher = getLauncherClassName(context);
        // No launch activity means there is no class name for the broadcast, so nothing is sent.
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher);
        context.sendBroadcast(intent);
    }

    /**
     * The ZUI launcher's badge provider.
     */
    public static void setZUI(Context context, int count) {
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", count);
        try {
            // Any failure, such as no provider for this authority, is only logged.
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra);
        } catch (Exception e) {
            LogUtils.e("setZUI", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Class name of the activity the launcher opens for this app, or null when there is no launch
     * intent or it has no component.
     */
    private static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}

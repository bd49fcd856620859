/*
 * Checks and requests runtime permissions. Every permission requested is recorded in a private
 * preference file named "permissions". That record lets checkDeniedPermissionsNeverAskAgain tell a
 * permission that was never asked for, where the system also gives no rationale, apart from one
 * the user denied with "don't ask again". Only the second case gets a dialog that leads to the
 * app's settings page. Requests should go through requestPermissions so the record stays in step.
 * Results arrive in the activity's onRequestPermissionsResult.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 运行时权限
 */
public class PermissionsUtils {

    /**
     * True only if every permission is granted; an empty list gives true.
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，曾被拒绝时先说明原因
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        for (String permission : permissions) {
            // 记下申请过，之后不可再弹出申请时据此引导去设置页
            activity.getSharedPreferences("permissions", Activity.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
        }
        // One permission that needs explaining is enough to show the dialog before the whole set
        // is requested.
        boolean showRationale = false;
        for (String permission : permissions) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (showRationale) {
            // Cancelling requests nothing, so no result arrives for this requestCode.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity, permissions, requestCode))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 权限被拒绝且不再询问时，弹窗引导去设置页开启
     *
     * @return true 已弹出引导；false 可以再次申请
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Activity activity, String message, int positiveRes,
                                                              int negativeRes, DialogInterface.OnClickListener negativeListener,
                                                              List<String> permissions) {
        for (String permission : permissions) {
            // All three conditions must hold: not granted, no rationale from the system, and
            // requested before. Without the last check, a permission that was never requested
            // would look permanently denied.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    && activity.getSharedPreferences("permissions", Activity.MODE_PRIVATE).getBoolean(permission, false)) {
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(positiveRes, (dialog, which) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeRes, negativeListener)
                        .show();
                // Stops at the first match, so one dialog covers the whole list.
                return true;
            }
        }
        // Also false for an empty list, or when every permission is granted or can still be asked
        // for.
        return false;
    }
}

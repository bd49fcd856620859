/*
 * Asks at runtime for the given permissions through AndPermission and runs the listener's
 * onGranted once they are granted. On denial it shows a dialog with the caller's message, where 取消
 * does nothing and 去设置 opens this app's details page in system settings.
 */
package mivalio.com.zhyutil.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yanzhenjie.permission.AndPermission;

import mivalio.com.zhyutil.dialog.DialogUtils;

/**
 * 申请权限，全部授予后执行listener，被拒绝时提示去设置中开启
 */
public class ZhyPermissionsUtils {

    public static void start(Activity activity, String message, OnPermissionListener listener, String... permissions) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(data -> listener.onGranted())
                .onDenied(data -> new DialogUtils(activity, "权限申请", message, "取消", "去设置") {
                    @Override
                    public void doClickLeft() {
                    }

                    @Override
                    public void doClickRight() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI makes the settings screen show this app rather than
                        // failing to resolve a target.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .start();
    }

    public interface OnPermissionListener {
        void onGranted();
    }
}

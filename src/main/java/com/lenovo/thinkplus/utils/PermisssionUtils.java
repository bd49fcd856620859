/*
 * A singleton checks runtime permissions and forwards the system's answer to an
 * IPermissionListener. requestPermisssion stores the listener and calls onGranted at once when
 * every permission is already held; otherwise it asks only for the missing ones under a fixed
 * request code. The activity must pass its onRequestPermissionsResult arguments to this class's
 * method of the same name, which reports either granted or the denied list. Because one listener
 * field is shared, a newer request replaces the listener of one still pending.
 */
package com.lenovo.thinkplus.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lenovo.thinkplus.interfaces.IPermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to the listener of the last request.
 */
public class PermisssionUtils {
    private static final int REQUEST_CODE = 0x1001;
    private static PermisssionUtils instance;
    private IPermissionListener listener;

    public static synchronized PermisssionUtils getInstance() {
        if (instance == null) {
            instance = new PermisssionUtils();
        }
        return instance;
    }

    public void requestPermisssion(Activity activity, IPermissionListener permissionListener, String... permissions) {
        listener = permissionListener;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes other than REQUEST_CODE come from other requests in the same activity and are
        // ignored, as are results that arrive with no listener.
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}

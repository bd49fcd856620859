// Stand-in for the lenovoid sign-in SDK: short toasts of the app's string resources.
package com.lenovo.lsf.lenovoid.utility;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String stringName) {
        Toast.makeText(context, ResourceUtil.getId(context, "string", stringName), Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context) {
        showToast(context, "lenovoid_request_failed");
    }
}

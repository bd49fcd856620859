// Stand-in for the lenovoid sign-in SDK: the loading indicator of the account pages.
package com.lenovo.lsf.lenovoid.utility;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingUtil {
    private static ProgressDialog loading;

    public static void showLoading(Context context, int messageId) {
        dismissLoading();
        loading = new ProgressDialog(context);
        loading.setMessage(context.getString(messageId));
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}

// Stand-in for the lenovoid sign-in SDK: shows and dismisses the one dialog of the account pages.
package com.lenovo.lsf.lenovoid.utility;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {
    private static Dialog dialog;

    public static void showProgressDialog(Context context, ProgressDialog progressDialog, String message) {
        dismissDialog();
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        dialog = progressDialog;
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

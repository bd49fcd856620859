/*
 * Holds at most one compress dialog in a static field. Each show replaces the last one, and
 * dismiss closes it and clears the field.
 */
package com.lenovo.thinkplus.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.lenovo.thinkplus.R;

/**
 * The waiting dialog shown while pictures are compressed.
 */
public class LodingUtil {
    private static ProgressDialog compressDialog;

    public static void showCompressDialog(Context context) {
        // Closes any earlier dialog first so it is not left on screen with no reference.
        dismissCompressDialog();
        compressDialog = new ProgressDialog(context);
        compressDialog.setMessage(context.getString(R.string.tp_loading_compress));
        // Back cannot close it; only dismissCompressDialog does.
        compressDialog.setCancelable(false);
        compressDialog.show();
    }

    public static void dismissCompressDialog() {
        if (compressDialog != null) {
            try {
                compressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            compressDialog = null;
        }
    }
}

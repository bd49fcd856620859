package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示
 */
public class AppToast {

    public static void showShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

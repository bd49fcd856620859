// Stand-in for the lenovoid sign-in SDK: dp conversion and the account's phone country code (unused here).
package com.lenovo.lsf.lenovoid.utility;

import android.content.Context;

public class CommonUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setCountryCode(String code) {
    }
}

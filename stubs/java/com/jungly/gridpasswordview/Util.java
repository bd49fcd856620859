// Stand-in for GridPasswordView's Util: unit conversion.
package com.jungly.gridpasswordview;

import android.content.Context;

public class Util {

    public static int px2sp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}

// Stand-in for the lenovoid sign-in SDK: whether the device is set to a region outside mainland China.
package com.lenovo.lsf.lenovoid.utility;

import android.content.Context;

public class RegionUtil {

    public static boolean isOverseas(Context context) {
        return !"CN".equalsIgnoreCase(context.getResources().getConfiguration().locale.getCountry());
    }
}

// Stand-in for the lenovoid sign-in SDK: looks up the app's resources by type and name.
package com.lenovo.lsf.lenovoid.utility;

import android.content.Context;

public class ResourceUtil {

    public static int getId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

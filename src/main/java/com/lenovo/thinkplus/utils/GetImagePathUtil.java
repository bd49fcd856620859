/*
 * Turns a picked Uri into a file path; PickUtils does all the work.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.net.Uri;

public class GetImagePathUtil {

    public static String getPathFromUri(Context context, Uri uri) {
        return PickUtils.getChooseFileResultPath(context, uri);
    }
}

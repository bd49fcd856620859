/*
 * Removes a picture from both the media store and the disk.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /**
     * Deletes a picture file and its entry in the media store.
     */
    public static void deleteImage(Context context, String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // The media store row is matched on the absolute path in its data column, which works even
        // when the file itself is already gone.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
        if (file.exists()) {
            file.delete();
        }
    }
}

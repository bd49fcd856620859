/*
 * Opens a file in another app. The type is looked up from the extension, the file becomes a uri
 * through PhotoUtils.getFileUri, and a view intent is sent; when no app takes it, a toast says so.
 */
package com.lenovo.thinkplus.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.lenovo.thinkplus.R;

import java.io.File;

/**
 * Opens a downloaded file in another app chosen by its type.
 */
public class CallOtherOpeanFile {

    public static void openFile(Context context, File file) {
        String name = file.getName();
        // Takes the text after the last dot and lowercases it: "Report.PDF" gives "pdf", and a
        // name without a dot gives "".
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(PhotoUtils.getFileUri(context, file), mime == null ? "*/*" : mime);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showText(context, R.string.tp_no_app_open_file);
        }
    }
}

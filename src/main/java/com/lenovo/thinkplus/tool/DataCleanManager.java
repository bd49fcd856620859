package com.lenovo.thinkplus.tool;

import android.content.Context;

import com.lenovo.thinkplus.utils.IOUtils;

public class DataCleanManager {

    /**
     * Deletes a folder and everything in it.
     */
    public static boolean deleteDir(String path, Context context) {
        return IOUtils.deleteDirectory(path);
    }
}

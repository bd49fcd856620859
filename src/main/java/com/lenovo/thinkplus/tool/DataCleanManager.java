package com.lenovo.thinkplus.tool;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes a folder and everything in it.
     */
    public static boolean deleteDir(String path, Context context) {
        return deleteDir(new File(path));
    }

    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }
}

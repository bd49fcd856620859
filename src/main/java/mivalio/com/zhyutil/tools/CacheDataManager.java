/*
 * Sums or deletes the files under the internal cache dir and, when external storage is mounted,
 * under the external cache dir as well. Both the size count and the deletion recurse through
 * subfolders; deletion empties folders but keeps the two root cache dirs. getTotalCacheSize
 * formats the byte total with units of 1024.
 */
package mivalio.com.zhyutil.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部缓存目录与外部缓存目录）的大小与清理
 */
public class CacheDataManager {

    /**
     * 缓存大小（字节）
     */
    public static long getTotalCacheSizeLong(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // Checked because the external cache dir can be unavailable without mounted storage;
        // getFolderSize also counts null as 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    /**
     * 缓存大小的显示文字，例如"0.0Byte"、"12.50KB"、"3.20MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        return getFormatSize(getTotalCacheSizeLong(context));
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete() fails on a non-empty directory;
                // a failed delete is ignored.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or nonexistent path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error or missing access, and such a folder counts as 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed, so 500 bytes reads "500.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // 12800 bytes is 12.5 KB, which scales to "12.50KB".
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Double.toString keeps the value as printed before rounding, and toPlainString avoids
        // exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

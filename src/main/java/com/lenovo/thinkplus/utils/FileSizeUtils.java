/*
 * Measures a file or folder in bytes and formats the result: getFileOrFilesSize sums a folder
 * recursively through getFileSizes and converts to a chosen unit, while the one-argument
 * FormetFileSize picks the unit itself and returns text.
 */
package com.lenovo.thinkplus.utils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of a file or of a whole folder, in the unit sizeType names (1 B, 2 KB, 3 MB, 4 GB).
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long blockSize = 0;
        // A null path gives 0 in any unit.
        if (filePath != null) {
            File file = new File(filePath);
            blockSize = file.isDirectory() ? getFileSizes(file) : getFileSize(file);
        }
        return FormetFileSize(blockSize, sizeType);
    }

    public static long getFileSize(File file) {
        // A missing file counts as 0 bytes.
        return file.exists() ? file.length() : 0;
    }

    public static long getFileSizes(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a readable folder, which counts as 0.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            // Subfolders are summed recursively; plain files add their length.
            size += file.isDirectory() ? getFileSizes(file) : file.length();
        }
        return size;
    }

    /**
     * 1023 gives "1023B", 2048 gives "2.00KB", 0 gives "0B".
     */
    public static String FormetFileSize(long fileS) {
        // "#.00" shows two decimals in the default locale's decimal sign, and sizes under 1024
        // never reach it, so KB values start at "1.00KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }

    public static double FormetFileSize(long fileS, int sizeType) {
        // US symbols keep the dot as decimal sign so Double.parseDouble can read the text back:
        // 1536 bytes in KB gives "1.50", then 1.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        switch (sizeType) {
            case SIZETYPE_B:
                return fileS;
            case SIZETYPE_KB:
                return Double.parseDouble(df.format((double) fileS / 1024));
            case SIZETYPE_MB:
                return Double.parseDouble(df.format((double) fileS / 1048576));
            case SIZETYPE_GB:
                return Double.parseDouble(df.format((double) fileS / 1073741824));
            default:
                // Unknown unit codes give 0.
                return 0;
        }
    }
}

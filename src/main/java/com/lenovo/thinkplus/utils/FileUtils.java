/*
 * File helpers for pictures, videos and logs: checking and naming files, saving a bitmap as JPEG
 * and telling the media scanner, reading a video's length, formatting sizes through FileSizeUtils,
 * finding a cached remote picture in Glide, getting a media store uri for a picture file and
 * writing a small device log. The methods share no state.
 */
package com.lenovo.thinkplus.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static boolean isFileExist(String path) {
        // An empty or null path counts as absent.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isGif(String mimeType) {
        // Case-insensitive, so "image/GIF" counts as a gif.
        return mimeType != null && mimeType.toLowerCase().contains("gif");
    }

    public static File getRootPath() {
        return Environment.getExternalStorageDirectory();
    }

    public static String getImageFileName() {
        // The local time to the second plus the last digits of the millisecond clock, unpadded (7
        // gives "_7"), so two names made in the same second usually differ.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                + "_" + System.currentTimeMillis() % 1000 + ".jpg";
    }

    /**
     * Path of a picture file in the app's picture folder; the folder is made when missing.
     */
    public static String getImageFilePath(Context context, String fileName) {
        File dir;
        // External storage when present, otherwise the app's private files folder.
        if (IOUtils.hasSDCard()) {
            dir = new File(IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory);
        } else {
            dir = new File(context.getFilesDir(), SamConstants.Pic_Directory);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    public static boolean savePhotoToSD(Context context, Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        // Parent folders are created first, since FileOutputStream fails on a missing folder.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; a failed compress returns false and the
            // gallery is not told.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
            out.flush();
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The gallery is told only after the stream has been closed, so it reads the finished
        // file.
        updateSystemGallery(context, file);
        return true;
    }

    public static void updateSystemGallery(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast takes a file uri of the saved file.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Length of a video in milliseconds.
     */
    public static int getVideoDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is text in milliseconds; when the key is missing, extractMetadata gives
            // null and parseInt throws NumberFormatException.
            return Integer.parseInt(duration);
        } finally {
            // release runs even when setDataSource or parsing throws.
            retriever.release();
        }
    }

    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        // Folders are summed recursively and files measured directly; the result is text such as
        // "2.00KB".
        long size = file.isDirectory() ? FileSizeUtils.getFileSizes(file) : FileSizeUtils.getFileSize(file);
        return FileSizeUtils.FormetFileSize(size);
    }

    public static String FormetFileSize(double size) {
        // The fraction is dropped before formatting: 1023.9 gives "1023B".
        return FileSizeUtils.FormetFileSize((long) size);
    }

    /**
     * The copy the image loader keeps of a remote picture, or null when there is none.
     */
    public static File getCacheFile(String url, Context context) {
        try {
            // onlyRetrieveFromCache makes the request fail instead of downloading; get() blocks
            // and Glide rejects it on the main thread, and any failure, a cache miss included,
            // gives null.
            return Glide.with(context).downloadOnly().load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            // An existing media store row gives its content uri, built from the row id.
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Without a row, an existing file is inserted by its path; a missing file gives null.
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * Writes the device and app description into a log file and returns its path.
     */
    public static String getLogInfo(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each call makes a new file named by the time to the second.
        File file = new File(dir, "log_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".txt");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // One key:value pair per line, written as UTF-8.
            String info = "version:" + DeviceUtils.getVersion(context) + "\n"
                    + "android:" + android.os.Build.VERSION.RELEASE + "\n"
                    + "model:" + android.os.Build.MODEL + "\n"
                    + "time:" + TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n";
            out.write(info.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even when writing failed, so the file may be empty.
        return file.getAbsolutePath();
    }
}

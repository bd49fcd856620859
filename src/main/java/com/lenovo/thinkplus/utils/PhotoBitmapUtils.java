/*
 * Corrects camera photos whose pixels are stored sideways. readPictureDegree turns the EXIF
 * orientation tag into 0, 90, 180 or 270 degrees. amendRotatePhoto rotates the decoded bitmap by
 * that much and saves it as a new JPEG under a name and path from FileUtils.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoBitmapUtils {

    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Mirrored orientations and a missing tag fall to the default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that ExifInterface cannot read is treated as upright.
            return 0;
        }
    }

    /**
     * Turns a camera photo upright by its orientation tag. Returns the path of the upright copy,
     * or the given path when nothing had to be turned or the photo cannot be read.
     */
    public static String amendRotatePhoto(String originpath, Context context) {
        int degree = readPictureDegree(originpath);
        if (degree == 0) {
            return originpath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(originpath);
        if (bitmap == null) {
            return originpath;
        }
        Matrix matrix = new Matrix();
        // Rotates clockwise: tag 90 turns a 4000×3000 decode into a 3000×4000 upright bitmap.
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(FileUtils.getImageFilePath(context, FileUtils.getImageFileName()));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 limits re-encoding loss. compress writes no EXIF, so the copy carries no
            // orientation tag and is not turned again later.
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return originpath;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

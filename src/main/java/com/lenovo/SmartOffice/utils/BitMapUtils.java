/*
 * Loads image files into bitmaps sampled and scaled to a target width and turned upright from EXIF
 * orientation, then encodes them either as JPEG bytes whose quality is stepped down toward a 2 MB
 * limit or as Base64 PNG strings; it also turns Drawables and resources into bitmaps. The byte
 * path runs compressBySize → getBitmapRotateAngle → getBitmap → getSampleBitmap →
 * compressByQualityToBitmap. That last step recycles the bitmap it is given, so callers must not
 * use that bitmap afterwards. compressBySize and compressBySize1 are synchronized on the class, so
 * only one of them runs at a time.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p>BitMap相关操作类。</p>
 */
public class BitMapUtils {
    /**
     * <h2>按照比例压缩，最终输出字节数组</h2>
     * @return 返回字节数组，压缩后的图片
     */
    public static synchronized byte[] compressBySize(String pathName) {
        long s_time = System.currentTimeMillis();
        Log.i("BitmapUtil", "==当前线程：=="+Thread.currentThread()+"==进来了==");
        // The EXIF angle is read before decoding so that getBitmap can turn the pixels upright in
        // the same matrix pass that scales them to 1080 px wide.
        Bitmap bitmap = getBitmap(pathName, 1080, getBitmapRotateAngle(pathName));
        // 质量压缩方法，目标大小为2M
        byte[] bytes=compressByQualityToBitmap(bitmap,s_time);
        return bytes;
    }

    /**
     * 图片按比例大小压缩方法
     * @param pathName 根据图片的本地路径
     */
    public static synchronized Bitmap compressBySize1(String pathName) {
        System.currentTimeMillis();
        Log.i("BitmapUtil", "==当前线程：=="+Thread.currentThread()+"==进来了==");
        // Same decode, rotate and scale path as compressBySize, but with a 960 px target width; it
        // returns the bitmap without encoding it, so the caller owns it.
        Bitmap bitmap = getBitmap(pathName, 960, getBitmapRotateAngle(pathName));
        return bitmap;
    }

    private static byte[] BitmaptoBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }


    /**
     * Returns null when the bitmap is null or encoding throws. On the exception path it returns
     * before the recycle step, so only a successful call recycles the input.
     */
    public static byte[] compressByQualityToBitmap(Bitmap bitmap, long start_time) {
        if (bitmap==null)return null;
        ByteArrayOutputStream baos = null;
        byte[] bytes;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // Trace: the first loop pass encodes at quality 100 again, then 90, 80 and so on down
            // to 10. After that pass options becomes 0 and the loop ends, so the result can still
            // be larger than 2,097,152 bytes.
            while (baos.toByteArray().length > 1024 * 1024 * 2 && options > 0) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options = options - 10;
            }
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (baos!=null)
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        // The bytes are already copied out here, so the bitmap can be freed; the caller's bitmap
        // is no longer drawable after this.
        bitmap.recycle();
        long end_time = System.currentTimeMillis();
        // The elapsed time is measured from the start_time passed in by the caller, so it covers
        // decoding as well as encoding when compressBySize is the caller.
        Log.i("BitmapUtil","==当前线程：=="+Thread.currentThread()+"==离开了=="+"==总耗时：=="+(end_time-start_time));
        return bytes;
    }

    /**
     * <h2>获取bitmap旋转角度</h2>
     */
    private static int getBitmapRotateAngle(String pathName) {
        // An empty path gives 0, which getBitmap treats as no rotation.
        if (TextUtils.isEmpty(pathName)) return 0;
        int rotate_angle = 0;

        ExifInterface exif = null;
        try {
            // If the file's EXIF data cannot be read, the IOException is logged and the angle
            // stays 0.
            exif = new ExifInterface(pathName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // Only the three pure rotations are mapped. Mirrored, undefined and normal
            // orientations all fall through and give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate_angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate_angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate_angle = 270;
                    break;
            }

        }
        return rotate_angle;

    }

    /**
     * <h2>获取bitmap</h2>
     *
     * @param destWidth   期望的bitmap的宽度，高度根据实际情况进行缩放
     * @param rotateAngle 角度
     */
    public static Bitmap getBitmap(String path, int destWidth, int rotateAngle) {
        Bitmap bp = getSampleBitmap(path, destWidth);
        if (bp == null) {
            return null;
        }

        // These sizes are taken after sampling and before rotation, so the width check below uses
        // the stored width even when a 90° turn will make it the height.
        float originW = bp.getWidth();
        float originH = bp.getHeight();

        Matrix matrix = new Matrix();
        // 旋转角度
        if (rotateAngle > 0) {
            // postRotate followed by postScale rotates first and then scales both axes by the same
            // ratio. For example, a sampled 2000x1500 image at destWidth 1080 gets ratio 0.54 and
            // comes out 1080x810.
            matrix.postRotate(rotateAngle);
        }

        // 宽度缩放比例
        if (originW > destWidth) {
            float scaleRatio = destWidth / originW;
            matrix.postScale(scaleRatio, scaleRatio);
        }

        // The matrix is applied to the whole source with filtering. The sampled bitmap is not
        // recycled here.
        bp = Bitmap.createBitmap(bp, 0, 0, (int) originW, (int) originH, matrix, true);

        return bp;
    }


    /**
     * <h2>获取参考的bitmap</h2>
     *
     * @param destWidth 期望的bitmap的宽度，高度根据实际情况进行缩放
     */
    public static Bitmap getSampleBitmap(String path, int destWidth) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode allocates no pixels; it only fills outWidth and outHeight so
            // the sample size can be chosen first.
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 只读取图片尺寸
            BitmapFactory.decodeFile(path, opts);

            int originW = opts.outWidth;
            int sampleSize = 1;

            // 宽度超过期望值时按比例采样
            if (originW > destWidth) {
                // Example: a 4000 px wide file with destWidth 1080 gives round(3.70) = 4, so
                // roughly every fourth pixel is kept. If the bounds decode fails, outWidth is not
                // above destWidth and the size stays 1.
                sampleSize = Math.round((float) originW / destWidth);
            }

            opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            opts.inJustDecodeBounds = false;

            // Returns null when the file cannot be decoded; getBitmap then returns null as well.
            return BitmapFactory.decodeFile(path, opts);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建Bitmap对象
     */
    public static Bitmap createBitmap(String srcPath) {
        /**解码图片bitmap*/
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;//确保图片不加载到内存中，只加载参数
        BitmapFactory.decodeFile(srcPath, bmOptions);//加载bitmap参数
        //缩小到原来的1/8
        if (bmOptions.outWidth >= 4800 || bmOptions.outHeight >= 4800) {
            // The tiers are checked from the largest down, and either side can trigger one. For
            // example, 3000x2000 falls in the 2400 tier and decodes at sample size 4 to about
            // 750x500.
            bmOptions.inSampleSize = 8;
            //缩小到原来的1/4
        } else if (bmOptions.outWidth >= 3600 || bmOptions.outHeight >= 3600) {
            bmOptions.inSampleSize = 4;
            //缩小到原来的1/4
        } else if (bmOptions.outWidth >= 2400 || bmOptions.outHeight >= 2400) {
            bmOptions.inSampleSize = 4;
            //缩小到原来的1/2
        } else if (bmOptions.outWidth >= 1200 || bmOptions.outHeight >= 1200) {
            bmOptions.inSampleSize = 2;
        } else {
            bmOptions.inSampleSize = 1;//不缩小
        }
        bmOptions.inJustDecodeBounds = false;
        try {
            // Running out of memory during the full decode is caught and reported as null.
            return BitmapFactory.decodeFile(srcPath, bmOptions);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Decodes with createBitmap's size tiers, so large files are already shrunk before encoding.
     * The PNG quality value of 40 has no effect because PNG is lossless. NO_WRAP gives one Base64
     * line with no breaks. Returns null when the decode fails.
     */
    public static String toBase64(String srcPath){
        Bitmap bitmap = BitMapUtils.createBitmap(srcPath);
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 40, baos);

        byte[] input = baos.toByteArray();
        String base64String = Base64.encodeToString(input, Base64.NO_WRAP);
        return base64String;
    }

    /**
     * Same PNG and Base64 encoding as the path overload, but for a bitmap already in memory; a
     * null bitmap is not checked.
     */
    public static String toBase64(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 40, baos);

        byte[] input = baos.toByteArray();
        String base64String = Base64.encodeToString(input, Base64.NO_WRAP);
        return base64String;
    }

    /**
     * Drawable转Bitmap
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap instead of drawing into a new one, so changes to
            // the result affect the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables without an intrinsic size, such as color drawables, report -1. Clamping to 1
        // keeps createBitmap from rejecting a zero or negative size.
        int w = drawable.getIntrinsicWidth();
        if (w <= 0)
            w = 1;
        int h = drawable.getIntrinsicHeight();
        if (h <= 0)
            h = 1;

        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Changes the drawable's bounds to fill the new bitmap, and they stay that way after this
        // method returns.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bm;
    }


    /**
     * decodeResource(获取资源 bitmap)
     */
    public static Bitmap decodeResource(Context context, int drawableId) {
        Resources resources = context.getResources();
        return BitmapFactory.decodeResource(resources, drawableId);
    }

}

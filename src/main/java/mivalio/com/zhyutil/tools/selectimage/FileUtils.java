/*
 * Manages image files in a select_image folder under the cache: newImageFile hands out uniquely
 * named JPEG paths, copy fills them from a stream, toImage reads their pixel size, and cut writes
 * a cropped and resized copy. Creating a path records the folder in sImageDir, which deleteFile
 * later empties.
 */
package mivalio.com.zhyutil.tools.selectimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

/**
 * 拍照、选择和裁剪的图片保存在外部缓存目录下的select_image中
 */
public class FileUtils {
    /**
     * Set only by getImageDir, so deleteFile does nothing until a file path has been created in
     * this process.
     */
    private static File sImageDir;

    private static File getImageDir(Context context) {
        File root = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (root == null) {
            root = context.getCacheDir();
        }
        sImageDir = new File(root, "select_image");
        sImageDir.mkdirs();
        return sImageDir;
    }

    public static File newImageFile(Context context) {
        return new File(getImageDir(context), "IMG_" + System.nanoTime() + ".jpg");
    }

    /**
     * 删除已保存的图片
     */
    public static void deleteFile() {
        if (sImageDir == null) {
            return;
        }
        File[] files = sImageDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closing the input in finally releases it even when the output file cannot be opened
            // or a write fails.
            in.close();
        }
    }

    /**
     * 读取图片宽高
     */
    public static Image toImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the header, filling outWidth and outHeight
        // without allocating pixels; an undecodable file leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new Image(file.getAbsolutePath(), options.outWidth, options.outHeight);
    }

    /**
     * 按width:height的比例居中裁剪，再缩放为width x height，保存为新文件
     */
    public static Image cut(Context context, File file, int width, int height) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        // An undecodable file or a nonpositive target size returns the original file's bounds,
        // uncropped.
        if (source == null || width <= 0 || height <= 0) {
            return toImage(file);
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int cropW = w;
        // Full width is tried first and both sides shrink if that is too tall: a 4000x3000 photo
        // cut to 300x300 gives cropH 4000, over 3000, so the crop becomes 3000x3000 starting at x
        // 500. The long cast keeps the product from overflowing int.
        int cropH = (int) ((long) w * height / width);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * width / height);
        }
        Bitmap crop = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(crop, width, height, true);
        File out = newImageFile(context);
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return new Image(out.getAbsolutePath(), width, height);
    }
}

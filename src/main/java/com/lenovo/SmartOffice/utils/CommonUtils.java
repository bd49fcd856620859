/*
 * Small helpers that hand a URL to whatever app handles viewing it and save a bitmap to the media
 * store, each showing or triggering system UI.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * 常用方法
 */
public class CommonUtils {

    /**
     * 用系统浏览器打开地址（附件下载、查看）
     */
    public static void openBrowser(Context context, String url) {
        // Implicit VIEW intent; if no installed app handles the URL, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveBitmap2file(Bitmap bitmap, Context context) {
        // insertImage returns null on failure, which picks the toast text below; the millisecond
        // timestamp keeps image titles distinct.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "image_" + System.currentTimeMillis(), "");
        Toast.makeText(context, uri == null ? "保存失败" : "保存成功", Toast.LENGTH_SHORT).show();
    }
}

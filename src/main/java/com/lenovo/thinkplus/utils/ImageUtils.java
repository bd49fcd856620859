/*
 * Decodes Base64 strings into bitmaps and rebuilds a tall bitmap piece by piece for display.
 * setBitmapToImg works on a worker thread: it re-encodes the bitmap as PNG, decodes it back in
 * horizontal strips of at most 3000 pixels with BitmapRegionDecoder, and draws the strips onto one
 * ARGB_8888 bitmap. The finished bitmap is posted to the image view on the UI thread.
 */
package com.lenovo.thinkplus.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;
import android.widget.LinearLayout;

import com.lenovo.thinkplus.widget.TounChImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        byte[] bitmapArray;
        // A null result from decodeByteArray means the decoded bytes do not form an image.
        bitmapArray = Base64.decode(string.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0,
                bitmapArray.length);
    }



    /**
     * The bitmap is read on the worker thread, so it must stay unrecycled until the posted result
     * arrives; a count of 2 also hides the progress layout.
     */
    public static void setBitmapToImg(final Bitmap bitmap, final TounChImageView mImageView1, final LinearLayout ll_pb, final int count) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                try {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 60 does not affect the encoding.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, os);
                    ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
                    BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(is, true);
                    int width = regionDecoder.getWidth();
                    int height = regionDecoder.getHeight();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap region;
                    // 按每3000像素高度分块解码
                     int rn = height / 3000;
                       int rem = height % 3000;
                    List <Bitmap> list = new ArrayList <>();
                    if(rn==0){
                        // Images less than 3000 pixels tall are drawn from the original bitmap,
                        // with no region decoding.
                        list.add(bitmap);
                    }else {
                        for (int i = 0; i < rn; i++) {
                            rect.set(0, i * 3000, width, (i + 1) * 3000);
                            region = regionDecoder.decodeRegion(rect, options);
                            list.add(region);
                        }
                        if (rem > 0) {
                            rect.set(0, rn * 3000, width, height);
                            region = regionDecoder.decodeRegion(rect, options);
                            list.add(region);
                        }
                    }
                    final Bitmap bigbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bigbitmap);
                    Paint paint = new Paint();
                    int iHeight = 0;
                    for (int i = 0; i < list.size(); i++) {
                        Bitmap bmp = list.get(i);
                        canvas.drawBitmap(bmp, 0, iHeight, paint);
                        // Each strip is drawn directly below the previous one, so the offset
                        // advances by that strip's own height.
                        iHeight += bmp.getHeight();
                        if (bmp != null && bmp.isRecycled()) {
                            bmp.recycle();
                        }
                        System.gc();
                    }
                    // View changes must run on the UI thread, so the result is posted to the view
                    // rather than applied here.
                    mImageView1.post(new Runnable() {
                        @Override
                        public void run() {
                            if(count==2){
                                ll_pb.setVisibility(ViewUtils.getVisible(false));
                            }
                            mImageView1.setImageBitmap(bigbitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

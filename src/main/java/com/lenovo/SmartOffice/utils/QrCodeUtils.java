/*
 * Renders text as a QR code Bitmap with ZXing. The text is encoded into a bit matrix at the
 * requested pixel size, then each bit is copied into an ARGB pixel array using the two supplied
 * colors. Every failure path covered here returns null instead of throwing.
 */
package com.lenovo.SmartOffice.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码图片
 */
public class QrCodeUtils {

    /**
     * @param content              二维码内容
     * @param width                宽(px)
     * @param height               高(px)
     * @param characterSet         字符集，如 "UTF-8"
     * @param errorCorrectionLevel 容错级别 L/M/Q/H
     * @param margin               白边宽度（模块数）
     * @param colorBlack           码点颜色
     * @param colorWhite           背景颜色
     * @return 内容为空、尺寸不合法或生成失败时为null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin, int colorBlack, int colorWhite) {
        // Bitmap.createBitmap cannot make a zero-sized bitmap, so nonpositive sizes are rejected
        // before any encoding.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Each hint is added only when it is given, so an empty string leaves ZXing's default
            // for that setting.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                // The margin is a string such as "1", which ZXing parses as a count of modules.
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // QRCodeWriter scales the code up to at least width by height, so get(x, y) is in
            // range for every pixel the loops read.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: pixel (x, y) sits at y * width + x, so with width 200, pixel (5,
            // 2) is at index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Content too long for the chosen error-correction level is one such failure.
            return null;
        }
    }
}

/*
 * Measures sizes for layout: getTextWidth returns how wide a string draws with a TextPaint at the
 * given size, and both getWinWidth overloads return the default display's width from the
 * application context's WindowManager.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.view.WindowManager;

/**
 * 计算text的宽度
 */

public class WidthUtils {

    //计算text的宽度
    public static float getTextWidth(String text, float textSize) {
        TextPaint FontPaint = new TextPaint();
        // The size is in pixels and no typeface is set, so the width reflects the default font.
        FontPaint.setTextSize(textSize);
        float width = FontPaint.measureText(text);
        return width;
    }

    public static float getWinWidth(Activity mActivity) {
        mActivity.getApplicationContext();
        WindowManager wm = (WindowManager) mActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // getWidth reports the display width in pixels, returned as a float.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }

    public static float getWinWidth(Context context) {
        context.getApplicationContext();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }
}

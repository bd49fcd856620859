/*
 * Draws a bitmap clipped to a circle. A BitmapShader paints the circle, and onBoundsChange
 * rescales and recenters the shader so that the bitmap's shorter side fills the shorter side of
 * the bounds. The size passed to the constructor only sets the intrinsic width and height.
 */
package com.lenovo.lsf.lenovoid.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆形头像：把图片居中裁成正方形后画成圆，边长为给定像素
 */
public class RoundedAvatarDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BitmapShader mShader;

    public RoundedAvatarDrawable(Bitmap bitmap, int size) {
        mBitmap = bitmap;
        mSize = size;
        mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float side = Math.min(bounds.width(), bounds.height());
        // Worked case: a 200x100 bitmap in 50x50 bounds scales by 0.5 to 100x50 and shifts 25 to
        // the left, so its middle square shows.
        float scale = side / Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - mBitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - mBitmap.getHeight() * scale) / 2f);
        mShader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The circle's diameter is the shorter side of the bounds, matching the square the shader
        // was fitted to.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter are applied to the paint, so they affect the whole circle.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle are left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

// Stand-in for the SuperTextView library: a TextView that draws its own background (solid or gradient fill, stroke, pressed colour).
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private int pressBgColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * The attribute set is passed on but no SuperTextView attributes are read here, unlike the
     * library, so fill, stroke, gradient and pressed colour come only from the setters.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No corner radius is ever set, so every corner stays square whichever are picked.
     */
    public SuperTextView setLeftTopCornerEnable(boolean enable) {
        return this;
    }

    /**
     * The flag is ignored here, unlike SuperTextView, which records which corners take its corner
     * radius.
     */
    public SuperTextView setLeftBottomCornerEnable(boolean enable) {
        return this;
    }

    public SuperTextView setSolid(int solid) {
        this.solid = solid;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEnable(boolean shaderEnable) {
        this.shaderEnable = shaderEnable;
        invalidate();
        return this;
    }

    public SuperTextView setShaderStartColor(int shaderStartColor) {
        this.shaderStartColor = shaderStartColor;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEndColor(int shaderEndColor) {
        this.shaderEndColor = shaderEndColor;
        invalidate();
        return this;
    }

    public SuperTextView setPressBgColor(int pressBgColor) {
        this.pressBgColor = pressBgColor;
        invalidate();
        return this;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (pressBgColor != 0) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        if (isPressed() && pressBgColor != 0) {
            paint.setColor(pressBgColor);
        } else if (shaderEnable) {
            paint.setColor(Color.BLACK);
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(solid);
        }
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        paint.setShader(null);
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        }
        super.onDraw(canvas);
    }
}

// Stand-in for the SuperTextView library: a TextView that draws its own rounded background (solid or gradient fill, stroke, pressed colour).
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;

public class SuperTextView extends TextView {

    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private int pressBgColor;
    private boolean leftTopCorner;
    private boolean rightTopCorner;
    private boolean leftBottomCorner;
    private boolean rightBottomCorner;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final float[] radii = new float[8];

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0);
        solid = a.getColor(R.styleable.SuperTextView_stv_solid, 0);
        strokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, 0);
        strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, 0);
        shaderEnable = a.getBoolean(R.styleable.SuperTextView_stv_shaderEnable, false);
        shaderStartColor = a.getColor(R.styleable.SuperTextView_stv_shaderStartColor, 0);
        shaderEndColor = a.getColor(R.styleable.SuperTextView_stv_shaderEndColor, 0);
        pressBgColor = a.getColor(R.styleable.SuperTextView_stv_pressBgColor, 0);
        leftTopCorner = a.getBoolean(R.styleable.SuperTextView_stv_left_top_corner, false);
        rightTopCorner = a.getBoolean(R.styleable.SuperTextView_stv_right_top_corner, false);
        leftBottomCorner = a.getBoolean(R.styleable.SuperTextView_stv_left_bottom_corner, false);
        rightBottomCorner = a.getBoolean(R.styleable.SuperTextView_stv_right_bottom_corner, false);
        a.recycle();
    }

    public SuperTextView setLeftTopCornerEnable(boolean enable) {
        leftTopCorner = enable;
        invalidate();
        return this;
    }

    public SuperTextView setLeftBottomCornerEnable(boolean enable) {
        leftBottomCorner = enable;
        invalidate();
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

    /**
     * With no corner picked every corner is rounded; otherwise only the picked ones.
     */
    private Path outline() {
        boolean all = !leftTopCorner && !rightTopCorner && !leftBottomCorner && !rightBottomCorner;
        float[] corners = {all || leftTopCorner ? corner : 0, all || rightTopCorner ? corner : 0,
                all || rightBottomCorner ? corner : 0, all || leftBottomCorner ? corner : 0};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        Path outline = outline();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        if (isPressed() && pressBgColor != 0) {
            paint.setColor(pressBgColor);
        } else if (shaderEnable) {
            paint.setColor(0xff000000);
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(solid);
        }
        canvas.drawPath(outline, paint);
        paint.setShader(null);
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(outline, paint);
        }
        super.onDraw(canvas);
    }
}

/*
 * Draws a grey full ring with a blue arc over it, whose sweep is the progress share of 360 degrees
 * starting at twelve o'clock, plus optional centred text. update() clamps its inputs and calls
 * postInvalidate, so it may be called from a worker thread.
 */
package com.lenovo.thinkplus.widget.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the record button: it fills with the recorded share (0 to 100) and may show
 * a text in its middle.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private String text = "";

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(float progress, String text) {
        // Clamped to 0..100: 130 draws a full ring and -5 draws none.
        this.progress = Math.max(0, Math.min(100, progress));
        this.text = text == null ? "" : text;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        // Subtracting the stroke keeps the whole width of the ring inside the smaller side of the
        // view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E0E1E1"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#4D7CFE"));
        // -90 starts the arc at the top; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
        if (!TextUtils.isEmpty(text)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            // Subtracting half the measured width centres the text horizontally; adding a third of
            // the text size lowers the baseline so the glyphs sit near the vertical centre.
            canvas.drawText(text, getWidth() / 2f - paint.measureText(text) / 2, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }
}

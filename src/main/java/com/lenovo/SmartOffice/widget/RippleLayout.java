/*
 * Draws three filled circles behind the children. Each grows from the center to half the smaller
 * side while fading out, and they are staggered by a third of a cycle. A looping ValueAnimator
 * stores its value in mProgress and invalidates the view, and onDraw turns that progress into each
 * circle's radius and alpha. The animator is stopped when the view leaves its window.
 */
package com.lenovo.SmartOffice.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * 语音输入时的水波纹：从中心向外扩散的几圈圆
 */
public class RippleLayout extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw unless this flag is cleared, and the ripples are drawn there.
        setWillNotDraw(false);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFED424B);
    }

    public void startRippleAnimation() {
        // A second start while one is running is ignored, so only one animator ever drives
        // mProgress.
        if (isRippleAnimationRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopRippleAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 0;
        invalidate();
    }

    public boolean isRippleAnimationRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null animator means the ripple is stopped, so no circles are drawn.
        if (mAnimator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each circle is offset by i/3 of a cycle: at progress 0.5 the fractions are 0.5, 0.83
            // and 0.17.
            float fraction = (mProgress + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls from 80 at the center to 0 at full size, replacing the paint color's own
            // alpha; a fraction of 0.5 gives 40.
            mPaint.setAlpha((int) (80 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here ends the infinite animator, so it stops invalidating a view that is no
        // longer attached.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }
}

/*
 * An image view that zooms and pans by scaling and translating the view itself. Until enable() is
 * called, touches get the normal image view handling. After that, each event feeds both a scale
 * detector and a gesture detector, and the view claims the whole gesture. Pinch and double tap
 * both go through setScale, which keeps the scale between 1 and 4 and recentres the view at 1.
 */
package com.lenovo.thinkplus.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that, once enable() is called, zooms with two fingers (1x to 4x), moves with one
 * finger while zoomed and goes back to its size on a double tap.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private boolean enabled;
    /**
     * The current view scale, which setScale keeps between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous event, so multiplying accumulates the
                // pinch: 1.5 then 1.2 gives 1.8.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Once enabled, onTouchEvent no longer passes events to the base class, so taps
                // and long presses are turned back into click calls here.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 resets to 1, and a double tap at 1 zooms to 2.
                setScale(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // A view scaled about its centre by s extends past each side by width*(s-1)/2.
                    // Limiting translation to that amount keeps the edges from showing: at width
                    // 400 and scale 2, x stays within -200 to 200.
                    float maxX = getWidth() * (scale - 1) / 2;
                    float maxY = getHeight() * (scale - 1) / 2;
                    // distanceX and distanceY run opposite to the finger's movement, so they are
                    // subtracted.
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - distanceX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - distanceY)));
                    return true;
                }
                return false;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    private void setScale(float value) {
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        setScaleX(scale);
        setScaleY(scale);
        // At 1x any translation would expose the background, so it is cleared.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, this stops the parent from taking the drag for its own scrolling.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}

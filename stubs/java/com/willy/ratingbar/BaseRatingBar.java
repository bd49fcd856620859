// Stand-in for the ScaleRatingBar library's BaseRatingBar: a row of five stars, set from code or by touch, that reports touches to its listener.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * The count is fixed at five and the layout's attributes are never read, unlike the library,
     * which takes star count, size and drawables from its srb_ attributes.
     */
    private static final int NUM_STARS = 5;

    private final ImageView[] mStars = new ImageView[NUM_STARS];
    private float mRating;
    private boolean mIsIndicator;
    private OnRatingChangeListener mListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (20 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(star, params);
            mStars[i] = star;
        }
        showRating();
    }

    /**
     * The listener is not called here, unlike the library's setRating, which also notifies it,
     * with fromUser false.
     */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(rating, NUM_STARS));
        showRating();
    }

    public float getRating() {
        return mRating;
    }

    public void setIsIndicator(boolean isIndicator) {
        mIsIndicator = isIndicator;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            mStars[i].setImageResource(i < Math.round(mRating) ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    /**
     * A touch rates up to and including the star under the finger. Only touches reach the
     * listener, so a rating set from code while a row is bound does not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsIndicator || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float rating = 0;
            for (int i = 0; i < NUM_STARS; i++) {
                if (event.getX() >= mStars[i].getLeft()) {
                    rating = i + 1;
                }
            }
            if (rating != mRating) {
                setRating(rating);
                if (mListener != null) {
                    mListener.onRatingChange(this, mRating, true);
                }
            }
        }
        return true;
    }
}

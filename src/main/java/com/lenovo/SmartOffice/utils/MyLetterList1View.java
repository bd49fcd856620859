/*
 * Draws A to Z in equal-height rows down the view and maps touches to a row. Every down or move
 * event reports the letter under the finger, so the same letter can be reported many times during
 * one drag. The owner calls setIndex to highlight a letter, and the view redraws only when that
 * letter changes.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引，按住滑动时回调所在字母，当前字母高亮
 */
public class MyLetterList1View extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * Starts empty, so no letter is highlighted until setIndex is called.
     */
    private String mIndex = "";

    public MyLetterList1View(Context context) {
        this(context, null);
    }

    public MyLetterList1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12sp to pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * 高亮当前字母
     */
    public void setIndex(String index) {
        if (!mIndex.equals(index)) {
            mIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One row per letter. Rows are fractional, so the view's height need not be a multiple of
        // 26.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(LETTERS[i].equals(mIndex) ? 0xFFED424B : 0xFF666666);
            // Centres each glyph vertically by shifting the row's midpoint by half of ascent plus
            // descent. With a height of 520, rows are 20px tall and row 0 is centred at y 10.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting or cancelling ends the gesture without a report, but the event is still
        // consumed.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        // With a height of 520 and y 130: 130/520*26 = 6.5, which truncates to 6, letter G.
        // Truncation goes toward zero, so a touch just above the top still reads as A. Touches
        // further up or below the bottom fall outside 0..25 and are ignored.
        int position = (int) (event.getY() / getHeight() * LETTERS.length);
        if (position >= 0 && position < LETTERS.length && mListener != null) {
            mListener.onTouchingLetterChanged(LETTERS[position]);
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}

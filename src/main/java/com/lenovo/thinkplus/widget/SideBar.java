/*
 * A vertical letter index view. onDraw and dispatchTouchEvent both split the height into equal
 * rows with singleHeight() and use the same top offset, so a touch at any y maps to the letter
 * drawn under it. Moving onto a new row highlights it, calls the listener and shows the letter in
 * the optional text view. Lifting or cancelling clears the highlight and hides that view.
 * setLetterArray and setnormalLetter replace the list and redraw.
 */
package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter index beside a sorted list: touching a letter tells the listener, and the optional
 * text view shows the letter in large while the finger is down.
 */
public class SideBar extends View {
    private static final String[] NORMAL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private List<String> letters = new ArrayList<>(Arrays.asList(NORMAL_LETTERS));
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted row, or -1 when no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView textDialog;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * Shows only the given letters, e.g. those the list holds.
     */
    public void setLetterArray(List<String> letterArray) {
        // Copies the list, so later changes by the caller do not alter what is drawn. A null list
        // gives an empty bar that ignores touches.
        letters = letterArray == null ? new ArrayList<String>() : new ArrayList<>(letterArray);
        invalidate();
    }

    /**
     * Shows A to Z and #.
     */
    public void setnormalLetter() {
        letters = new ArrayList<>(Arrays.asList(NORMAL_LETTERS));
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Rows never shrink below a 27th of the height, so a short list keeps full-size rows and is
     * centred rather than stretched. Example: a height of 540 with 5 letters gives rows of 540/27
     * = 20 px. Integer division gives 0 when the view is shorter than the count.
     */
    private int singleHeight() {
        int count = Math.max(NORMAL_LETTERS.length, letters.size());
        return getHeight() / count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int single = singleHeight();
        // Continuing the example: top is (540 - 20*5)/2 = 220, so the letters fill y from 220 to
        // 320.
        int top = (getHeight() - single * letters.size()) / 2;
        for (int i = 0; i < letters.size(); i++) {
            paint.reset();
            paint.setColor(i == choose ? Color.parseColor("#4D7CFE") : Color.parseColor("#666666"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
            float x = width / 2f - paint.measureText(letters.get(i)) / 2;
            // y is the text baseline at the bottom of row i.
            float y = top + single * i + single;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return true;
        }
        // max(1, ...) keeps the division below from being by zero on a very short view.
        int single = Math.max(1, singleHeight());
        int top = (getHeight() - single * letters.size()) / 2;
        // In the example, a touch at y 265 gives (265-220)/20 = 2, the third letter. The cast
        // truncates toward zero, so a touch up to one row above top still gives 0, and higher
        // touches give negatives that the range check ignores.
        int index = (int) ((event.getY() - top) / single);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // This fires only on a move to a different row that is in range, so holding still
                // on a letter calls the listener once.
                if (index != choose && index >= 0 && index < letters.size()) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters.get(index));
                    }
                    if (textDialog != null) {
                        textDialog.setText(letters.get(index));
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, even on an empty bar, so the parent never gets these touches.
        return true;
    }
}

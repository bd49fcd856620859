// Stand-in for the VerificationCodeView library: a row of one-character boxes for a verification code, reporting each change and the completed code.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    /**
     * Six numeric boxes are fixed here; the library reads the box count and the input type from
     * the layout's attributes, which this stub does not read.
     */
    private final EditText[] mBoxes = new EditText[6];
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int margin = (int) (5 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mBoxes.length; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setCursorVisible(false);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index + 1 < mBoxes.length) {
                        mBoxes[index + 1].requestFocus();
                    }
                    onCodeChanged();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Backspace on an empty box clears and moves to the one before it.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].length() == 0 && index > 0) {
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            mBoxes[i] = box;
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    /**
     * Clears every box and puts the focus back on the first.
     */
    public void setEmpty() {
        for (int i = mBoxes.length - 1; i >= 0; i--) {
            mBoxes[i].setText("");
        }
        mBoxes[0].requestFocus();
    }

    private void onCodeChanged() {
        StringBuilder content = new StringBuilder();
        boolean complete = true;
        for (EditText box : mBoxes) {
            content.append(box.getText());
            if (box.length() == 0) {
                complete = false;
            }
        }
        if (mListener == null) {
            return;
        }
        mListener.onTextChange(this, content.toString());
        if (complete) {
            mListener.onComplete(this, content.toString());
        }
    }
}

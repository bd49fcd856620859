/*
 * A TextView with no behaviour of its own beyond AppCompatTextView; its three constructors only
 * pass their arguments on.
 */
package com.lenovo.SmartOffice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 弹窗里的提示文字
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    /**
     * The attrs constructor is the one that layout inflation calls.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

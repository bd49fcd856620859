package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.thinkplus.widget.photoview.PhotoView;

/**
 * A picture that can be zoomed by touch from the start.
 */
public class TounChImageView extends PhotoView {

    public TounChImageView(Context context) {
        this(context, null);
    }

    public TounChImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enable();
    }
}

/*
 * A FrameLayout that sizes its width from its content alone, discarding the parent's width limit,
 * while height is measured as usual.
 */
package com.lenovo.thinkplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyWrapContentView extends FrameLayout
{

    public MyWrapContentView(Context context)
    {
        super(context);
    }

    public MyWrapContentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyWrapContentView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // width is measured without a parent constraint
        int mode = MeasureSpec.UNSPECIFIED;
        // Integer.MIN_VALUE sets only the top bit, which lies within the two mode bits.
        // makeMeasureSpec's masking therefore leaves size 0, and the spec is UNSPECIFIED.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MIN_VALUE, mode);
        // FrameLayout resolves an UNSPECIFIED width to what its children request. The height spec
        // passes through unchanged, so vertical limits still apply.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Builds its whole view in code, with no layout file: one spinner centred in the frame and equal
 * padding above and below, so its measured height depends only on screen density.
 */
package com.lenovo.thinkplus.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The header shown above a RefreshLayout's content while it is pulled or refreshing: a small
 * spinner.
 */
public class QQRefreshHeader extends FrameLayout {

    public QQRefreshHeader(Context context) {
        this(context, null);
    }

    public QQRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24dp converted to pixels and truncated; at density 2.75 this is 66.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        // At density 2 this is 24px on each side, so with a 48px spinner the header measures 96px
        // tall.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}

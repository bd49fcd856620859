/*
 * A ScrollView that never scrolls itself to bring a child's requested rectangle into view, for
 * example when a child gains focus. Explicit scroll calls and user drags work as before.
 */
package com.lenovo.SmartOffice.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {
    /**
     * 复写此方法，子视图请求显示区域时不自动滚动ScrollView
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
    public CustomScrollview(Context context) {
        super(context);
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

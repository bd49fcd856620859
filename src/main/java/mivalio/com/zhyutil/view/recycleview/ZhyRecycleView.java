/*
 * Chooses its layout manager from XML attributes at construction: a zhy_spanCount above 1 gives a
 * grid with that many spans, otherwise a linear list, and zhy_orientation sets the direction for
 * both.
 */
package mivalio.com.zhyutil.view.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mivalio.com.zhyutil.R;

/**
 * RecyclerView，布局属性zhy_spanCount大于1时为网格，否则为列表，zhy_orientation为方向
 */
public class ZhyRecycleView extends RecyclerView {

    public ZhyRecycleView(Context context) {
        this(context, null);
    }

    public ZhyRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both attributes are read before recycle() and fall back to 1 span and vertical when
        // absent; for example, spanCount 3 gives a three-column vertical grid.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZhyRecycleView);
        int spanCount = array.getInt(R.styleable.ZhyRecycleView_zhy_spanCount, 1);
        int orientation = array.getInt(R.styleable.ZhyRecycleView_zhy_orientation, RecyclerView.VERTICAL);
        array.recycle();
        if (spanCount > 1) {
            setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        } else {
            setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
        // Nested scrolling is turned off, so this list does not dispatch nested scroll events to a
        // scrolling parent.
        setNestedScrollingEnabled(false);
    }
}

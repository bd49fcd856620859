/*
 * Builds RecyclerView layout managers: top-to-bottom or left-to-right lists with reverseLayout
 * off, and a grid with spanCount columns.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LayoutManagerUtils {

    public static LinearLayoutManager getLayoutVertical(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static LinearLayoutManager getLayoutHorizontal(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        // A spanCount below 1 makes GridLayoutManager throw IllegalArgumentException.
        return new GridLayoutManager(context, spanCount);
    }
}

/*
 * Scrolls a RecyclerView so that a given adapter position comes into view or sits at the top.
 * smoothMoveToPosition works only from the child views that are attached now. moveToPosition asks
 * a LinearLayoutManager for the visible range and returns a flag that the caller keeps when one
 * scroll is not enough to bring the item to the top.
 */
package com.lenovo.thinkplus.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleUtils {


    /**
     * 平滑进行定位
     *
     * @param rv       RecyclerView
     * @param position 要定位的位置
     */
    public static void smoothMoveToPosition(RecyclerView rv, int position) {
        // 第一个可见位置
        int firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
        // 最后一个可见位置
        int lastItem = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就scrollToPosition直接跳转
            rv.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，且在最后一个可见项之前
            // smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Example: with first visible 10 and a target of 12 this picks child 2, and scrolling
            // by its top offset brings item 12 to the top edge. The range check keeps getChildAt
            // from returning no view.
            if (movePosition >= 0 && movePosition < rv.getChildCount()) {
                rv.smoothScrollBy(0, rv.getChildAt(movePosition).getTop());
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则scrollToPosition直接跳转
            rv.scrollToPosition(position);
        }
    }


    /**
     * RecyclerView 移动到当前位置，
     *
     * @param mRecyclerView      RecyclerView
     * @param mLinearLayout      RecyclerView的布局管理者
     * @param n                  要跳转的位置
     * @param shouldMoveToTop    是否允许置顶
     * @return 要跳转的项在最后一个可见项之后时返回true，否则返回传入的shouldMoveToTop
     */
    public static boolean moveToPosition(RecyclerView mRecyclerView, LinearLayoutManager mLinearLayout, int n, boolean shouldMoveToTop) {
        int firstItem = mLinearLayout.findFirstVisibleItemPosition();
        int lastItem = mLinearLayout.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // n - firstItem turns the adapter position into a child index, so first 3 and n 5 use
            // the third child, and scrollBy moves at once with no animation.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            // 要置顶的项在当前显示的最后一项的后面，滚动后仍需置顶
            shouldMoveToTop = true;
        }
        return shouldMoveToTop;
    }

}

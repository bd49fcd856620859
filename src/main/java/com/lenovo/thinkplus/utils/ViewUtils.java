/*
 * Static helpers that turn a boolean into View.VISIBLE or View.GONE and read a view's vertical
 * position on screen.
 */
package com.lenovo.thinkplus.utils;

import android.view.View;

public class ViewUtils {

    /**
     * 是否显示view
     *
     * @param view
     */
    public static void setVisibility(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs both coordinates but returns only y, index 1 of the array that getLocationOnScreen
     * fills.
     */
    public static int calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);   //获取在整个屏幕内的绝对坐标
        LogUtils.e("location========x=" + location[0] + "=====y===" + location[1]);
        return location[1];
    }

    // 返回int类型的显示状态（可见或隐藏）
    public static int getVisible(boolean visibility) {
        return visibility ? View.VISIBLE : View.GONE;
    }
}

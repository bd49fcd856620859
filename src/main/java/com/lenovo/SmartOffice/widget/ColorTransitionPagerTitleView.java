/*
 * A pager tab title that uses the selected color and size while selected and the normal ones
 * otherwise. While the pager scrolls between tabs, only the color blends.
 */
package com.lenovo.SmartOffice.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时变色、变大，滑动时颜色渐变的标题
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * Text sizes for the selected and unselected states. setTextSize with a plain number treats
     * them as sp.
     */
    protected int mSelectSize = 16;
    protected int mNormalSize = 14;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * 单位sp
     */
    public void setNormalSize(int normalSize) {
        mNormalSize = normalSize;
    }

    public void setSelectSize(int selectSize) {
        mSelectSize = selectSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(mSelectSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mNormalSize);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The color moves from selected to normal as leavePercent goes from 0 to 1. The size stays
        // the same until onDeselected.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The reverse blend, for the tab being entered; at 0.5 the color sits halfway between the
        // two.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }
}

/*
 * A single-line, centred tab title for a MagicIndicator navigator that sets its width from the
 * title length. On selection it switches text size and fake bold, and while the pager scrolls it
 * blends the colour by the scroll fraction. The getContent* methods report the drawn text's box,
 * not the whole view, so an indicator can be sized to the text. Left and right are given in parent
 * coordinates, while top and bottom are relative to this view.
 */
package com.lenovo.SmartOffice.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.lenovo.SmartOffice.utils.DpUtils;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public
class ColorTransitionPagerTitleViewNew extends TextView implements IMeasurablePagerTitleView {

    protected int mSelectedColor = 0xff333333;
    protected int mNormalColor = 0xff333333;
    /**
     * setTextSize(int) reads these values as sp.
     */
    protected int mSelectSize = 16;
    protected int mNormalSize = 14;

    /**
     * Controls whether selection also turns on fake bold.
     */
    protected boolean isBorder = true;

    public ColorTransitionPagerTitleViewNew(Context context, String title) {
        super(context, null);
        init(context, title);
    }



    private void init(Context context, String title) {
        setGravity(Gravity.CENTER);
        // Width is 20 dp per character for titles of up to four characters and 16 dp per character
        // beyond that, so "AB" gives 40 dp and a six-character title gives 96 dp. The title must
        // be non-null because its length is read, and longer text is cut with an ellipsis.
        setWidth(DpUtils.dp2px(getContext(), title.length()*(title.length() <= 4 ? 20 : 16)));
        setText(title);
        setPadding(0,0,0,0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(mSelectSize);
        if (isBorder) {
            TextPaint tp = getPaint();
            tp.setFakeBoldText(true);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mNormalSize);
        if (isBorder) {
            TextPaint tp = getPaint();
            tp.setFakeBoldText(false);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // As leavePercent goes from 0 to 1, the colour moves from selected to normal; onEnter runs
        // the same blend in the other direction.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public int getContentLeft() {
        int contentWidth = 0;
        Rect bounds = new Rect();     // 文本显示范围框
        String text = getText().toString();    // 指定的文本
        getPaint().getTextBounds(text, 0, getText().length(), bounds);
        contentWidth = bounds.width();      //计算整个文本的宽度
        // The text is centred (gravity CENTER), so its box is the view's centre plus or minus half
        // the text width. For example, left 100, width 80 and text 40 give 120 to 160.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        int contentHeight = 0;
        Paint.FontMetrics metrics = getPaint().getFontMetrics();    // 获取字体具体的尺寸信息
        // top to bottom covers the font's full extent, not just the glyphs of this text, so the
        // box can be taller than the visible characters.
        float textHeight = metrics.bottom - metrics.top;      //计算整个文本的高度，Y轴向下增大的
        contentHeight = (int) (getHeight() / 2 - textHeight / 2); //计算文本顶部的位置
        return contentHeight;
    }

    @Override
    public int getContentRight() {
        int contentWidth = 0;
        Rect bounds = new Rect();     // 文本显示范围框
        String text = getText().toString();    // 指定的文本
        getPaint().getTextBounds(text, 0, getText().length(), bounds);
        contentWidth = bounds.width();      //计算整个文本的宽度
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        int contentHeight = 0;
        Paint.FontMetrics metrics = getPaint().getFontMetrics();    // 获取字体具体的尺寸信息
        float textHeight = metrics.bottom - metrics.top;      //计算整个文本的高度，Y轴向下增大的

        contentHeight = (int) (getHeight() / 2 + textHeight / 2); //计算文本底部的位置

        return contentHeight;
    }
}

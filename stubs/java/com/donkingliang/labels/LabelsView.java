// Stand-in for the LabelsView library: text labels laid out in wrapping rows, one selectable at a time by tap, with click and selection listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final int mTextPaddingH;
    private final int mTextPaddingV;
    private final int mWordMargin;
    private final int mLineMargin;
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding and margins are fixed here from the screen density, unlike the LabelsView
        // library, which reads them from the layout's attributes; the attribute set is not read at
        // all.
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaddingH = (int) (10 * density);
        mTextPaddingV = (int) (5 * density);
        mWordMargin = (int) (10 * density);
        mLineMargin = (int) (10 * density);
    }

    /**
     * Replaces the labels with one per item, each showing the provider's text for it.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(mTextPaddingH, mTextPaddingV, mTextPaddingH, mTextPaddingV);
            // Text size and colour are fixed here rather than taken from layout attributes as the
            // library does.
            label.setTextSize(14);
            label.setTextColor(0xff333333);
            label.setTag(i);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this);
            mLabels.add(data);
            addView(label);
        }
    }

    /**
     * Selects the label at this position and deselects the others.
     */
    public void setSelects(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        clearOthers(position);
        setLabelSelect((TextView) getChildAt(position), true);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) label.getTag();
        if (label.isSelected()) {
            setLabelSelect(label, false);
        } else {
            clearOthers(position);
            setLabelSelect(label, true);
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, mLabels.get(position), position);
        }
    }

    private void clearOthers(int keep) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i != keep) {
                setLabelSelect((TextView) getChildAt(i), false);
            }
        }
    }

    private void setLabelSelect(TextView label, boolean isSelect) {
        if (label.isSelected() == isSelect) {
            return;
        }
        label.setSelected(isSelect);
        if (mLabelSelectChangeListener != null) {
            int position = (Integer) label.getTag();
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), isSelect, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && bounded && lineWidth + mWordMargin + w > maxWidth) {
                totalHeight += lineHeight + mLineMargin;
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        totalHeight += lineHeight;
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        setMeasuredDimension(resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

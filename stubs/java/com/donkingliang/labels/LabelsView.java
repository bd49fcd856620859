// Stand-in for the LabelsView library: text labels laid out in wrapping rows, selectable by tap, with click and selection listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    public static final int SELECT_NONE = 0;
    public static final int SELECT_SINGLE = 1;
    public static final int SELECT_SINGLE_IRREVOCABLY = 2;
    public static final int SELECT_MULTI = 3;

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final ColorStateList mTextColor;
    private final float mTextSize;
    private final int mLabelBgResId;
    private final int mTextPaddingH;
    private final int mTextPaddingV;
    private final int mWordMargin;
    private final int mLineMargin;
    private final int mSelectType;
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        ColorStateList textColor = a.getColorStateList(R.styleable.LabelsView_labelTextColor);
        mTextColor = textColor != null ? textColor : ColorStateList.valueOf(0xff333333);
        mTextSize = a.getDimension(R.styleable.LabelsView_labelTextSize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        mLabelBgResId = a.getResourceId(R.styleable.LabelsView_labelBackground, 0);
        mTextPaddingH = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPaddingH, (int) (10 * density));
        mTextPaddingV = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPaddingV, (int) (5 * density));
        mWordMargin = a.getDimensionPixelSize(R.styleable.LabelsView_wordMargin, (int) (10 * density));
        mLineMargin = a.getDimensionPixelSize(R.styleable.LabelsView_lineMargin, (int) (10 * density));
        mSelectType = a.getInt(R.styleable.LabelsView_selectType, SELECT_SINGLE);
        a.recycle();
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
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            label.setTextColor(mTextColor);
            if (mLabelBgResId != 0) {
                Drawable background = getResources().getDrawable(mLabelBgResId);
                label.setBackground(background);
            }
            label.setTag(i);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this);
            mLabels.add(data);
            addView(label);
        }
    }

    /**
     * Selects the labels at these positions; a single-select view keeps only the last of them.
     */
    public void setSelects(int... positions) {
        if (mSelectType == SELECT_NONE) {
            return;
        }
        for (int position : positions) {
            if (position < 0 || position >= getChildCount()) {
                continue;
            }
            if (mSelectType != SELECT_MULTI) {
                clearOthers(position);
            }
            setLabelSelect((TextView) getChildAt(position), true);
        }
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
        if (mSelectType != SELECT_NONE) {
            if (label.isSelected()) {
                if (mSelectType != SELECT_SINGLE_IRREVOCABLY) {
                    setLabelSelect(label, false);
                }
            } else {
                if (mSelectType != SELECT_MULTI) {
                    clearOthers(position);
                }
                setLabelSelect(label, true);
            }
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

/*
 * Lays out tag views left to right, wrapping to a new line when the next tag would pass the inner
 * width, with an 8 dp gap between tags and between lines. setTags inflates one child per Tag in
 * list order. The click handler relies on child j matching tag j to keep checked flags and
 * selected states in step. In single mode a tap checks only the tapped tag; otherwise the tap
 * toggles it.
 */
package mivalio.com.zhyutil.view.singletagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的标签组，isSingle时只能选中一个标签，选中的标签view为selected状态
 */
public class SingleTagView extends ViewGroup {
    /**
     * This is the same list object the caller passed to setTags, so clicks write checked flags
     * back into it.
     */
    private List<Tag> mTags = new ArrayList<>();
    private boolean mIsSingle = false;
    private OnTagClickListener mOnTagClickListener;
    /**
     * The gap in pixels, derived from 8 dp: a density of 2 gives 16.
     */
    private int mSpacing;

    public SingleTagView(Context context) {
        this(context, null);
    }

    public SingleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsSingle(boolean isSingle) {
        mIsSingle = isSingle;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * 每个标签由layoutId生成，其中的TextView显示标题；标签未设置背景和文字颜色时用backgroundResId和textColor
     */
    public void setTags(List<Tag> tags, int backgroundResId, int textColor, int layoutId) {
        // The old children are removed before new ones are inflated, so child indices restart at 0
        // and match the new list.
        mTags = tags;
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final Tag tag = tags.get(i);
            final int position = i;
            View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            TextView textView = findText(view);
            if (textView != null) {
                textView.setText(tag.getTitle());
                // A color or background of 0 on the Tag counts as unset and falls back to the
                // argument passed to setTags.
                textView.setTextColor(tag.getTextColor() != 0 ? tag.getTextColor() : textColor);
            }
            view.setBackgroundResource(tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : backgroundResId);
            view.setSelected(tag.isChecked());
            view.setOnClickListener(v -> {
                if (mIsSingle) {
                    // Single mode walks all tags and children together and checks only the tapped
                    // position, so tapping a tag that is already checked leaves it checked.
                    for (int j = 0; j < mTags.size(); j++) {
                        mTags.get(j).setChecked(j == position);
                        getChildAt(j).setSelected(j == position);
                    }
                } else {
                    tag.setChecked(!tag.isChecked());
                    v.setSelected(tag.isChecked());
                }
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, tag, position);
                }
            });
            addView(view);
        }
    }

    /**
     * A depth-first search that returns the first TextView in child order, or null when the layout
     * has none; in that case the title is not shown.
     */
    private TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findText(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every tag stays on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A line wraps only when it already holds a tag, so a tag wider than maxWidth still
            // gets a line of its own. For example, with maxWidth 300, a gap of 8 and widths of
            // 100, x goes to 108 and then 216; 216+100 exceeds 300, so the third tag wraps and
            // width stays 208.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + mSpacing;
            // Subtracting the gap removes the trailing gap added after the last tag of the line.
            width = Math.max(width, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This uses the final bounds rather than the measure spec. The wrap rule must stay
        // identical to onMeasure's, or the placed rows will not match the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, Tag tag, int position);
    }
}

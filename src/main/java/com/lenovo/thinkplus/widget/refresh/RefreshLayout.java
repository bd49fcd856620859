/*
 * Lays out a header above one content child and shifts both down by offset; touch handling changes
 * offset and onLayout reads it. onInterceptTouchEvent claims the gesture once a downward move
 * passes the touch slop while the content cannot scroll further up, and onTouchEvent then turns
 * half the drag distance into offset. On release, a fully shown header sets refreshing and pins
 * offset at the header height; otherwise offset returns to 0. While refreshing, touches go to the
 * default handling until refreshComplete() clears the flag.
 */
package com.lenovo.thinkplus.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one content view. Pulling down while the content is at its top shows
 * the header; letting go once the header is fully out starts the refresh, and
 * refreshComplete() hides the header again.
 */
public class RefreshLayout extends ViewGroup {
    private View header;
    private View content;
    private OnRefreshListener listener;
    /**
     * Pixels that header and content are pushed down: 0 hides the header above the top edge, and
     * headerHeight() shows all of it.
     */
    private int offset;
    /**
     * True from a release past the threshold until refreshComplete(); new drags are ignored
     * meanwhile.
     */
    private boolean refreshing;
    /**
     * Y of the last ACTION_DOWN, shared by intercept and touch handling as the origin of the drag.
     */
    private float downY;
    /**
     * Set by onInterceptTouchEvent and cleared on ACTION_DOWN and on release; while it is true,
     * interception keeps returning true.
     */
    private boolean dragging;
    private final int touchSlop;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces any earlier header; the new one is measured with wrap-content height.
     */
    public void setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        setOffset(0);
    }

    /**
     * Caches the first child that is not the header on the first call and returns that cache
     * afterwards.
     */
    private View getContent() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != header) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    /**
     * Positions are never translated directly; every change requests a layout, and onLayout places
     * both children from offset.
     */
    private void setOffset(int value) {
        offset = value;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                // Unbounded height lets the header take its natural height, which headerHeight()
                // then reports.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                // Content gets exactly the layout's inner size, so it fills the viewport whatever
                // its own layout params say.
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (header != null) {
            // The header's bottom sits at top + offset. For example, a 96px header at offset 40
            // spans from -56 to 40 below the top padding, so only its lower 40px show.
            header.layout(left, top + offset - headerHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        View view = getContent();
        if (view != null) {
            view.layout(left, top + offset, left + view.getMeasuredWidth(), top + offset + view.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || refreshing || getContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(-1) is false only when the content is at its top; only then
                // does a downward move past the slop count as a pull.
                if (ev.getY() - downY > touchSlop && !getContent().canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the content and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (header == null || refreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance becomes offset, which gives resistance, and an upward
                // move past the start clamps to 0. For example, 200px down gives an offset of 100.
                setOffset((int) Math.max(0, (event.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Refresh starts only if the header was fully revealed and has nonzero height.
                // With a 96px header, offset 100 refreshes and snaps back to 96, while offset 80
                // snaps to 0.
                if (offset >= headerHeight() && headerHeight() > 0) {
                    refreshing = true;
                    setOffset(headerHeight());
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

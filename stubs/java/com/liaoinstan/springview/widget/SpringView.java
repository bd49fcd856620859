// Stand-in for the SpringView library: a pull-to-refresh container around one content view, with a header pulled down to refresh and a footer pulled up to load more.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {

    /**
     * The real SpringView's Type also has OVERLAP, which this stub lacks, so setType here ignores
     * its argument where the real library switches between the two.
     */
    public enum Type {
        /** The header and footer move with the content. */
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * A header or footer: its view and what it shows while it is dragged and while it runs.
     */
    public interface DragHandler {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_LOAD = 3;

    private OnFreshListener listener;
    private DragHandler header;
    private DragHandler footer;
    private View contentView;
    private View headerView;
    private View footerView;
    private boolean enable = true;
    private boolean enableFooter = true;

    private int state = STATE_IDLE;
    private int offset;
    private boolean pastLimit;
    private float downY;
    private float lastY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && child != headerView && child != footerView) {
            contentView = child;
        }
    }

    /**
     * FOLLOW is the only type, so there is nothing to switch.
     */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHandler header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView, 0);
        applyOffset();
    }

    public void setFooter(DragHandler footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView, 0);
        applyOffset();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
        applyOffset();
    }

    /**
     * Opens the header in its refreshing state, as if it had been pulled. The caller loads the data
     * itself and closes the header with onFinishFreshAndLoad.
     */
    public void callFresh() {
        if (header == null || state == STATE_REFRESH || state == STATE_LOAD) {
            return;
        }
        state = STATE_REFRESH;
        header.onStartAnim();
        animateTo(headerHeight());
    }

    /**
     * Ends a running refresh or load and slides the content back.
     */
    public void onFinishFreshAndLoad() {
        if (state == STATE_REFRESH && header != null) {
            header.onFinishAnim();
        } else if (state == STATE_LOAD && footer != null) {
            footer.onFinishAnim();
        }
        state = STATE_IDLE;
        pastLimit = false;
        animateTo(0);
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    private boolean canPullDown() {
        return header != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return footer != null && enableFooter && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || contentView == null || state != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    startDrag(ev.getY());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return state == STATE_IDLE;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_IDLE) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                        startDrag(ev.getY());
                    }
                    return true;
                }
                if (state == STATE_DRAG) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAG) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(float y) {
        if (animator != null) {
            animator.cancel();
        }
        state = STATE_DRAG;
        lastY = y;
        pastLimit = false;
        if (y > downY) {
            header.onPreDrag(headerView);
        } else {
            footer.onPreDrag(footerView);
        }
    }

    private void drag(float y) {
        // Half the finger's travel, so the pull feels springy.
        int next = offset + (int) ((y - lastY) / 2);
        lastY = y;
        if (offset >= 0 && next < 0 && !canPullUp()) {
            next = 0;
        } else if (offset <= 0 && next > 0 && !canPullDown()) {
            next = 0;
        }
        if (next > 0) {
            next = Math.min(next, headerHeight() * 3);
        } else if (next < 0) {
            next = Math.max(next, -footerHeight() * 3);
        }
        setOffset(next);
        if (offset > 0) {
            header.onDropAnim(headerView, offset);
            boolean past = offset >= headerHeight();
            if (past != pastLimit) {
                pastLimit = past;
                header.onLimitDes(headerView, past);
            }
        } else if (offset < 0) {
            footer.onDropAnim(footerView, -offset);
            boolean past = -offset >= footerHeight();
            if (past != pastLimit) {
                pastLimit = past;
                footer.onLimitDes(footerView, past);
            }
        }
    }

    private void release() {
        if (offset > 0 && offset >= headerHeight()) {
            state = STATE_REFRESH;
            header.onStartAnim();
            animateTo(headerHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (offset < 0 && -offset >= footerHeight()) {
            state = STATE_LOAD;
            footer.onStartAnim();
            animateTo(-footerHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        applyOffset();
    }

    private void applyOffset() {
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(offset);
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerView != null) {
            footerView.setTranslationY(offset);
            footerView.setVisibility(offset < 0 && enableFooter ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
    }
}

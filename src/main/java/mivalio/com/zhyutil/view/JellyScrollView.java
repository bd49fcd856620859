/*
 * ScrollView that, once scrolled to the top or bottom, shifts its first child by half of each
 * further drag and animates it back on release; it also forwards scroll changes to an optional
 * ScrollViewListener.
 */
package mivalio.com.zhyutil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑到顶部或底部后继续拖动时内容跟随位移一半距离，松手后弹回
 */
public class JellyScrollView extends ScrollView {
    private float mLastY;
    /**
     * True once an overscroll shift has been applied, so release animates back only after a shift.
     */
    private boolean mIsMoved = false;
    private ScrollViewListener mScrollViewListener;

    public JellyScrollView(Context context) {
        super(context);
    }

    public JellyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JellyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is recorded here too, because a child that consumes ACTION_DOWN
            // keeps it from reaching onTouchEvent.
            mLastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - mLastY;
                    mLastY = ev.getY();
                    boolean atTop = getScrollY() == 0;
                    // At the bottom when the visible bottom edge reaches the child's measured
                    // height.
                    boolean atBottom = getScrollY() + getHeight() >= child.getMeasuredHeight();
                    // Shifting continues while the child is already displaced even if the drag
                    // reverses, so it can be pulled back toward zero; dragging down 40 px at the
                    // top moves it 20 px.
                    if ((atTop && (dy > 0 || child.getTranslationY() > 0))
                            || (atBottom && (dy < 0 || child.getTranslationY() < 0))) {
                        child.setTranslationY(child.getTranslationY() + dy / 2);
                        mIsMoved = true;
                        // Returning true skips ScrollView's own handling of this move.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mIsMoved) {
                        child.animate().translationY(0).setDuration(300).start();
                        mIsMoved = false;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(JellyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}

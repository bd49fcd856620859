/*
 * A frame layout that takes a downward drag away from its children once the drag passes the touch
 * slop and isReady() allows it. It then scales the header about its top edge as the finger moves.
 * On release or cancel the header animates back to full size and a refresh may start. refreshing
 * stays true until onRefreshComplete(), which blocks a second refresh meanwhile. The setters
 * return this for chaining; without a header nothing is intercepted.
 */
package com.lenovo.thinkplus.widget.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lenovo.thinkplus.widget.flexible.callback.OnReadyPullListener;
import com.lenovo.thinkplus.widget.flexible.callback.OnRefreshListener;

/**
 * Stretches its header picture when the content is pulled down while the ready listener allows
 * it; letting go springs it back. When refreshable, a pull past a third of the header's height
 * starts a refresh, which onRefreshComplete() ends.
 */
public class FlexibleLayout extends FrameLayout {
    private View header;
    private OnReadyPullListener readyListener;
    private OnRefreshListener refreshListener;
    private boolean refreshable;
    /**
     * Set when a refresh starts, and cleared only by onRefreshComplete().
     */
    private boolean refreshing;
    /**
     * True from the moment a drag is intercepted until release. It decides both the intercept
     * result and whether onTouchEvent handles the event itself.
     */
    private boolean pulling;
    private float downY;
    private final int touchSlop;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public FlexibleLayout setDefaultRefreshView(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    private boolean isReady() {
        // With no header, it is never ready. With no ready listener, any downward drag counts.
        return header != null && (readyListener == null || readyListener.isReady());
    }

    private void stretch(float distance) {
        // Guards the division below when the header has not been laid out yet.
        if (header.getHeight() == 0) {
            return;
        }
        // The header grows by half the drag distance, relative to its own height. For example, a
        // 200 px header dragged 100 px scales to 1 + 100/2/200 = 1.25. An upward drag counts as 0
        // and gives scale 1.
        float scale = 1 + Math.max(0, distance) / 2 / header.getHeight();
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement beyond the slop counts. Once pulling is set it stays true
                // for the gesture, and returning true here hands the rest of the events to
                // onTouchEvent.
                if (ev.getY() - downY > touchSlop && isReady()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not pulling, the normal handling applies.
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                stretch(event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = event.getY() - downY;
                pulling = false;
                header.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                // A refresh needs half the drag to exceed a third of the header's height. For a
                // 300 px header, the drag must exceed 200 px.
                if (refreshable && !refreshing && refreshListener != null && distance / 2 > header.getHeight() / 3f) {
                    refreshing = true;
                    refreshListener.onRefreshing();
                }
                return true;
            default:
                return true;
        }
    }
}

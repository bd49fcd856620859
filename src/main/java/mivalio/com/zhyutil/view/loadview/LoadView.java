/*
 * Frame layout that overlays a loading, empty or retry view from its LoadViewHolder on its content
 * and hides them all for the content state. Each overlay is added on first use and afterwards only
 * toggled between VISIBLE and GONE. The public show calls bump mShowId so a delayed loading
 * display can tell it was superseded, and mLoadNum counts how many showContentView calls a load
 * needs before content appears.
 */
package mivalio.com.zhyutil.view.loadview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 加载状态控件：加载中、空数据、加载失败盖在内容之上，内容状态时全部隐藏
 * isFirstPost()后的加载中为白底并拦截点击，其余加载中为透明底
 * setLoadNum(n)后需要n次showContentView才显示内容
 */
public class LoadView extends FrameLayout {
    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int RETRY = 3;

    private LoadViewHolder mHolder;
    private int mState = CONTENT;
    private boolean mIsFirstPost = false;
    private int mLoadNum = 1;
    private int mShowId = 0;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = new LoadViewHolder(context);
    }

    public void setHolder(LoadViewHolder holder) {
        // Takes the old holder's views out of this layout, then redraws the current state with the
        // new holder's views.
        removeStateView(mHolder);
        mHolder = holder;
        show(mState);
    }

    public LoadViewHolder getHolder() {
        return mHolder;
    }

    public LoadView isFirstPost() {
        mIsFirstPost = true;
        return this;
    }

    public LoadView setLoadNum(int loadNum) {
        mLoadNum = loadNum;
        return this;
    }

    public LoadView showLoadingView() {
        // Resets the counter, so setLoadNum must come after this call, as in
        // showLoadingView().setLoadNum(2).
        mLoadNum = 1;
        mShowId++;
        show(LOADING);
        return this;
    }

    /**
     * 延时delay毫秒后仍在加载才显示加载中界面
     */
    public LoadView showLoadingView(long delay) {
        mLoadNum = 1;
        // The state becomes LOADING at once with every overlay hidden, so a showContentView
        // arriving before the delay ends the load without the spinner appearing.
        mState = LOADING;
        final int showId = ++mShowId;
        hideAll();
        postDelayed(() -> {
            // Any later show call bumps mShowId, so a stale callback does nothing.
            if (mState == LOADING && showId == mShowId) {
                show(LOADING);
            }
        }, delay);
        return this;
    }

    public void showContentView() {
        // While loading each call counts down: after setLoadNum(3) the first two calls return
        // early and the third shows content.
        if (mState == LOADING && --mLoadNum > 0) {
            return;
        }
        mLoadNum = 1;
        mIsFirstPost = false;
        mShowId++;
        show(CONTENT);
    }

    public void showEmptyView() {
        mLoadNum = 1;
        mShowId++;
        show(EMPTY);
    }

    public void showRetryView() {
        mLoadNum = 1;
        mShowId++;
        show(RETRY);
    }

    public boolean isShowLoad() {
        return mState == LOADING;
    }

    private void show(int state) {
        mState = state;
        hideAll();
        View view = null;
        if (state == LOADING) {
            view = mHolder.getLoadingView();
            // A first-post load covers the content in white and swallows taps; later loads stay
            // transparent and let taps through.
            view.setBackgroundColor(mIsFirstPost ? Color.WHITE : Color.TRANSPARENT);
            view.setClickable(mIsFirstPost);
        } else if (state == EMPTY) {
            view = mHolder.getEmptyView();
        } else if (state == RETRY) {
            view = mHolder.getRetryView();
        }
        if (view != null) {
            // A view still attached to another parent is detached first, since a view can have
            // only one parent.
            if (view.getParent() != this) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            view.setVisibility(VISIBLE);
            view.bringToFront();
        }
    }

    private void hideAll() {
        hide(mHolder.getLoadingView());
        hide(mHolder.getEmptyView());
        hide(mHolder.getRetryView());
    }

    private void hide(View view) {
        // Views never added here are left alone, though calling the holder getters still creates
        // them.
        if (view.getParent() == this) {
            view.setVisibility(GONE);
        }
    }

    private void removeStateView(LoadViewHolder holder) {
        removeView(holder.getLoadingView());
        removeView(holder.getEmptyView());
        removeView(holder.getRetryView());
    }
}

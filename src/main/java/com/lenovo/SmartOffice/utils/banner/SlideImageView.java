/*
 * A ViewPager that wraps a BaseAdapter in a PagerAdapter, so a list-style adapter can supply
 * pages. Each page is a fresh view from getView and gets a click listener that reports its
 * position. Data changes in the BaseAdapter are forwarded to the pager adapter, and POSITION_NONE
 * makes the pager rebuild every page on each change. Auto scroll is a Runnable on a main-thread
 * Handler that turns one page every 3 seconds; it starts on attach when enabled and is removed on
 * detach.
 */
package com.lenovo.SmartOffice.utils.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图：页面由BaseAdapter提供，可自动翻页，点击回调所在位置
 */
public class SlideImageView extends ViewPager {
    /**
     * Milliseconds between automatic turns, and also the wait before the first turn.
     */
    private static final long AUTO_SCROLL_DELAY = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseAdapter mBaseAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoScroll;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Covers the runnable firing before any adapter is set.
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // With 4 pages, from page 3 it goes to (3+1)%4 = 0, smoothly scrolling back to the
                // first page. With one page or none, nothing moves.
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            // Rescheduling here keeps the loop going until setAutoScroll or detach removes it.
            mHandler.postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public SlideImageView(@NonNull Context context) {
        super(context);
    }

    public SlideImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseAdapter(BaseAdapter baseAdapter) {
        // Must be set before the pager builds pages, since getCount and instantiateItem read it.
        mBaseAdapter = baseAdapter;
        final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mBaseAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // A null convertView means no recycling; each page is a new view.
                View view = mBaseAdapter.getView(position, null, container);
                // position is captured when the page is built. Because every change rebuilds the
                // pages, positions stay current.
                view.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(SlideImageView.this, v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Marks every existing page as stale, so notifyDataSetChanged destroys and
                // re-creates them all instead of keeping old views.
                return POSITION_NONE;
            }
        };
        // Without this bridge, notifyDataSetChanged on the BaseAdapter would not reach the pager.
        mBaseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                pagerAdapter.notifyDataSetChanged();
            }
        });
        setAdapter(pagerAdapter);
    }

    /**
     * 每3秒翻到下一页，最后一页后回到第一页
     */
    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
        // Removing first stops a second runnable from stacking up and turning pages twice as
        // often.
        mHandler.removeCallbacks(mScrollRunnable);
        // Before attachment only the flag is stored; onAttachedToWindow starts the loop later.
        if (autoScroll && isAttachedToWindow()) {
            mHandler.postDelayed(mScrollRunnable, AUTO_SCROLL_DELAY);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScroll(mAutoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the Handler no longer holds this view after detach.
        mHandler.removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 高度为wrap_content时取页面的最大高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Taken for both AT_MOST and UNSPECIFIED.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Measures each child with unlimited height to find its natural height. Only pages
                // already created count, usually the current page and its neighbours.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children yet the height is 0, until pages are added and the view is measured
            // again.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnItemClickListener {
        void onItemClick(SlideImageView pager, View view, int pos);
    }
}

/*
 * A horizontal tab strip that builds one TextView per title from a TabTextAdapter and draws a
 * rounded bar along its bottom edge under the selected tab. The three-argument setAdapter links
 * the tabs to a RecyclerView in both directions. Tapping tab j scrolls the list to
 * mIndexList.get(j), and when scrolling stops, the first visible item picks which of three tabs is
 * highlighted. setCurrentPositoin slides the bar with a Timer that adds to mScorll every 16 ms and
 * passes it to setScroll. setScroll sets mTranslationX, which dispatchDraw uses to place the path
 * built by initTriangle.
 */
package com.lenovo.SmartOffice.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.utils.DpUtils;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TabListLeftView extends LinearLayout {

    /**
     * 每个tab的宽度
     */
    private float mTabWidth = 42;

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 选中的颜色
     */
    private int mSelectColor = 0xff4460f9;

    /**
     * 当前第几个tab
     */
    private int mPosition = 0;

    /**
     * 底部导航线的路径
     */
    private Path mPath;

    /**
     * 底部导航线的宽
     */
    private int mLineWidth = 100;

    /**
     * 底部导航线的高
     */
    private int mLineHeight = 5;

    /**
     * Tab适配器
     */
    private TabTextAdapter mTabTextAdapter;

    /**
     * 底部导航线的初始横坐标
     */
    private int mInitUnderlineX = 0;

    /**
     * 底部导航线的偏移量
     */
    private int mTranslationX = 0;
    /**
     * Set by the three-argument setAdapter; click handlers and the scroll listener read it, so tab
     * clicks need that overload to have run.
     */
    private ZhyRecycleView mRecycleView;
    /**
     * Adapter position where each tab's section starts, indexed by tab; the click handler reads
     * entry j for tab j.
     */
    private List<Integer> mIndexList = new ArrayList<>();
    /**
     * Time of the last click that isFastDoubleClick accepted, in milliseconds.
     */
    private long mLastClickTime;

    public TabListLeftView(Context context) {
        this(context, null);
    }

    public TabListLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The sizes are converted from dp so the bar and tabs keep the same physical size on any
        // screen density.
        mLineWidth = DpUtils.dp2px(mContext, 21);
        mLineHeight = DpUtils.dp2px(mContext, 3);
        mTabWidth = DpUtils.dp2px(mContext, 42);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mSelectColor);
        mPaint.setStyle(Paint.Style.FILL);
        // A corner radius of half the bar height rounds the bar's ends.
        mPaint.setPathEffect(new CornerPathEffect(mLineHeight / 2));
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // mPath stays null until a setAdapter call runs initTriangle, so nothing is drawn before
        // an adapter is set.
        if (mPath != null) {
            canvas.save();
            // The origin moves to the bottom edge, offset by the centring inset plus the slide
            // offset; the path extends upward into negative y, so the bar sits on the bottom.
            canvas.translate(mInitUnderlineX + mTranslationX, getHeight());
            canvas.drawPath(mPath, mPaint);
            canvas.restore();
        }
        // The bar is drawn before the children, so the tab text paints over it.
        super.dispatchDraw(canvas);
    }

    public void setAdapter(TabTextAdapter adapter, ZhyRecycleView recycleView, List<Integer> indexList) {
        //默认情况下是选中第一个
        setAdapter(adapter, 0);
        mRecycleView = recycleView;
        mIndexList = indexList;
        // When scrolling settles, the first visible item is compared with the section starts,
        // which needs mIndexList to hold at least three entries. For example, with [0, 5, 12],
        // item 3 selects tab 0, item 7 selects tab 1, and item 12 or later selects tab 2.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取可视的第一个view
                    int topPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止

                        if (topPosition < mIndexList.get(1)) {
                            setCurrentPositoin(0);
                        } else if (topPosition < mIndexList.get(2)) {
                            setCurrentPositoin(1);
                        } else if (topPosition >= mIndexList.get(2)) {
                            setCurrentPositoin(2);
                        }

                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Rebuilds every child as a TextView exactly mTabWidth wide and styles it through the adapter,
     * with position marked as selected. Because all tabs share one width, tab n starts at n *
     * mTabWidth, which setScroll relies on.
     */
    public void setAdapter(TabTextAdapter adapter, int position) {
        this.mPosition = position;
        this.mTabTextAdapter = adapter;


        removeAllViews();
        TextView titleView;
        for (int i = 0; i < mTabTextAdapter.getCount(); i++) {
            LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = (int) mTabWidth;
            titleView = new TextView(getContext());
            titleView.setLayoutParams(lp);
            mTabTextAdapter.getTextView(titleView, i, mPosition == i ? true : false);
            addView(titleView);
            // Every tab is mTabWidth wide, so this centres the line under any of them.
            mInitUnderlineX = (int) (mTabWidth / 2 - mLineWidth / 2);

        }

        initTriangle();
        setTextItemOnclickEvent();
    }

    /**
     * In this variant, tabs size to their text with a minimum of mTabWidth and 10 px side margins,
     * and no click listeners are attached.
     */
    public void setAdapter(TabTextAdapter adapter) {
        this.mPosition = 0;
        this.mTabTextAdapter = adapter;

        removeAllViews();
        TextView titleView;
        for (int i = 0; i < mTabTextAdapter.getCount(); i++) {
            LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            titleView = new TextView(getContext());
            titleView.setMinWidth((int) mTabWidth);
            titleView.setLayoutParams(lp);

            mTabTextAdapter.getTextView(titleView, i, mPosition == i ? true : false);
            addView(titleView);
        }

        mInitUnderlineX = (int) (mTabWidth / 2 - mLineWidth / 2);

        initTriangle();
    }

    /**
     * Builds a closed rectangle from (0, 0) to (mLineWidth, -mLineHeight), which lies above its
     * origin; dispatchDraw then translates it onto the bottom edge.
     */
    private void initTriangle() {
        mPath = new Path();
        mPath.moveTo(0, 0);
        mPath.lineTo(mLineWidth, 0);
        mPath.lineTo(mLineWidth, -mLineHeight);
        mPath.lineTo(0, -mLineHeight);
        mPath.close();
    }


    private void setTextItemOnclickEvent() {

        for (int i = 0; i < getChildCount(); i++) {
            // A fresh local copy per iteration gives each listener its own tab index.
            int j = i;
            TextView titleView = (TextView) getChildAt(i);
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastDoubleClick()) {
                        return;
                    }
                    // A tab with no section start in mIndexList shows a toast instead of
                    // scrolling.
                    if (mIndexList.size() > j) {
                        Log.e("haha", "mIndexList.get(j):::" + mIndexList.get(j));
                        mRecycleView.scrollToPosition(mIndexList.get(j));
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
                        // An offset of 0 puts the section's first item at the top of the list; the
                        // cast requires a LinearLayoutManager.
                        layoutManager.scrollToPositionWithOffset(mIndexList.get(j), 0);
                        setCurrentPositoin(j);
                    } else {
                        VcTost.newInstance(mContext).toast("暂无数据");
                    }

                }

            });
        }
    }

    private int mTotalScroX;//需要滚动的总距离
    private int mEveryScroX;// 每次滚动的距离
    private int mLastPosition = 0;// 上次移动的位置
    private int mScorll = 0;// 已移动的距离
    /**
     * While false, setCurrentPositoin ignores new targets, so the scroll-idle callback cannot
     * start a second slide during the current one.
     */
    private boolean mIsScorllFinish = true;// 滚动是否完成
    private Timer mTimer;// 定时器
    private TimerTask mTask;

    /**
     * 设置当前第几个tab
     *
     * @param position
     */
    public void setCurrentPositoin(int position) {
        if (!mIsScorllFinish)// 如果滚动未停止则不处理降低复杂度
            return;

        if (mPosition == position) {// 目标位置与当前位置一样
            return;
        }

        // The slide runs from the old tab to the new one. For example, with an 84 px tab width,
        // going from tab 0 to tab 2 gives a total of 168 px and steps of 168 * 16 / 100 = 26 px.
        mLastPosition = mPosition;

        mPosition = position;
        // 需要滚动的距离
        mTotalScroX = (int) (Math.abs(mLastPosition - mPosition) * mTabWidth);// item的移动距离
        mEveryScroX = mTotalScroX * 16 / 100;// 以滚动距离的16/100为单位滑动
        Log.e("haha", "mTotalScroX::" + mTotalScroX);
        Log.e("haha", "mEveryScroX::" + mEveryScroX);

        mTimer = new Timer();
        mTask = new TimerTask() {

            @Override
            public void run() {
                // Moving right adds whole steps and then the remainder: 26, 52, … 156, 168. With
                // offset 168 from tab 0, the bar ends at 168 = 2 * 84, under tab 2.
                if (mPosition > mLastPosition)// 向右滚动
                {
                    // 动态设置滚动距离，剩余距离不足一个单位时只滚动剩余距离，避免超过总距离
                    mScorll = ((mTotalScroX - mScorll) >= mEveryScroX) ? mScorll
                            + mEveryScroX : mScorll + mTotalScroX - mScorll;
                    setScroll(Math.min(mPosition, mLastPosition), mScorll);
                } else {
                    // Moving left takes the remainder first and then whole steps: 168 % 26 = 12,
                    // then 38, 64, … 168. From tab 2 the offset is -168, giving 2 * 84 - 168 = 0.
                    mScorll = ((mTotalScroX - mScorll) % mEveryScroX == 0) ? mScorll
                            + mEveryScroX
                            : mScorll
                            + (mTotalScroX % mEveryScroX);
                    setScroll(Math.min(mLastPosition, mLastPosition),
                            -1 * mScorll);
                }
                mIsScorllFinish = false;
                // Once the full distance is covered, the state resets and the timer and task
                // cancel themselves from inside their own run.
                if (Math.abs(mScorll) >= mTotalScroX) {
                    mIsScorllFinish = true;
                    Log.e("haha", "完成移动");
                    mLastPosition = mPosition;
                    Log.e("haha", "mTranslationX::" + mTranslationX);
                    Log.e("haha", "mInitUnderlineX::" + mInitUnderlineX);
                    mScorll = 0;
                    {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        if (mTask != null) {
                            mTask.cancel();
                            mTask = null;

                        }
                    }

                }
            }
        };
        // The first tick comes after 16 ms, then one every 16 ms on the Timer's own thread, not
        // the UI thread.
        mTimer.schedule(mTask, 16, 16);

        // Tab text switches to the new selection immediately, while the bar is still sliding.
        setTextHighLight();
    }

    /**
     * 设置偏移量
     * @param position          起始tab位置
     * @param positionOffset    偏移量
     */
    public void setScroll(int position, float positionOffset) {
        Log.e("haha", "position:" + position + ",,,,positionOffset::" + positionOffset);
        // The bar's offset is the start tab's left edge plus the partial slide. For example, with
        // position 1 and offset 26 on 84 px tabs, the offset is 110. postInvalidate is used
        // because the Timer calls this off the UI thread.
        mTranslationX = (int) (mTabWidth * position + positionOffset);
        postInvalidate();
    }

    //是否快速点击
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // A click within 300 ms of the last accepted one counts as fast and does not update the
        // stored time. A zero or negative gap, for example after a clock change, is accepted.
        if (0 < timeD && timeD < 300) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    /**
     * 设置选中导航文字颜色
     */
    private void setTextHighLight() {
        // Each TextView child is passed back to the adapter with a selected flag, so the adapter's
        // convert decides all styling.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView titleView = (TextView) getChildAt(i);
                mTabTextAdapter.getTextView(titleView, i, mPosition == i ? true : false);
            }
        }
    }
}

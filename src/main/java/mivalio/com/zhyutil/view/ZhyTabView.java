/*
 * Horizontal strip of title tabs bound to a ViewPager: setViewPager registers a page listener and
 * builds one TextView per title, and each page scroll updates mCurrentTab and mOffset, recolors
 * the titles, scrolls the strip to center the current tab and redraws an underline that slides
 * between tabs. Tapping a title pages the ViewPager, and onMeasure splits the strip width evenly
 * across tabShowCount tabs, or across all tabs when it is 0.
 */
package mivalio.com.zhyutil.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 与ViewPager联动的标题栏：一屏显示tabShowCount个标题（默认全部），选中标题为红色并带下划线
 */
public class ZhyTabView extends HorizontalScrollView {
    private static final int SELECT_COLOR = 0xffED424B;
    private static final int NORMAL_COLOR = 0xff333333;

    private LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> mTitles = new ArrayList<>();
    /**
     * 0 fits every tab on screen; a positive value sets how many tabs share the visible width.
     */
    private int mTabShowCount = 0;
    private int mCurrentTab = 0;
    private float mOffset = 0;
    private ICurrentPagerCallBack mCallBack;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mIndicatorHeight;
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe position is the left page and positionOffset how far toward the next,
            // so coloring and the underline can interpolate between them.
            mCurrentTab = position;
            mOffset = positionOffset;
            updateTabs();
            View tab = mTabLayout.getChildAt(position);
            if (tab != null) {
                // Scrolls so the tab's center lines up with the strip's center.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mCallBack != null) {
                // Reports only the selected position; both offset arguments are always 0.
                mCallBack.currentPager(position, 0, 0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public ZhyTabView(Context context) {
        this(context, null);
    }

    public ZhyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECT_COLOR);
        mIndicatorHeight = 2 * context.getResources().getDisplayMetrics().density;
        // ViewGroups skip onDraw by default; enabling it lets the underline drawn in onDraw
        // appear.
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        mTitles = titles;
        // Removing first keeps the listener registered once when setViewPager is called again with
        // the same ViewPager.
        viewPager.removeOnPageChangeListener(mPageChangeListener);
        viewPager.addOnPageChangeListener(mPageChangeListener);
        notifyDataSetChanged();
    }

    /**
     * 按标题列表重新生成标题
     */
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(mTitles.get(i));
            textView.setOnClickListener(v -> setCurrentTab(position));
            // Width starts at 0 and is set in onMeasure, which the requestLayout below triggers.
            mTabLayout.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (mViewPager != null) {
            // Syncs to the pager's current page so the highlight matches after a rebuild.
            mCurrentTab = mViewPager.getCurrentItem();
        }
        updateTabs();
        requestLayout();
    }

    /**
     * 只更新标题文字
     */
    public void setTitle(List<String> titles) {
        mTitles = titles;
        // Only relabels existing tabs; extra titles get no tab until notifyDataSetChanged runs.
        for (int i = 0; i < mTabLayout.getChildCount() && i < titles.size(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setText(titles.get(i));
        }
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        mOffset = 0;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        updateTabs();
    }

    public void setTabShowCount(int tabShowCount) {
        mTabShowCount = tabShowCount;
        requestLayout();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setCurrentPositionListener(ICurrentPagerCallBack callBack) {
        mCallBack = callBack;
    }

    private void updateTabs() {
        // The highlight moves to the next tab past the halfway point: position 1 with offset 0.6
        // colors tab 2.
        int selected = mOffset > 0.5f ? mCurrentTab + 1 : mCurrentTab;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            ((TextView) mTabLayout.getChildAt(i)).setTextColor(i == selected ? SELECT_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Math.max avoids dividing by zero with no tabs; a 1080 px strip with tabShowCount 4 gives
        // each tab 270 px.
        int count = mTabShowCount > 0 ? mTabShowCount : Math.max(mTabLayout.getChildCount(), 1);
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / count;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            // Widths are set before super.onMeasure so the row is measured with them.
            mTabLayout.getChildAt(i).getLayoutParams().width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabLayout.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // The underline is a third of the tab wide, centered and shifted by the swipe offset: a
        // 300 px tab at left 600 with offset 0.5 gives a 100 px line from 850 to 950,
        // mIndicatorHeight tall at the bottom edge.
        float left = tab.getLeft() + tab.getWidth() * mOffset;
        float width = tab.getWidth() / 3f;
        float start = left + (tab.getWidth() - width) / 2;
        canvas.drawRect(start, getHeight() - mIndicatorHeight, start + width, getHeight(), mIndicatorPaint);
    }

    public interface ICurrentPagerCallBack {
        void currentPager(int position, float positionOffset, int positionOffsetPixels);
    }
}

/*
 * Pager adapter that inflates a fresh page view on each instantiateItem call and binds it with
 * convert. The page view itself serves as the key object that ViewPager keeps for that position.
 */
package mivalio.com.zhyutil.view.viewpageadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * ViewPager的View页面适配器，每页由layoutId生成，convert绑定数据
 */
public abstract class ViewPagerViewAdapter<T> extends PagerAdapter {
    protected Activity mActivity;
    protected List<T> mDatas;
    private int mLayoutId;

    public ViewPagerViewAdapter(Activity activity, List<T> datas, ViewPager viewPager, int layoutId) {
        mActivity = activity;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check works here because instantiateItem returns the view it added as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and then added with addView, so it is added
        // exactly once.
        View view = LayoutInflater.from(mActivity).inflate(mLayoutId, container, false);
        convert(new ViewPageHolder(view), mDatas.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so removing it undoes the addView in instantiateItem.
        container.removeView((View) object);
    }

    public abstract void convert(ViewPageHolder holder, T t, int position);
}

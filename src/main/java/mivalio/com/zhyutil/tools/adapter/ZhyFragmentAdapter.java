/*
 * Shows one fragment at a time from a fixed list by adding all of them to one container and
 * toggling them with show and hide transactions. The constructor adds every fragment in a single
 * transaction and selects the first; setFragment(index) switches later. Though it extends
 * PagerAdapter, it reports zero pages and matches no views, so switching happens only through
 * setFragment.
 */
package mivalio.com.zhyutil.tools.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment滑动切换设置适配器
 */

public class ZhyFragmentAdapter extends PagerAdapter {
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    FragmentManager mFm = null;

    /**
     * @param mlist 底部Fragment
     * @param resId 子内容区域布局id
     * @param fm
     */
    public ZhyFragmentAdapter(List<Fragment> mlist, int resId, FragmentManager fm) {
        this.mFragmentList = mlist;
        this.mFm = fm;
        FragmentTransaction ft = mFm.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            ft.add(resId, mFragmentList.get(i));
        }
        setFragment(0);
        ft.commit();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    /**
     * Commits one transaction per fragment with commitAllowingStateLoss, so it still runs after
     * the host state is saved; an index outside the list hides every fragment.
     */
    public void setFragment(int index) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            FragmentTransaction ft = mFm.beginTransaction();
            if (index == i) {
                ft.show(mFragmentList.get(i));
            } else {
                ft.hide(mFragmentList.get(i));
            }
            ft.commitAllowingStateLoss();
        }
    }
}

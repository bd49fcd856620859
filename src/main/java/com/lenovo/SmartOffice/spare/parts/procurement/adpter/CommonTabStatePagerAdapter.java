/*
 * Feeds a ViewPager a fixed number of fragment pages with tab titles, taking every fragment from a
 * TabPagerListener callback. A page that leaves the pager is hidden through the FragmentManager
 * instead of being torn down, and is shown again when the pager instantiates that position.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.adpter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonTabStatePagerAdapter extends FragmentStatePagerAdapter {
    private final int PAGE_COUNT;
    private List<String> list;
    private FragmentManager fm;
    /**
     * Must be set through setListener before the pager asks for pages. Both getItem and
     * destroyItem dereference it without a check.
     */
    private TabPagerListener listener;

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    /**
     * count fixes the number of pages independently of the title list. Titles are read by
     * position, so the list needs at least count entries. For example, count 3 with two titles
     * makes getPageTitle(2) throw IndexOutOfBoundsException.
     */
    public CommonTabStatePagerAdapter(FragmentManager fm, int count, List<String> list) {
        super(fm);
        if (list == null || list.isEmpty()) {
            throw new ExceptionInInitializerError("list can't be null or empty");
        }

        if (count <= 0) {
            throw new ExceptionInInitializerError("count value error");
        }

        this.PAGE_COUNT = count;
        this.list = list;

        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {

        return listener.getFragment(i);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return list.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment it already tracks for this position or one obtained from
        // getItem. The show transaction reverses a hide made earlier by destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commit();
        return super.instantiateItem(container, position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Pages are hidden rather than removed
        Fragment fragment = listener.getFragment(position);
        // The fragment comes from the listener rather than the object parameter, so the listener
        // has to return the same instance per position. Because super is not called, the base
        // class neither saves the fragment's state nor removes it.
        fm.beginTransaction().hide(fragment).commit();
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}

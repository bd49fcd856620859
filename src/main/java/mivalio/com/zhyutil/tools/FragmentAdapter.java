/*
 * Switches between fragments stacked in one container, like a tab bar. The constructor adds every
 * fragment to the container in a single transaction and selects index 0. setFragment shows the
 * chosen fragment and hides the rest, and colours each tab's text and icon to mark which one is
 * selected.
 */
package mivalio.com.zhyutil.tools;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter {
    private List<FragmentBean> mFragmentList = new ArrayList<>();
    FragmentManager mFm = null;
    private int mSelectColor;
    private int mNotSelectColor;

    public FragmentAdapter(List<FragmentBean> mFragmentList, int resid, FragmentManager mFm, int mSelectColor, int mNotSelectColor) {
        this.mFragmentList = mFragmentList;
        this.mFm = mFm;
        this.mSelectColor = mSelectColor;
        this.mNotSelectColor = mNotSelectColor;
        FragmentTransaction fragmentTransaction = this.mFm.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            fragmentTransaction.add(resid, mFragmentList.get(i).getFragment());
        }
        setFragment(0);
        fragmentTransaction.commit();
    }

    /**
     * Each item gets its own transaction. The selected item gets mSelectColor and its
     * getImageClick icon, and the others get mNotSelectColor and getImage. A position outside the
     * list hides every fragment. commitAllowingStateLoss lets the switch happen even after the
     * activity's state has been saved.
     */
    public void setFragment(int position) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            FragmentTransaction fragmentTransaction = mFm.beginTransaction();
            if (position == i) {
                fragmentTransaction.show(mFragmentList.get(i).getFragment());
                mFragmentList.get(i).getTextView().setTextColor(mSelectColor);
                mFragmentList.get(i).getImageView().setImageResource(mFragmentList.get(i).getImageClick());
            } else {
                fragmentTransaction.hide(mFragmentList.get(i).getFragment());
                mFragmentList.get(i).getTextView().setTextColor(mNotSelectColor);
                mFragmentList.get(i).getImageView().setImageResource(mFragmentList.get(i).getImage());
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}

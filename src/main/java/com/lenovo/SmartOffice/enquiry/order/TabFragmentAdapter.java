/*
 * Feeds a pager with a list of fragments and builds tab header views that pair each order status
 * name with a count badge. Page count and titles come from the title beans, so the fragment list
 * must hold at least as many entries. getTabView inflates a new header for a tab. setTabView
 * rewrites the custom view already attached to a TabLayout tab, so it works only after that tab
 * has been given a view such as one from getTabView.
 */
package com.lenovo.SmartOffice.enquiry.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.EnquiryOrderCountTotalBean;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    public ArrayList<EnquiryOrderCountTotalBean> mTitles;

    private Context mContext;

    public TabFragmentAdapter(List<Fragment> fragments, ArrayList<EnquiryOrderCountTotalBean> titles, FragmentManager fm,Context context) {
        super(fm);
        this.mContext=context;
        this.mFragments = fragments;
        this.mTitles=titles;
    }

    //每个Fragment对应的位置
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);

    }

    //Fragment的数量
    @Override
    public int getCount() {
        // getItem indexes the fragment list with the positions counted here, so it needs at least
        // this many fragments.
        return mTitles.size();
    }

    //TabLayout的Title
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).orderStatusName;
    }


    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_table_header, null);
        TextView t1 = (TextView) view.findViewById(R.id.tv_header);
        TextView t2 = (TextView) view.findViewById(R.id.tv_unread_count);
        // A zero total hides the badge, and totals above 99 are capped in the text: 120 shows
        // "99+" and 42 shows "42".
        t2.setVisibility(mTitles.get(position).total == 0?View.GONE:View.VISIBLE);
        t2.setText(mTitles.get(position).total>99?"99+":mTitles.get(position).total+"");
        t1.setText(mTitles.get(position).orderStatusName);
        return view;
    }

    public void setTabView(int position, TabLayout tabLayout) {
        // getCustomView returns null unless a custom view was set on this tab, and the lookups
        // below depend on that view.
        View view = tabLayout.getTabAt(position).getCustomView();
        TextView t1 = (TextView) view.findViewById(R.id.tv_header);
        TextView t2 = (TextView) view.findViewById(R.id.tv_unread_count);
        t2.setVisibility(mTitles.get(position).total == 0?View.GONE:View.VISIBLE);
        t2.setText(mTitles.get(position).total > 99 ? "99+" : mTitles.get(position).total + "");
        t1.setText(mTitles.get(position).orderStatusName);
    }

}

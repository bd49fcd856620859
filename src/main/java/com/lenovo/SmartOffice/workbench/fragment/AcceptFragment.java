/*
 * Shows orders in five swipeable tabs, each an OrderListFragment built with a label and a status
 * string, inside a ViewPager that the ZhyTabView drives with a matching title list. The factory
 * stores the starting tab in the arguments, and initView reads it before building the pages, the
 * adapter and the tabs in one pass. A position listener on the tab view sends one MobclickAgent
 * event per tab, and the stored tab is selected last.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_accept)
public class AcceptFragment extends BaseFragment{
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;
    /**
     * Pages and titles are parallel lists: index i of one pairs with index i of the other, and
     * both line up with the switch cases below.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Index of the tab to open first, read from the arguments; 0 is the first page.
     */
    private int tag = 0;

    /**
     * Only this factory puts "tag" into the arguments, and initView reads them directly, so
     * instances must be created here.
     */
    public static AcceptFragment newInstance(int currentTab) {
        AcceptFragment acceptFragment = new AcceptFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", currentTab);
        acceptFragment.setArguments(bundle);
        return acceptFragment;
    }

    @Override
    public void initView() {
        tag = getArguments().getInt("tag");
        initFragment();
    }

    private void initFragment() {
        // Both lists are cleared first, so a repeated initView does not add a second set of pages
        // and titles.
        mFragList.clear();
        mTitleList.clear();
        mTitleList.add("全部");
        mTitleList.add("已报价");
        mTitleList.add("未成单");
        mTitleList.add("已合作");
        mTitleList.add("已取消");
        mFragList.add(OrderListFragment.newInstance("accept全部","4"));
        mFragList.add(OrderListFragment.newInstance("accept已报价","0"));
        mFragList.add(OrderListFragment.newInstance("accept未成单","1"));
        mFragList.add(OrderListFragment.newInstance("accept已合作","2"));
        mFragList.add(OrderListFragment.newInstance("accept已取消","3"));
        // A limit of 5 with five pages keeps every page alive while swiping, so a list is not
        // rebuilt when its tab is revisited.
        mViewpage.setOffscreenPageLimit(5);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragList);
        mTab.setTabShowCount(5);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage,mTitleList);
        mTab.notifyDataSetChanged();
        // The suffix logged for each position equals the status string of the page at that index:
        // position 2 is the third page, built with "1", so it logs OrderActivity_AcceptFragment_1.
        mTab.setCurrentPositionListener((position, positionOffset, positionOffsetPixels) -> {
            switch (position) {
                case 0://全部
                    MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_4");
                    break;
                case 1://已报价
                    MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_0");
                    break;
                case 2://未成单
                    MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_1");
                    break;
                case 3://已合作
                    MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_2");
                    break;
                case 4://已取消
                    MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_3");
                    break;
                default:
                    break;
            }
        });
        // Selected after the listener is registered, so any position callback this triggers is
        // already reported.
        mTab.setCurrentTab(tag);
    }
}

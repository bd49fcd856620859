/*
 * Shows issued orders in seven swipeable tabs, each an OrderListFragment built with a label and a
 * status string, inside a ViewPager that the ZhyTabView drives with a matching title list. The
 * factory stores the starting tab in the arguments, and initView reads it before building the
 * pages, the adapter and the tabs in one pass. A position listener sends one MobclickAgent event
 * per tab, and the stored tab is selected last.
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

@ZhyView(R.layout.fragment_issue)
public class IssueFragment extends BaseFragment {
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;
    private ViewPagerAdapter mViewPagerAdapter;
    private int tag = 0;
    /**
     * Pages and titles are parallel lists whose indexes also match the switch cases below.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    /**
     * Only this factory puts "tag" into the arguments, and initView reads them directly, so
     * instances must be created here.
     */
    public static IssueFragment newInstance(int currentTab) {
        IssueFragment acceptFragment = new IssueFragment();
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
        mTitleList.add("待审核");
        mTitleList.add("报价中");
        mTitleList.add("待付款");
        mTitleList.add("服务中");
        mTitleList.add("已完成");
        mTitleList.add("已取消");
        // The first page passes an empty status string, unlike the other six.
        mFragList.add(OrderListFragment.newInstance("issue全部", ""));//全部
        mFragList.add(OrderListFragment.newInstance("issue待审核", "10050001"));//待审核
        mFragList.add(OrderListFragment.newInstance("issue报价中", "10050002"));//报价中
        mFragList.add(OrderListFragment.newInstance("issue待付款", "10050006"));//待付款
        mFragList.add(OrderListFragment.newInstance("issue服务中", "10050005"));//服务中
        mFragList.add(OrderListFragment.newInstance("issue已完成", "10050008"));//已完成
        mFragList.add(OrderListFragment.newInstance("issue已取消", "10050004"));//已取消
        // A limit of 7 with seven pages keeps every page alive while swiping, so a list is not
        // rebuilt when its tab is revisited.
        mViewpage.setOffscreenPageLimit(7);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        // Five is passed here although the title list holds seven entries.
        mTab.setTabShowCount(5);
        mTab.notifyDataSetChanged();
        // For positions 1 to 6 the logged suffix equals that page's status string: position 3 is
        // the page built with "10050006" and logs OrderActivity_IssueFragment_10050006. Position 0
        // has an empty status string, so it logs the suffix All.
        mTab.setCurrentPositionListener((position, positionOffset, positionOffsetPixels) -> {
            switch (position) {
                case 0://全部
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_All");
                    break;
                case 1://待审核
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_10050001");
                    break;
                case 2://报价中
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_10050002");
                    break;
                case 3://待付款
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_10050006");
                    break;
                case 4://服务中
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_10050005");
                    break;
                case 5://已完成
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_10050008");
                    break;
                case 6://已取消
                    MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_10050004");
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

/*
 * Client screen with tabs over a ViewPager of child fragments; which tabs exist depends on role
 * codes in mRoleMap. initView sizes the status bar spacer and builds the pages, and regrensh
 * rebuilds them. initListener registers on ZhyEvent under TAG, so a "REFRESH" event makes every
 * child page reload. onDestroyView removes that registration before the base class cleans up.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.ScreenBean;
import com.lenovo.SmartOffice.client.fragment.ClientChildFragment;
import com.lenovo.SmartOffice.client.fragment.ClientDemandFragment;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_client)
public class ClientFragment extends BaseFragment {
    /**
     * Hides BaseFragment's TAG field, so this class registers and removes its ZhyEvent listener
     * under this fixed name rather than the class name.
     */
    public static final String TAG = "ClientRLFragment";

    @BindView(R.id.m_status_bar)
    SuperTextView mStatusBar;
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;
    private List<Fragment> mFragList = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ScreenBean mBean;

    @Override
    public void initView() {
        setTitleBarHeight();
        initFragment();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any event object other than the string "REFRESH", null included, is ignored.
        ZhyEvent.newInstance().register(TAG, (object) -> {
            if ("REFRESH".equals(object)) {
                for (int i = 0; i < mFragList.size(); i++) {
                    // Only the two known page types are refreshed; both are created in
                    // initFragment.
                    if (mFragList.get(i) instanceof ClientDemandFragment) {
                        ((ClientDemandFragment) mFragList.get(i)).refreshData();
                    } else if (mFragList.get(i) instanceof ClientChildFragment) {
                        ((ClientChildFragment) mFragList.get(i)).refreshData();
                    }
                }
            }
        });
    }

    public void regrensh() {
        initFragment();
    }

    private void initFragment() {
        // Both lists are cleared so repeated calls do not duplicate pages. A tab is added for each
        // role code that has a non-null entry, always in the same order. With only "105001" and
        // "105002" present, the pager shows two ClientChildFragment pages with arguments "1" and
        // "2"; with none, it has no pages.
        mFragList.clear();
        mTitleList.clear();
        //客户需求、访问用户、电话咨询，按权限显示
        if (mRoleMap.get("105004")!=null){
            mTitleList.add("客户需求");
            mFragList.add(ClientDemandFragment.newInstance());
        }
        if (mRoleMap.get("105001")!=null){
            mTitleList.add("访问用户");
            mFragList.add(ClientChildFragment.newInstance("1"));
        }
        if (mRoleMap.get("105002")!=null){
            mTitleList.add("电话咨询");
            mFragList.add(ClientChildFragment.newInstance("2"));
        }

        // A new adapter on the child fragment manager is built for each rebuild, replacing the old
        // page set.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        // A limit of five is above the three pages this method can add, so each page stays alive
        // once created.
        mViewpage.setOffscreenPageLimit(5);
        // With exactly one tab the indicator is transparent, so a lone tab shows no indicator.
        mTab.setIndicatorColor(color(mTitleList.size()==1?R.color.transparent:R.color.color_ED424B));
        mTab.notifyDataSetChanged();

        // Logs the same analytics event for every position callback, whatever the position.
        mTab.setCurrentPositionListener((position, positionOffset, positionOffsetPixels) -> {
            MobclickAgent.onEvent(mActivity,"MainActivity_ClientFragment_Top_Tab");
        });
    }

    /*调整控件高度，为顶部添加高度*/
    void setTitleBarHeight() {
        // The spacer takes the status bar's height so the tabs start below the status bar.
        int height = StatusBarUtil.getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        // Needed because the base class removes only the class's simple name, which differs from
        // this TAG.
        ZhyEvent.newInstance().remove(TAG);
        super.onDestroyView();
    }

}

/*
 * Shows a tab bar over a ViewPager of ClientChildFragment pages, with a filter button and a search
 * entry. initView sizes the status-bar spacer and then builds the pages. One page is added for
 * each of two role keys present in mRoleMap, so the pager holds zero, one or two pages. A ZhyEvent
 * callback registered under TAG receives a ScreenBean, stores it in mBean and pushes it into every
 * page; mBean is sent with the next ScreenActivity launch. regrensh reloads every page without a
 * filter.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.ScreenBean;
import com.lenovo.SmartOffice.client.activity.ClientSearchActivity;
import com.lenovo.SmartOffice.client.activity.ScreenActivity;
import com.lenovo.SmartOffice.client.fragment.ClientChildFragment;
import com.lenovo.SmartOffice.utils.StatusBarUtil;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_rl_client)
public class ClientRLFragment extends BaseFragment {

    /**
     * Used as the ZhyEvent registration key in initListener and also passed as the "tag" extra to
     * ScreenActivity.
     */
    public static final String TAG = "ClientRLFragment";

    /**
     * 状态栏容器
     */
    @BindView(R.id.m_status_bar)  SuperTextView mStatusBar;

    @BindView(R.id.m_tab)         ZhyTabView    mTab;

    @BindView(R.id.m_viewpage)    ViewPager     mViewpage;

    /**
     * Pages in tab order; the event handler and regrensh cast every entry to ClientChildFragment,
     * so only that type may be added here.
     */
    private List<Fragment>     mFragList  = new ArrayList<>();

    /**
     * Tab titles, kept index-aligned with mFragList because both are filled together in
     * initFragment.
     */
    private ArrayList<String>  mTitleList = new ArrayList<>();

    /** viewpager数据adapter */
    private ViewPagerAdapter mViewPagerAdapter;
    @BindView(R.id.m_screen)
    ImageView mScreen;
    @BindView(R.id.m_search)
    RelativeLayout mSearch;
    /**
     * Last filter received through ZhyEvent; it is null until one arrives, and it is sent as the
     * "bean" extra when the filter screen opens.
     */
    private ScreenBean mBean;

    @Override
    public void initView() {
        this.setTitleBarHeight();
        // initFragment clears both lists first, so calling initView again rebuilds the pages
        // rather than duplicating them.
        this.initFragment();
    }

    @OnClick({R.id.m_search,R.id.m_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_screen:
                Intent intent = new Intent(mActivity, ScreenActivity.class);
                intent.putExtra("tag",TAG);
                intent.putExtra("bean",mBean);
                startActivity(intent);
                break;
            case R.id.m_search:
                startActivity(new Intent(mActivity, ClientSearchActivity.class));
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        ZhyEvent.newInstance().register(TAG, new ZhyEvent.Call() {
            @Override
            public void event(Object o) {
                // Payloads of other types are ignored; a ScreenBean is remembered and passed to
                // each page's refreshData.
                if(o instanceof ScreenBean){
                    for (int i = 0; i < mFragList.size(); i++) {
                        mBean=(ScreenBean)o;
                        ((ClientChildFragment) mFragList.get(i)).refreshData((ScreenBean)o);
                    }
                }
            }
        });
    }


    /**
     * Reloads each page through the no-argument refreshData, so no filter is passed.
     */
    public void regrensh(){
        for (int i = 0; i < mFragList.size(); i++) {
            ((ClientChildFragment) mFragList.get(i)).refreshData();
        }
    }

    /** 初始化 viewpage */
    private void initFragment() {
        mFragList.clear();
        mTitleList.clear();

        // Pages depend on role keys held in mRoleMap. If neither key is present, both lists stay
        // empty and the pager has no pages.
        if (mRoleMap.get("105001") != null) {
            mTitleList.add("访问用户");
            mFragList.add(ClientChildFragment.newInstance("1"));
        }

        if (mRoleMap.get("105002") != null) {
            mTitleList.add("电话咨询");
            mFragList.add(ClientChildFragment.newInstance("2"));
        }

        // A new adapter is built on each call, on the child fragment manager, so the pages belong
        // to this fragment.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        // With exactly one tab the indicator is transparent; otherwise it uses color_ED424B. For
        // example, only 105001 present gives size 1, so the indicator is transparent.
        mTab.setIndicatorColor(this.color(mTitleList.size() == 1 ? R.color.transparent : R.color.color_ED424B));
        mTab.notifyDataSetChanged();

        // The position callback is empty, so page changes trigger nothing here.
        mTab.setCurrentPositionListener(new ZhyTabView.ICurrentPagerCallBack() {
            @Override
            public void currentPager(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /***
     * 设置状态栏高度
     */
    void setTitleBarHeight() {
        // Sets the spacer to the status-bar height at full width, so the content below it starts
        // under the system bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
        params.height = statusBarHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mStatusBar.setLayoutParams(params);
    }
}

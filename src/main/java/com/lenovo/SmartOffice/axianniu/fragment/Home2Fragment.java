/*
 * Shows the categories returned by the server as tabs over a pager, one HomeInformationFragment
 * page per category. initView installs a retry holder on the load view and starts the first
 * request. getData posts to the category endpoint; when the response code is "1" it hands the list
 * to initFragment, which rebuilds the pager only if the category names differ from those shown. A
 * "REFRESH" event registered under TAG reruns getData without showing the loading view.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.InformationClassifyBean;
import com.lenovo.SmartOffice.home.fragment.HomeInformationFragment;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ViewPagerAdapter;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.ZhyTabView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_home2)
public class Home2Fragment extends BaseFragment {

    public static final String TAG = "Home2Fragment";
    @BindView(R.id.m_tab)
    ZhyTabView mTab;
    @BindView(R.id.m_viewpage)
    ViewPager mViewpage;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Titles and pages stay index-aligned: position i in each list comes from the same category,
     * and the adapter reads mFragList directly.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    public void initView() {

        LoadViewHolder loadViewHolder = new LoadViewHolder(mActivity);
        // The holder's click listener shows the loading state and fetches again, which gives a
        // retry path after a failed request.
        loadViewHolder.setOnListener("暂无数据", new LoadViewHolder.ClickListener() {
            @Override
            public void onListener() {
                mLoadView.showLoadingView();
                getData();
            }
        });
        mLoadView.setHolder(loadViewHolder);

        mLoadView.showLoadingView();
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("REFRESH".equals(o)) {
                getData();
            }
        });
    }

    private void getData(){
        new HttpPost<InformationClassifyBean>(mActivity, InformationClassifyBean.class, new HttpPost.IPostCallBack<InformationClassifyBean>() {
            @Override
            public void success(InformationClassifyBean data, String url) {
                // Content is shown for any parsed response, even when the code is not "1" and only
                // a toast follows. In that case the previous tabs stay visible.
                mLoadView.showContentView();
                if ("1".equals(data.getCode())){
                    initFragment(data.getData());
                }else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String url) {
                // A failed request switches to the retry view; the existing tabs and pages are not
                // cleared.
                mLoadView.showRetryView();
            }
        }).post("https://api.example/index/showHotNewTypeList", TAG, new HttpParamsUtils("资讯分类"));
    }

    private void initFragment(List<InformationClassifyBean.DataBean> list){
        // Rebuild the tabs only when the category names changed
        boolean isSame = true;
        if (list.size() != mTitleList.size()){
            isSame = false;
        }else {
            // Names are compared position by position, so [A, B] against [B, A] counts as changed.
            // Category ids are not compared.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getCat_name().equals(mTitleList.get(i))){
                    isSame = false;
                }
            }
        }

        if (isSame){
            return;
        }

        mTitleList.clear();
        mFragList.clear();
        for (int i = 0; i < list.size(); i++) {
            mTitleList.add(list.get(i).getCat_name());
            // cat_id is turned into a String by concatenation before it goes to the page factory.
            mFragList.add(HomeInformationFragment.newInstance(list.get(i).getCat_id() + "", list.get(i).getCat_name()));
        }
        // Every rebuild creates a new adapter over the child fragment manager.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragList);
        mViewpage.setAdapter(mViewPagerAdapter);
        mTab.setViewPager(mViewpage, mTitleList);
        // A limit of 20 keeps up to 20 pages alive on each side of the current one, so with 21 or
        // fewer categories every page stays alive while swiping.
        mViewpage.setOffscreenPageLimit(20);
        mTab.setTabShowCount(4);
        // After a rebuild, both the tab strip and the pager return to the first category.
        mTab.setCurrentTab(0);
        mViewpage.setCurrentItem(0);
        mTab.notifyDataSetChanged();
    }
}

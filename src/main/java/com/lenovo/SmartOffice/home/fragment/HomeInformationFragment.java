/*
 * Pages through a news list for the article type passed as "id" in the arguments and shows each
 * item as a card that opens a WebActivity. initView resets paging and calls getData.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page, both through getData, whose
 * callback merges the results into mDataList and then calls showData. showData creates the adapter
 * on the first successful response and afterwards only notifies it, so the adapter keeps rendering
 * the same shared list. The callbacks return early once mIsDestroy is set, so views are not
 * touched after teardown.
 */
package com.lenovo.SmartOffice.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.WebActivity;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.MessageBean;
import com.lenovo.SmartOffice.bean.SharedBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_home_information)
public class HomeInformationFragment extends BaseFragment {
    public static HomeInformationFragment newInstance(String id, String name) {
        HomeInformationFragment fragment = new HomeInformationFragment();
        Bundle bundle = new Bundle();
        // Both values travel in the arguments bundle, so they survive fragment recreation.
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    private String mId;


    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private List<MessageBean.DataBean> mDataList = new ArrayList<>();

    /**
     * Stays null until the first successful response; showData uses that to choose between
     * creating an adapter and notifying the existing one.
     */
    private RecyclerBaseAdapter<MessageBean.DataBean> mAdapter;
    /**
     * 1-based page number sent as pageNum. It is advanced before a load-more request and rolled
     * back when that request brings no data.
     */
    private int mPage = 1;
    private String mName = "";


    @Override
    public void initView() {
        mId = getArguments().getString("id");

        // Clearing the reference makes the next successful response create and attach a new
        // adapter instead of notifying the previous one.
        mAdapter = null;
        mPage = 1;
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the success path clear mDataList before adding
                // results. The two events ask the receivers registered under those tags to refresh
                // as well.
                mPage = 1;
                getData();
                ZhyEvent.newInstance().post("HomeFragment", "REFRESH_ZX_NUM");
                ZhyEvent.newInstance().post("Home2Fragment", "REFRESH");
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request; the failure and error paths step it
                // back.
                mPage++;
                ZhyEvent.newInstance().post("HomeFragment", "REFRESH_ZX_NUM");
                getData();
            }
        });
    }

    private void getData() {
        // Shown for every request, including load-more. OnItemClick checks it to ignore taps while
        // a request is in flight.
        mLoadView.showLoadingView();

        new HttpPost<>(mActivity, MessageBean.class, new HttpPost.IPostCallBack<MessageBean>() {
            @Override
            public void success(MessageBean bean, String response) {
                // The response can arrive after the fragment is destroyed, so the callback does
                // nothing in that case.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();

                // A code of "1" means success. Any other code keeps the existing list and shows
                // the server's message.
                if ("1".equals(bean.getCode())) {
                    if (mPage == 1) {
                        mDataList.clear();
                    }
                    // Stops the refresh or load-more animation; every outcome reaches a stop call.
                    mRefresh.stop();
                    mDataList.addAll(bean.getData());
                    // The list can be empty here only when page 1 returned nothing, because later
                    // pages keep the earlier items. The empty view then replaces the content view
                    // shown just above.
                    if (mDataList.size() == 0) {
                        LoadViewHolder holder = (LoadViewHolder) mLoadView.getHolder();
                        holder.setmEmptyImageContent(R.mipmap.information_list_no_data, "暂时没有相关资讯");
                        mLoadView.showEmptyView();
                    }
                    // a full page means there may be more to load
                    mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size());
                    showData();
                } else {
                    // Page 1 is never stepped back, so mPage stays at least 1. A failed page 3
                    // leaves mPage at 2, and the next load-more asks for page 3 again.
                    if (mPage > 1) {
                        mPage--;
                    }
                    mRefresh.stop();
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String errorMsg) {
                if (mIsDestroy) {
                    return;
                }
                // The content view is restored on error so the loading state set in getData does
                // not stay on screen.
                mLoadView.showContentView();
                if (mPage > 1) {
                    mPage--;
                }
                mRefresh.stop();
            }
        }).post("https://shop.example/index/hotNews", TAG, new HttpParamsUtils("资讯" + mName).put("articleType", mId).put("pageNum", mPage + "").put("pageSize", MyApp.mPageNum + ""));
    }

    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new RecyclerBaseAdapter<MessageBean.DataBean>(mActivity, mList, mDataList, R.layout.item_home_message) {
                @Override
                public void convert(RecycleHolder holder, MessageBean.DataBean bean, int position) {
                    // Only the first card shows the top spacer view.
                    holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    ImageView view = (ImageView) holder.getView(R.id.m_image);
                    ImageLoad.loadImgDefaultNoError(mActivity, view, bean.getFile_url(), R.mipmap.image_default_banner);
                    holder.setText(R.id.m_title, bean.getTitle());
                    holder.setText(R.id.m_time, bean.getAdd_time());
                    holder.setText(R.id.m_num, bean.getLikenum() + "人看过");
                }

                @Override
                protected void OnItemClick(RecycleHolder holder, MessageBean.DataBean bean, int position) {
                    // Taps are ignored while the loading view is showing, so an item cannot be
                    // opened while the list is being refreshed.
                    if (!mLoadView.isShowLoad()) {
                        // The analytics event is recorded before the double-click check, so it
                        // also counts quick repeat taps.
                        MobclickAgent.onEvent(mActivity, "MainActivity_HomeFragment_Information_Item");

                        if (isFastDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("url", bean.getLink());
                        intent.putExtra("article_id", bean.getArticle_id());
                        SharedBean sharedBean = new SharedBean();
                        sharedBean.setContent(bean.getContent());
                        sharedBean.setLogo(bean.getFile_url());
                        // Example: a 20-character title becomes its first 12 characters plus
                        // "...", while a 5-character title keeps all 5 characters plus "...".
                        sharedBean.setTitle((bean.getTitle().length() > 12 ? bean.getTitle().substring(0, 12) : bean.getTitle()) + "...");
                        sharedBean.setUrl(bean.getLink());
                        intent.putExtra("sharedBean", sharedBean);
                        startActivity(intent);
                        // The view count on the card is raised locally for logged-in users only,
                        // and notifyDataSetChanged redraws it without a new request.
                        if (mUserInfo.getBoolean("IS_LOGIN")) {
                            bean.setLikenum(bean.getLikenum() + 1);
                        }
                        notifyDataSetChanged();
                    }
                }
            };
            mList.setAdapter(mAdapter);
        }
    }

}

/*
 * Shows a paged list of records shared with the user, loaded from one fixed server list with
 * pull-to-refresh and load-more. initView loads the first page and the refresh listeners set the
 * page counter. getData's callback then updates the counter, the shared row list and the more-data
 * flag before showData builds or notifies the adapter. A response with no rows at all replaces the
 * list with an empty view.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.view.View;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.SharedMyBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_shared_my)
public class SharedMyFragment extends BaseFragment {

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    private RecyclerBaseAdapter<SharedMyBean.DataBean.ListBean> mAdapter;
    private List<SharedMyBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Page sent as pageNum; 1 makes a successful response replace the rows, higher values append.
     */
    private int mPage = 1;

    @Override
    public void initView() {
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // The page advances before the request, and a failed request moves it back.
                mPage++;
                getData();
            }
        });
    }

    private void getData() {
        mLoadView.showLoadingView();
        new HttpPost<SharedMyBean>(mActivity, SharedMyBean.class, new HttpPost.IPostCallBack<SharedMyBean>() {
            @Override
            public void success(SharedMyBean sharedMyBean, String msg) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                // A code other than "1" shows the server message, keeps the current rows and steps
                // a load-more page back.
                if (!"1".equals(sharedMyBean.getCode())) {
                    toast(sharedMyBean.getMsg());
                    mRefresh.stop();
                    if (mPage > 1) {
                        mPage--;
                    }
                    return;
                }
                if (mPage == 1) {
                    mDataList.clear();
                }
                mRefresh.stop();
                mDataList.addAll(sharedMyBean.getData().getList());
                // More data is assumed only when every page so far came back full: on page 2 with
                // a page size of 10 the list must hold exactly 20 rows, while 17 rows turn
                // load-more off.
                mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size() ? true : false);
                // With no rows at all, the empty view gets its image and message and showData is
                // skipped, so the adapter is neither created nor notified for this response.
                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.empty_share_my, "暂时没有维保询价订单");
                    mLoadView.showEmptyView();
                    return;
                }
                showData();
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                // A failed request keeps the rows and moves a load-more page back, so the same
                // page is fetched again next time.
                mLoadView.showContentView();
                mRefresh.stop();
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).post("https://mall.example/appWb/shareToMe", TAG, new HttpParamsUtils("分享给我")
                .put("pageNum", mPage + "")
                .put("pageSize", MyApp.mPageNum + ""));
    }

    private void showData() {
        // The adapter wraps mDataList itself, so once it is built only a notify is needed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<SharedMyBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_shared_my) {
            @Override
            public void convert(RecycleHolder holder, SharedMyBean.DataBean.ListBean data, int position) {
                // Only the first row shows m_top_view.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_title, data.getShare_man());
                holder.setText(R.id.m_phone, data.getShare_phone());
                holder.setText(R.id.m_time, data.getOrder_date());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, SharedMyBean.DataBean.ListBean data, int position) {

            }
        };
        mList.setAdapter(mAdapter);
    }
}

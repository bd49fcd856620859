/*
 * Shows a paged list of visit records for a phone number, with load-more support. newInstance
 * stores the phone, and initView reads it and requests page 1. The refresh listener resets mPage
 * to 1 or advances it, and getData posts the current page, the page size and the phone. Successful
 * replies replace the rows on page 1 and append them otherwise, while a failed load-more steps
 * mPage back. showData builds one adapter over mDataList and afterwards only notifies it, and the
 * fragment must sit in ClientDetails2Activity, whose loading view it drives.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.ClientVisitBean;
import com.lenovo.SmartOffice.client.activity.ClientDetails2Activity;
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

/**
 * 客户拜访记录
 */
@ZhyView(R.layout.fragment_client_remark)
public class ClientVisitFragment extends BaseFragment {

    /**
     * Not private, so the binding class can set and clear these fields.
     */
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    public LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;

    private String mPhone;
    private RecyclerBaseAdapter<ClientVisitBean.DataBean.ListBean> mAdapter;

    private List<ClientVisitBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Total count from the server, used to number rows rather than the loaded size.
     */
    private int mTotal = 0;
    /**
     * 第一页
     */
    private int mPage = 1;

    /**
     * The phone is stored under the key "id"; initView reads it back as mPhone, and it is sent as
     * visitMobile.
     */
    public static ClientVisitFragment newInstance(String phone) {

        ClientVisitFragment fragment = new ClientVisitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mPhone = getArguments().getString("id");
        getData();

    }

    @Override
    public void initListener() {
        super.initListener();

        //刷新加载
        mRefresh.setOnListener(false, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the next successful reply clears the old rows.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // Load-more advances the page before requesting; a failed request moves it back.
                mPage++;
                getData();

            }
        });


    }

    private void getData() {
        ((ClientDetails2Activity) mActivity).mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity, ClientVisitBean.class, new HttpPost.IPostCallBack<ClientVisitBean>() {
            @Override
            public void success(ClientVisitBean bean, String msg) {

                // Stops the refresh indicator on every reply, successful or not.
                mRefresh.stop();
                ((ClientDetails2Activity) mActivity).mLoadView.showContentView();

                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    // Undoing the increment lets the next load-more ask for the same page again;
                    // page 1 is never lowered.
                    if (mPage > 1) {
                        mPage--;
                    }
                    return;
                }
                mTotal  = bean.getData().getTotal();
                if(mPage==1){
                    mDataList.clear();
                }
                mDataList.addAll(bean.getData().getList());
                // More data is assumed only when every requested page came back full: with a page
                // size of 10 on page 2, 20 rows keep load-more on and 15 turn it off.
                mRefresh.setMoreData(MyApp.mPageNum * mPage == mDataList.size());
                mLoadView.showContentView();
                // An empty result shows the placeholder text; showData still runs so old rows are
                // removed.
                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.client_no_data, "暂时没有备注记录");
                    mLoadView.showEmptyView();
                }
                showData();


            }

            @Override
            public void error(String msg) {
                // Network errors get the same stop and page rollback as a refused reply, but
                // without a toast.
                mRefresh.stop();
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).post("https://shop.example/merchantEnter/microVisitDetail", TAG,
                new HttpParamsUtils("备注访问列表")
                        .put("pageNum", "" + mPage)
                        .put("pageSize", "" + MyApp.mPageNum)
                        .put("visitMobile", mPhone));

    }

    private void showData() {

        // Later calls only notify the existing adapter, since it reads mDataList directly.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<ClientVisitBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_client_visit) {
            @Override
            public void convert(RecycleHolder holder, ClientVisitBean.DataBean.ListBean bean, int position) {


                // The first row takes white_bg_top_10, the last white_bg_bottom_10 and the rest
                // plain white; with a single row, position 0 is matched first and takes the top
                // background.
                int res = R.color.white;
                if (position == 0) {
                    res = R.drawable.white_bg_top_10;
                } else if (position == mDataList.size() - 1) {
                    res = R.drawable.white_bg_bottom_10;
                }
                LinearLayout parent = (LinearLayout) holder.getView(R.id.m_parent);
                parent.setBackgroundResource(res);
                // m_top_view shows only on the first row, and m_top_view1 on every other row.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.m_top_view1).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Counts down from the server total: with mTotal 25, position 0 reads 第25次记录 even
                // when only the first page is loaded.
                holder.setText(R.id.m_position, "第" + (mTotal - position) + "次记录");
                holder.setText(R.id.m_time, bean.getCreateDate());


            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientVisitBean.DataBean.ListBean data, int position) {

            }
        };

        mList.setAdapter(mAdapter);


    }
}

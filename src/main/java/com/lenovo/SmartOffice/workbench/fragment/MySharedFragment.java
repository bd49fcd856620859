/*
 * Loads share records page by page through HttpPost and lists them in a recycler view inside a
 * pull-to-refresh SpringView, while a LoadView switches between the loading, content and empty
 * states. mPage is the shared cursor: refresh resets it to 1, load-more increases it, getData
 * sends it as pageNum, and a failed request steps it back. Each page is appended to mDataList,
 * which the adapter created on the first non-empty result renders.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.view.View;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.MySharedBean;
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

@ZhyView(R.layout.fragment_my_shared)
public class MySharedFragment extends BaseFragment {
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    /**
     * One list instance is kept for the whole lifetime: it is cleared on page 1 and appended to
     * afterwards, never replaced.
     */
    private List<MySharedBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<MySharedBean.DataBean.ListBean> mAdapter;
    /**
     * 1-based number of the page to request; it is read when getData builds its parameters.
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
                // Resetting to 1 makes the success branch clear the old rows before adding fresh
                // ones.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                mPage++;
                getData();
            }
        });
    }

    private void getData() {
        // Shown on every call, refresh and load-more included; each callback then switches to the
        // content or empty view.
        mLoadView.showLoadingView();
        new HttpPost<MySharedBean>(mActivity, MySharedBean.class, new HttpPost.IPostCallBack<MySharedBean>() {
            @Override
            public void success(MySharedBean data, String json) {
                // A response can arrive after the fragment is destroyed, when unbind has cleared
                // the bound views, so it is dropped here.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                // Only code "1" counts as success; any other code shows the response message as a
                // toast.
                if ("1".equals(data.getCode())) {
                    if (mPage == 1) {
                        mDataList.clear();
                    }
                    mRefresh.stop();
                    mDataList.addAll(data.getData().getList());
                    // Load-more stays on only while every page so far came back full: with
                    // mPageNum 10, a total of 20 after page 2 keeps it on, while 17 turns it off.
                    mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size());
                    // This is checked after appending, so an empty later page keeps the earlier
                    // rows, and only an empty first result shows the empty image and text.
                    if (mDataList.size() == 0) {
                        ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.empty_my_shared, "暂时没有分享记录");
                        mLoadView.showEmptyView();
                        return;
                    }
                    showData();
                } else {
                    toast(data.getMsg());
                    mRefresh.stop();
                    // Stepping back undoes the increment from onLoadmore, so the next load-more
                    // asks for the same page again; page 1 is never decremented.
                    if (mPage > 1) {
                        mPage--;
                    }
                }
            }

            @Override
            public void error(String message) {
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                mRefresh.stop();
                // A network error rolls the page back the same way as a failed code.
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).post("https://shop.example/appWb/myShare", TAG, new HttpParamsUtils("我的分享").put("pageNum", "" + mPage).put("pageSize", "" + MyApp.mPageNum));
    }

    /**
     * The adapter is created only once; later calls just notify it, because mDataList changes in
     * place.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<MySharedBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_my_shared) {
            @Override
            public void convert(RecycleHolder holder, MySharedBean.DataBean.ListBean data, int position) {
                // m_top_view is visible only on the first row.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // The title prefixes the order phone with the label 询价人.
                holder.setText(R.id.m_title, "询价人" + data.getOrder_phone());
                holder.setText(R.id.m_name, data.getShare_man());
                holder.setText(R.id.m_phone, data.getShare_phone());
                holder.setText(R.id.m_time, data.getOrder_date());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, MySharedBean.DataBean.ListBean data, int position) {
            }
        };
        mList.setAdapter(mAdapter);
    }
}

/*
 * Shows a client's remark history in a list and lets the user delete single remarks. The client
 * bean comes in through the argument bundle built by newInstance. initView reads it and calls
 * getData, which posts the client id and fills mDataList from the reply. showData builds the
 * adapter once over that same list and on later calls only notifies it, so each refetch or
 * deletion works by changing mDataList in place. Each row's delete button asks for confirmation
 * and then calls del, and the host activity must be ClientDetails2Activity because both requests
 * drive its loading view.
 */
package com.lenovo.SmartOffice.client.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.ClientDetailsBean;
import com.lenovo.SmartOffice.client.activity.ClientDetails2Activity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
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
 * 客户备注记录
 */
@ZhyView(R.layout.fragment_client_remark)
public class ClientRemarkFragment extends BaseFragment {

    /**
     * Serves both as the key for the event listener registered in initListener and as the tag
     * passed with each post.
     */
    public static final String TAG = "ClientRemarkFragment";
    /**
     * The bound views are not private, so the binding class in this package can assign and clear
     * them directly.
     */
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    public LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    //客户数据
    private ClientChildBean.DataBean.ListBean mBean;
    /**
     * Created on the first showData call and reused afterwards.
     */
    private RecyclerBaseAdapter<ClientDetailsBean.DataBean> mAdapter;
    /**
     * Shared with the adapter; it is cleared and refilled rather than replaced, so the adapter
     * always reads the current rows.
     */
    List<ClientDetailsBean.DataBean> mDataList = new ArrayList<>();

    /**
     * Packs the client bean into the arguments under the key "bean", which initView reads back
     * under the same key.
     */
    public static ClientRemarkFragment newInstance(ClientChildBean.DataBean.ListBean bean) {

        ClientRemarkFragment fragment = new ClientRemarkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {

        // Requires the fragment to have been made through newInstance, since the client bean is
        // read back from its arguments.
        mBean = (ClientChildBean.DataBean.ListBean) getArguments().getSerializable("bean");
        getData();

    }

    @Override
    public void initListener() {
        super.initListener();

        // Refetches the whole list whenever an event with the value "REFRESH" arrives under this
        // fragment's TAG; other values are ignored.
        ZhyEvent.newInstance().register(TAG, (o) -> {
            if ("REFRESH".equals(o)) {
                getData();
            }
        });

    }


    //获得数据
    private void getData() {
        ((ClientDetails2Activity) mActivity).mLoadView.isFirstPost().showLoadingView();
        // Posts the client id as browsingId; the callback clears the activity's loading state
        // before it checks the result code.
        new HttpPost<>(mActivity, ClientDetailsBean.class, new HttpPost.IPostCallBack<ClientDetailsBean>() {
            @Override
            public void success(ClientDetailsBean bean, String msg) {


                ((ClientDetails2Activity) mActivity).mLoadView.showContentView();

                // Any code other than "1" shows the server message and leaves the current rows
                // untouched.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                // Clearing and then adding replaces all rows while keeping the list object the
                // adapter holds.
                mDataList.clear();
                mDataList.addAll(bean.getData());

                mLoadView.showContentView();
                // An empty reply shows the placeholder with the no-remarks text; showData still
                // runs so an existing adapter drops stale rows.
                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.client_no_data, "暂时没有备注记录");
                    mLoadView.showEmptyView();
                }
                showData();


            }

            @Override
            public void error(String msg) {

            }
        }).post("https://shop.example/sjCase/showRemarkList", TAG,
                new HttpParamsUtils("备注记录列表")
                        .put("browsingId", "" + mBean.getId()));

    }

    private void showData() {


        // The first call builds the adapter and attaches it to mList; later calls only notify it,
        // because it already reads mDataList.
        if (mAdapter != null) {

            mAdapter.notifyDataSetChanged();
            return;
        }

        mAdapter = new RecyclerBaseAdapter<ClientDetailsBean.DataBean>(mActivity, mList, mDataList, R.layout.item_client_details) {

            @Override
            public void convert(RecycleHolder holder, ClientDetailsBean.DataBean bean, int postion) {
                // Only the first row shows the top spacer.
                holder.getView(R.id.m_top_view).setVisibility(postion==0?View.VISIBLE:View.GONE);
                // Rows count down from the list size: with 3 remarks, position 0 reads 第3次记录 and
                // position 2 reads 第1次记录.
                holder.setText(R.id.m_position,"第"+(mDataList.size()-postion)+"次记录");
                // The creation date is divided by 1000 and passed as a string, e.g. 1500000000000
                // becomes "1500000000", then formatted as yyyy.MM.dd HH:mm:ss.
                holder.setText(R.id.m_time, DateUtils.timesOne(bean.getCreate_date()/1000 + "", "yyyy.MM.dd HH:mm:ss"));//时间
                holder.setText(R.id.m_name, bean.getName());//备注人名字
                holder.setText(R.id.m_remark, bean.getRemark());//备注内容
                // Opens a confirm dialog; the left button does nothing and only the right one
                // calls del with this row's bean.
                holder.getView(R.id.m_del).setOnClickListener((v) -> {
                    dialogNoTitle("确认删除此备注信息吗", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            del(bean);

                        }
                    });

                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ClientDetailsBean.DataBean data, int position) {

            }

        };


        mList.setAdapter(mAdapter);

    }

    //删除
    final void del(ClientDetailsBean.DataBean item) {

        ((ClientDetails2Activity) mActivity).mLoadView.isFirstPost().showLoadingView();
        // Posts the remark id for deletion; the row leaves mDataList only after a "1" reply, so a
        // refused deletion keeps the list as it was.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {


                ((ClientDetails2Activity) mActivity).mLoadView.showContentView();

                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                // Removes the bean captured by the row's click listener, then showData notifies
                // the adapter.
                mDataList.remove(item);

                // Deleting the last remark shows the same empty placeholder as an empty fetch.
                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.client_no_data, "暂时没有备注记录");
                    mLoadView.showEmptyView();
                }
                showData();

            }

            @Override
            public void error(String msg) {

            }
        }).post("https://shop.example/sjCase/delRemark", TAG,
                new HttpParamsUtils("删除备注记录")
                        .put("id", item.getId()));

    }
}

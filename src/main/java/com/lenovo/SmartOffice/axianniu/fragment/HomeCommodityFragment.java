/*
 * Shows a horizontal row of goods entries passed in when the fragment is created. newInstance
 * copies the list into an ArrayList so it can be stored as a Serializable argument. initView
 * builds the list with an empty adapter and initData fills it from the arguments, so initView must
 * run first or the adapter is still null.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.adapter.HomeGoodsAdapterNew;
import com.lenovo.SmartOffice.bean.IndexGoodsNewBean;

import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_home_commodity)
public class HomeCommodityFragment extends BaseFragment {

    private RecyclerView rv;

    private HomeGoodsAdapterNew adapter;

    private static final String KEY_CLASSIFY_ID = "KEY_CLASSIFY_ID";

    /**
     * A null list fails in the ArrayList constructor. Despite its key name, the argument holds the
     * goods entries themselves.
     */
    public static HomeCommodityFragment newInstance(List<IndexGoodsNewBean.DataBean.GoodsListBean> classifyIdList) {
        Bundle args = new Bundle();
        ArrayList<IndexGoodsNewBean.DataBean.GoodsListBean> idList = new ArrayList<>(classifyIdList);
        args.putSerializable(KEY_CLASSIFY_ID, idList);
        HomeCommodityFragment fragment = new HomeCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HomeGoodsAdapterNew(getActivity(), new ArrayList<>());
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        ArrayList<IndexGoodsNewBean.DataBean.GoodsListBean> idList = (ArrayList<IndexGoodsNewBean.DataBean.GoodsListBean>) args.getSerializable(KEY_CLASSIFY_ID);
        adapter.setNewData(idList);
    }
}

/*
 * Shows the placeholder strings "0" to "9" in a ZhyRecycleView. The item layout is supplied by the
 * caller through the fragment arguments, so newInstance must be used to make sure the "layoutId"
 * argument exists when initView reads it.
 */
package com.lenovo.SmartOffice.home.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

@ZhyView(R.layout.fragment_home_first_type_list)
public class HomeFirstTypeListFragment extends BaseFragment {
    /**
     * Stores the item layout id under "layoutId", the key initView reads back. A fragment must be
     * created through this factory so that its arguments are present.
     */
    public static HomeFirstTypeListFragment newInstance(int layoutId) {
        HomeFirstTypeListFragment fragment = new HomeFirstTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycleView)
    ZhyRecycleView recycleView;

    ArrayList<String> list = new ArrayList<>();

    int mLayoutId;


    @Override
    public void initView() {
        mLayoutId = getArguments().getInt("layoutId");


        // Fills the field list with the strings "0" through "9" without clearing it first.
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        //设置适配器
        recycleView.setAdapter(new RecyclerBaseAdapter<String>(mContext, recycleView, list, mLayoutId) {
            @Override
            protected void OnItemClick(RecycleHolder holder, String bean, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, String bean, int position) {

            }
        });

    }



}

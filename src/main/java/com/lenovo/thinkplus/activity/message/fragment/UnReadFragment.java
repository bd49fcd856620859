/*
 * Shows a vertical list of users. The presenter builds the adapter from getDataList() and hands it
 * back through setAdapter. setDataList() stores a new list and has the presenter push it into that
 * adapter. Data may arrive before or after the presenter has set the list up.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.UnReadPresenter;
import com.lenovo.thinkplus.view.IUnReadView;

import java.util.ArrayList;
import java.util.List;

public class UnReadFragment extends BaseFragment<IUnReadView, UnReadPresenter> implements IUnReadView {

    private RecyclerView lv;
    private List<LoginUserInfoBean> mItems;

    public static UnReadFragment instantiation(int position) {
        UnReadFragment fragment = new UnReadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected UnReadPresenter initPresenter() {
        return new UnReadPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_already;
    }

    @Override
    public void initSubViews() {
        // lv must be found before mPresenter.init(), because init calls setAdapter, which uses lv.
        lv = mView.findViewById(R.id.lv);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public void setDataList(List<LoginUserInfoBean> items) {
        // Stored first, so both updateData and a later init read the new list through
        // getDataList().
        mItems = items;
        if (mPresenter != null)
            mPresenter.updateData();
    }

    @Override
    public List<LoginUserInfoBean> getDataList() {
        // A null list gives a new empty list on every call; it is never stored in mItems.
        return mItems == null ? new ArrayList<>() : mItems;
    }
}

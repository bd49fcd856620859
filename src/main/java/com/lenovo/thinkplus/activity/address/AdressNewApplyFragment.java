/*
 * Fragment that lists incoming applications in a RecyclerView, driven by
 * AdressNewFriendsPresenter. Views are bound and the presenter initialised in initSubViews, and
 * apply data is requested again on every onResume. The presenter hands back a ready adapter and
 * layout manager through setAdapter. setRedHide reaches into the host NewApplyActivity to clear
 * its first red badge.
 */
package com.lenovo.thinkplus.activity.address;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.presenter.AdressNewFriendsPresenter;
import com.lenovo.thinkplus.view.IAdressNewApplyView;

public class AdressNewApplyFragment extends BaseFragment<IAdressNewApplyView,AdressNewFriendsPresenter> implements IAdressNewApplyView, View.OnClickListener{
    private RecyclerView rv_list;

    /**
     * Factory that stores the tab index under the "position" argument key; nothing in this class
     * reads it back.
     */
    public static AdressNewApplyFragment instantiation(int position){
        AdressNewApplyFragment fragment=new AdressNewApplyFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded each time the fragment returns to the
        // foreground, not only when it is first shown.
        mPresenter.getApplyData();
    }

    @Override
    protected AdressNewFriendsPresenter initPresenter() {
        return new AdressNewFriendsPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_adress_friends_apply;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSubViews() {
        // rv_list must be bound before mPresenter.init(), because setAdapter dereferences it.
        rv_list=mView.findViewById(R.id.rv_list);

        mPresenter.init();

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager mLayoutManager) {
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void setRedHide() {
        // The cast requires the fragment to be hosted by NewApplyActivity; index 0 there is the
        // iv_friends_red badge.
        NewApplyActivity newApplyActivity=(NewApplyActivity)getActivity();

        newApplyActivity.setRedVisibleHide(0);
    }
}

/*
 * Shows a group's collections in a RecyclerView. Once the list view is bound, init hands control
 * to the presenter, setAdapter installs whatever adapter and layout manager it is given, and
 * getRoomId reads the group id from the launch bundle.
 */
package com.lenovo.thinkplus.activity.message.group;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GroupCollectPresenter;
import com.lenovo.thinkplus.view.IGroupCollectView;

/**
 * 群合集汇
 */

public class GroupCollectActivity extends BaseActivity<IGroupCollectView, GroupCollectPresenter> implements IGroupCollectView {

    private RecyclerView lv;

    @Override
    protected GroupCollectPresenter initPresenter() {
        return new GroupCollectPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_collect;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        lv = (RecyclerView) findViewById(R.id.lv);
        // The RecyclerView is bound before init, so a setAdapter call made from then on finds lv
        // non-null.
        mPresenter.init();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public String getRoomId() {
        // A missing "roomId" gives an empty string rather than null.
        return getBundle().getString("roomId","");
    }
}

/*
 * Lists the kinds of group chat that can be created. CreateGroupTypePresenter is started from
 * initSubViews after the list is bound, and its adapter is installed through setAdapter.
 */
package com.lenovo.thinkplus.activity.message;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.presenter.CreateGroupTypePresenter;
import com.lenovo.thinkplus.view.ICreateGroupTypeView;

/**
 * @description 选择创建群聊的类型
 */
public class CreateGroupTypeActivity extends BaseFragmentActivity<ICreateGroupTypeView, CreateGroupTypePresenter>
        implements ICreateGroupTypeView {
    private RecyclerView lv;

    @Override
    protected CreateGroupTypePresenter initPresenter() {
        return new CreateGroupTypePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_group_type;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSubViews() {
        lv = findViewById(R.id.lv);
        mPresenter.init();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        // bindToRecyclerView sets the adapter on lv and also records lv inside the
        // BaseQuickAdapter. The sibling screens use a plain setAdapter instead.
        adapter.bindToRecyclerView(lv);
    }
}

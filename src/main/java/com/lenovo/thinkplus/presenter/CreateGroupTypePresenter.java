/*
 * Shows the group types a user can create as a vertical list of GroupTypeBean entries in a
 * CreateGroupTypeAdapter. getItems builds the entries from string and icon resources. init must be
 * called after the view is attached, because it reads the context and hands the adapter to the
 * view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.CreateGroupTypeAdapter;
import com.lenovo.thinkplus.bean.GroupTypeBean;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.ICreateGroupTypeView;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupTypePresenter extends BasePresenterImpl<ICreateGroupTypeView> {

    private CreateGroupTypeAdapter mAdapter;

    public CreateGroupTypePresenter(Context context) {
        super(context);
    }

    public void init() {
        mAdapter = new CreateGroupTypeAdapter(R.layout.item_create_group_type, getItems());
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Returns a new list on each call with one entry, the work group. That entry has an empty
     * first field, two title strings from resources and the standard group-type icon.
     */
    public List<GroupTypeBean> getItems() {
        List<GroupTypeBean> mData = new ArrayList<>();
        GroupTypeBean bean = new GroupTypeBean("", getString(R.string.txt_create_work_group),
                getString(R.string.txt_create_work_group_en), R.mipmap.icon_group_type_standard);
        mData.add(bean);

        return mData;
    }
}

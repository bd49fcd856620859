/*
 * Drives a picker for members of one room. init sets up a vertical list and a row click, then
 * loads page 1 of the room's members through the model. A tapped member is returned to the caller
 * as JSON. filterData narrows the loaded members by name without reloading, and an empty filter
 * restores them all. The fields mItems and page are shared between the load and the filter.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.ChooseGroupMemberAdapter;
import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.GroupMemberBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IChooseGroupMemberView;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupMemberPresenter extends BasePresenterImpl<IChooseGroupMemberView> {
    private ChooseGroupMemberAdapter mAdapter;
    private IGroupMemberModel memberModel;
    private int page = 1;
    /**
     * Null until the first successful load, and filterData iterates it.
     */
    private List<GroupMemberBean> mItems;
    private final IconHelper iconHelper;
    private final IIconModel iIconModel;

    public ChooseGroupMemberPresenter(Context context) {
        super(context);
        memberModel = new GroupMemberModelImpl(getContext());
        iIconModel = new IconModelImpl(context);
        iconHelper = IconHelper.getInstance(context);
    }

    public void init() {
        mAdapter = new ChooseGroupMemberAdapter(R.layout.item_choose_group_member, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberBean bean = mAdapter.getItem(position);
                // The chosen member is serialised to a JSON object string and handed to the view
                // to finish with.
                getView().finishResultActivity(JsonUtils.toJson(bean).toString());
            }
        });
        getMemberList();
    }

    private void getMemberList() {
        memberModel.getGroupMember(getView().getRoomId(), page, false, new OnResponseListener<AllGroupMemberBean>() {
            @Override
            public void onSuccess(AllGroupMemberBean allGroupMemberBean) {
                // Serialises the users to a JSON array and parses it back, which turns whatever
                // getUsers returns into a list of GroupMemberBean.
                mItems = JsonUtils.getArrayBean(JsonUtils.toJsonArray(allGroupMemberBean.getUsers()).toString(), GroupMemberBean.class);
                mAdapter.setNewData(mItems);
            }

            @Override
            public void onFailed(String failedCode, String msg) {
                // Only the failure code reaches the view.
                getView().showFailing(failedCode);
            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on the English name: "Li" matches "Lisa" but not
     * "lisa".
     */
    public void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // The loaded list itself is shown again, not a copy.
            filterDateList = mItems;
        } else {
            filterDateList.clear();
            for (GroupMemberBean sortModel : mItems) {
                String name = sortModel.getUserNameEn();
                if (name.contains(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        mAdapter.setNewData(filterDateList);
    }
}

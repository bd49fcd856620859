/*
 * Drives a group picker for forwarding a message. init adds a header, sets up a vertical list and
 * row clicks, then loads the current user's groups. A non-empty result is kept in mItems, each
 * group's id and name are saved through RoomHelper, and the list is shown. A tapped group opens a
 * forwarding dialog for a group conversation, and closing it finishes the activity. filterData
 * narrows mItems by group name.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.TeamGroupAdapter;
import com.lenovo.thinkplus.bean.MyGroupBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.ITeamGroupModel;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.TeamGroupModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IChooseTeamGroupView;
import com.lenovo.thinkplus.widget.TranspondDialog;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChooseTeamGroupPresenter extends BasePresenterImpl<IChooseTeamGroupView> {
    private TeamGroupAdapter mAdapter;
    /**
     * Starts empty, so filtering before the load shows an empty list. Only a non-empty result
     * replaces it.
     */
    private List<MyGroupBean> mItems = new ArrayList<>();
    private ITeamGroupModel teamGroupModel;
    private final RoomHelper roomHelper;
    private final IIconModel iIconModel;
    private final IconHelper iconHelper;

    public ChooseTeamGroupPresenter(Context context) {
        super(context);
        teamGroupModel = new TeamGroupModelImpl(getContext());
        roomHelper = RoomHelper.getInstance(getContext());
        iIconModel = new IconModelImpl(context);
        iconHelper = IconHelper.getInstance(context);
    }

    public void init() {
        mAdapter = new TeamGroupAdapter(R.layout.item_team_group, null);
        // The header is added before setAdapter so the list shows it from the start.
        addHead();
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyGroupBean bean = mAdapter.getItem(position);
                // Uses the group's id and name as the target, plus the message data and flags
                // supplied by the view.
                new TranspondDialog(getContext(), getView().getMessageData(), bean.getGroupId(), bean.getName(),
                        Conversation.ConversationType.GROUP, getView().isSingle(), getView().getApiType(),
                        getView().isfromSyseam()).setMenuListener(new TranspondDialog.IDialogListener() {
                            @Override
                            public void finishDialog() {
                                getView().finishActivity();
                            }
                        }).show();
            }
        });
        getGroupList();
    }

    private void addHead() {
        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_group_head, null);
        getView().findHead(head);
        mAdapter.addHeaderView(head);
    }

    private void getGroupList() {
        // Groups are requested for the user id read through the context.
        teamGroupModel.getGroupList(Constants.getUserId(getContext()), new OnResponseListener<List<MyGroupBean>>() {
            @Override
            public void onSuccess(List<MyGroupBean> myGroupBeans) {
                // A null or empty result leaves both mItems and the adapter as they were, and no
                // message is shown.
                if (myGroupBeans != null && myGroupBeans.size() > 0) {
                    mItems = myGroupBeans;
                    // Groups are saved before they are displayed, one save call per group in list
                    // order.
                    saveToRoom(myGroupBeans);
                    mAdapter.setNewData(myGroupBeans);
                }
            }

            @Override
            public void onFailed(String failedCode, String msg) {
                getView().showFailing(failedCode);
            }
        });
    }

    public void saveToRoom(List<MyGroupBean> myGroupBeans) {
        // Does its own null and empty check because it is public and may be called without going
        // through getGroupList.
        if (myGroupBeans != null && myGroupBeans.size() > 0) {
            for (int i = 0; i < myGroupBeans.size(); i++) {
                roomHelper.save(myGroupBeans.get(i).getGroupId(), myGroupBeans.get(i).getName());
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test on the group name. An empty or null filter shows
     * mItems itself again.
     */
    public void filterData(String filterStr) {
        List<MyGroupBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mItems;
        } else {
            filterDateList.clear();
            for (MyGroupBean sortModel : mItems) {
                String name = sortModel.getName();
                if (name.contains(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }

        mAdapter.setNewData(filterDateList);
    }

}

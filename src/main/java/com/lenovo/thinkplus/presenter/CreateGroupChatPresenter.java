/*
 * Drives group creation. Chosen members are shown in GroupMeberAdapter and group types in
 * GroupTypeAdapter, and then the model is asked to create the group. Member lists pass through
 * dataConversionGd, which drops members without a lenovoId, marks the rest INVITE and adds an ADD
 * item and a SUBTRACT item at the end. Whether any chosen member is external decides the types
 * offered: only the common group, or both internal and common. After a successful create the new
 * chat opens, the group is saved through RoomHelper and a sticky EventBus event is posted.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.TranspondActivity;
import com.lenovo.thinkplus.adapter.GroupMeberAdapter;
import com.lenovo.thinkplus.adapter.GroupTypeAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.bean.TypeGroupBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ICreateGroupChatModel;
import com.lenovo.thinkplus.model.impl.CreateGroupChatModelImpl;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.view.ICreateGroupChatView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateGroupChatPresenter extends BasePresenterImpl<ICreateGroupChatView> {
    /**
     * dataConversionGd returns this same list object. Each call clears and refills whatever list
     * an earlier call returned.
     */
    public List<LoginUserInfoBean> mItems = new ArrayList<>();
    private GroupMeberAdapter mGroupMeberAdapter;
    private GroupTypeAdapter mGroupTypeAdapter;
    private ICreateGroupChatModel model;
    private List<LoginUserInfoBean> groupList = new ArrayList<>();
    /**
     * Kept as a field because the asynchronous onSuccess callback of createGroup reads the name
     * that was chosen before the call.
     */
    String groupNameStr = "";
    private final RoomHelper roomHelper;

    public CreateGroupChatPresenter(Context context) {
        super(context);
        model = new CreateGroupChatModelImpl(context);
        roomHelper = new RoomHelper(context);
    }

    public void init() {
        initAdapter();
        // Members supplied by the view fill the list at startup. When there are none, no update
        // runs, so the member list has no ADD or SUBTRACT items and no group types are shown yet.
        if (getView().getUser_2().size() > 0) {
            updateGroupMeberData(getView().getUser_2(), getView().groupList());
        }
    }

    private void initAdapter() {
        mGroupTypeAdapter = new GroupTypeAdapter();
        mGroupMeberAdapter = new GroupMeberAdapter();
        getView().setRvGroupMeberAdapter(mGroupMeberAdapter);
        getView().setRvGroupType(mGroupTypeAdapter);
        // Headers are added to adapters that were already handed to the view.
        addGroupMeberHead();
        addGroupTypeHead();
        setGroupMeberAdapterOnClck();
        setGroupTypeAdapterOnClck();
    }

    private void addGroupTypeHead() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_chat_group_type_head, null);
        mGroupTypeAdapter.addHeaderView(headView);
    }

    private void addGroupMeberHead() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_chat_group_name_head, null);
        // The member header is also given to the view, so that it can later set the member count
        // text through setViewAllText.
        getView().setViewAll(headView);
        mGroupMeberAdapter.addHeaderView(headView);
    }

    private void setGroupMeberAdapterOnClck() {
        mGroupMeberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean bean = (LoginUserInfoBean) adapter.getData().get(position);
                LoginUserInfoBean.AddOrSubtract addOrSubtract = bean.getAddOrSubtract();
                // The item kind picks the action. ADD passes the current members to
                // jumpChooseMemberActivity, and SUBTRACT opens the delete-member screen with 1000,
                // empty strings, false and the current members.
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.ADD) {
                    jumpChooseMemberActivity(mGroupMeberAdapter.getGroupMeberData());
                }

                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.SUBTRACT) {
                    JumpActivityUtils.getInstance(getContext()).jumpGroupDeleteMemberActivity(1000, "", "", false, mGroupMeberAdapter.getGroupMeberData());
                }
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE) {
                    // INVITE items are real members, and tapping one opens that member's profile.
                    JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(bean.getLenovoId(), bean.getName());
                }
            }
        });
    }

    private void setGroupTypeAdapterOnClck() {
        mGroupTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeGroupBean bean = (TypeGroupBean) adapter.getData().get(position);
                // With only one type offered (external members present), a dialog says the type
                // cannot be changed. The selection check below still runs.
                if (mGroupTypeAdapter.getData().size() == 1) {
                    getView().showFailDialog(getString(R.string.text_create_group_non_cancelable), false);
                }
                // Only an unselected type is passed to selected(position), so tapping the selected
                // type again changes nothing.
                if (bean.isWhetherSelected() == false)
                    mGroupTypeAdapter.selected(position);
            }
        });
    }

    /**
     * Type code 1 is internal and 2 is common, and the last argument marks the type that starts
     * selected. External members give a single common type that starts selected. Otherwise
     * internal starts selected and common does not.
     */
    private void getGroupTypeData(boolean isExternal) {
        List<TypeGroupBean> typeBeans = new ArrayList<>();
        //只显示公共群
        if (isExternal) {
            typeBeans.add(new TypeGroupBean(getContext().getResources().getString(R.string.text_title_common_group),
                    getContext().getResources().getString(R.string.text_common_group_describe), 2, isExternal));
        } else {
            typeBeans.add(new TypeGroupBean(getContext().getResources().getString(R.string.text_title_internal_group),
                    getContext().getResources().getString(R.string.text_internal_group_describe), 1, !isExternal));
            typeBeans.add(new TypeGroupBean(getContext().getResources().getString(R.string.text_title_common_group),
                    getContext().getResources().getString(R.string.text_common_group_describe), 2, isExternal));
        }
        mGroupTypeAdapter.setNewData(typeBeans);
    }

    public void updateGroupMeberData(List<LoginUserInfoBean> userBeans, List<LoginUserInfoBean> groupList) {
        this.groupList = groupList;
        boolean isExternal = false;
        if (userBeans != null && userBeans.size() > 0) {
            List<LoginUserInfoBean> mDera = dataConversionGd(userBeans);
            if (mDera != null && mDera.size() > 0) {
                mGroupMeberAdapter.setNewData(mDera);
                // The count shown leaves out the ADD and SUBTRACT items. For example, three
                // members give five items and a count of 3.
                getView().setViewAllText(mGroupMeberAdapter.getData().size() - 2);
                // Scans the input list, so a member that dataConversionGd dropped for lacking a
                // lenovoId can still make the group external.
                for (int i = 0; i < userBeans.size(); i++) {
                    if (userBeans.get(i).isExternal()) {
                        isExternal = true;
                        break;
                    }
                }
            }
        } else {
            // Null or empty input still produces a list that holds only the ADD and SUBTRACT
            // items.
            List<LoginUserInfoBean> mDera = dataConversionGd(userBeans);
            mGroupMeberAdapter.setNewData(mDera);
        }
        // The type list is rebuilt on every update, which resets any earlier type selection.
        getGroupTypeData(isExternal);

    }

    public void updateDalete(List<LoginUserInfoBean> userBeans) {
        // After members are removed, the stored groupList is replaced with an empty list.
        updateGroupMeberData(userBeans, new ArrayList<LoginUserInfoBean>());
    }

    private void jumpChooseMemberActivity(List<LoginUserInfoBean> deleteList) {
        if (deleteList != null) {
            deleteList.size();
        }
    }

    public void createGroupChat() {
        if (mGroupMeberAdapter != null) {
            if (mGroupMeberAdapter.getData().size() == 0) {
                getView().showFailDialog("请选择群成员!", false);
                return;
            }
        }
        List<LoginUserInfoBean> mGroupList = mGroupMeberAdapter.getData();
        if (mGroupList == null || mGroupList.size() == 0) {
            return;
        }
        //只选了一个成员(另两项为添加/删除按钮),跳转到单聊页面
        if (mGroupList.size() == 3) {
            // The first item is the only real member, so a single chat with that member opens
            // instead of a new group.
            LoginUserInfoBean bean = mGroupList.get(0);
            JumpActivityUtils.getInstance(getContext()).jumpSingleChatActivity(bean.getLenovoId(), bean.getName());
            getView().finishActivity();
            return;
        }
        StringBuilder groupNameBuilder = new StringBuilder();
        if (TextUtils.isEmpty(getView().getGroupName())) {
            List<LoginUserInfoBean> allGroupList = new ArrayList<>();
            for (int i = 0; i < mGroupList.size(); i++) {
                // Only items with a non-empty name are used to build the default group name.
                if (!TextUtils.isEmpty(mGroupList.get(i).getName())) {
                    allGroupList.add(mGroupList.get(i));
                }
            }

            for (int i = 0; i < allGroupList.size(); i++) {
                LogUtils.e("---群名称1--" + groupNameStr);
                // Names are joined with commas and no comma follows the last one. For example,
                // "Ann" and "Bob" give "Ann,Bob".
                if (i == allGroupList.size() - 1) {

                    groupNameBuilder.append(TextUtils.isEmpty(allGroupList.get(i).getName()) ? "" : allGroupList.get(i).getName());
                } else {
                    groupNameBuilder.append(TextUtils.isEmpty(allGroupList.get(i).getName()) ? "" : allGroupList.get(i).getName() + ",");
                }
            }
            LogUtils.e("---群名称2--" + groupNameBuilder.toString());
            // The length is measured in bytes of the default charset, so multi-byte names reach
            // the 60-byte limit with fewer characters. A longer name is cut by
            // StringUtils.substring with 30, and if that throws, the first 25 characters are used
            // instead.
            if (groupNameBuilder.toString().getBytes().length > 60) {
                LogUtils.e("---群名称5--" + groupNameStr);
                try {
                    groupNameStr = StringUtils.substring(groupNameBuilder.toString(), 30);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    groupNameStr = groupNameBuilder.toString().substring(0, 25);
                }
            } else {
                groupNameStr = groupNameBuilder.toString();
            }
            LogUtils.e("---群名称3--" + groupNameStr);
        } else {
            groupNameStr = getView().getGroupName();
        }
        getView().showLoading();
        // Sends the chosen name, the type code of the selected group type and the adapter's group
        // member value to the model, and the result arrives in the listener below.
        model.createGroup(groupNameStr, mGroupTypeAdapter.getSelectedGroupType(), mGroupMeberAdapter.getGroupMeber(), new OnResponseListener<String>() {
            @Override
            public void onSuccess(String groupId) {
                getView().hideLoading();
                // The view type decides which chat screen opens. "Forwardcreatgroup" opens the
                // group chat with true and closes TranspondActivity. Any other non-empty type
                // passes the schedule fields with "calendar". An empty type opens a plain group
                // chat.
                if (!TextUtils.isEmpty(getView().getType())) {
                    if (TextUtils.equals(getView().getType(), "Forwardcreatgroup")) {
                        JumpActivityUtils.getInstance(getContext()).jumpGroupChatActivity(groupId, groupNameStr, true);
                        ActivityUtils.finishSingleActivityByClass(TranspondActivity.class);
                    } else
                        JumpActivityUtils.getInstance(getContext()).jumpGroupChatActivity(groupId, groupNameStr, getView().getScheduleName(), getView().getSheduleid(), getView().getContent(), "calendar");
                } else
                    JumpActivityUtils.getInstance(getContext()).jumpGroupChatActivity(groupId, groupNameStr);
                getView().finishActivity();
                // The group is saved with the name from the view and the member value as a string.
                // The sticky "reFreshChat" event also reaches subscribers that register after it
                // was posted.
                roomHelper.save(groupId, getView().getGroupName());
                roomHelper.updateRoomCount(groupId, mGroupMeberAdapter.getGroupMeber() + "");
                EventBus.getDefault().postSticky("reFreshChat");
            }

            @Override
            public void onFailed(String msgCode, String msg) {
                // Shows the failure code, not the message text, and then hides the loading state.
                getView().showFailing(msgCode);
                getView().hideLoading();
            }
        });

    }

    /**
     * For example, [A with id, B without id, C with id] becomes [A, C, ADD, SUBTRACT], with A and
     * C marked INVITE. The input beans are changed in place.
     */
    public List<LoginUserInfoBean> dataConversionGd(List<LoginUserInfoBean> datas) {

        mItems.clear();
        if (datas != null) {
            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    LoginUserInfoBean bean = datas.get(i);
                    //没有lenovoId的成员不显示
                    if (!TextUtils.isEmpty(bean.getLenovoId())) {
                        bean.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.INVITE);
                        mItems.add(bean);
                    }
                }
            }
        }

        LoginUserInfoBean bean1 = new LoginUserInfoBean();
        bean1.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.ADD);
        mItems.add(bean1);
        LoginUserInfoBean bean2 = new LoginUserInfoBean();
        bean2.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.SUBTRACT);
        mItems.add(bean2);
        return mItems;
    }
}

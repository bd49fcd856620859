/*
 * Drives the group-chat settings screen. When init runs it loads the group detail, the member
 * list, the conversation state and the icon, and it turns user actions into calls on network
 * models, the IM SDK and local helpers. The cached detail in mBean is the state most actions
 * check; it stays null until the first detail load succeeds, so the jump methods return early
 * before then. Each detail result rebuilds the member grid through the private addMember overload,
 * which needs the adapter that init creates. Top-chat changes flow from setTopChat to setTopList
 * to the IM SDK, and MyApplication.topBeans is updated only after both the server and the SDK
 * accept the change.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.GroupChatActivity;
import com.lenovo.thinkplus.activity.message.group.GroupChatSettingActivity;
import com.lenovo.thinkplus.adapter.GroupChatSettingAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.GroupDetailBean;
import com.lenovo.thinkplus.bean.GroupRoomTypeBean;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.dbhelper.GroupRoomTypeHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IChooseMemberModel;
import com.lenovo.thinkplus.model.IGroupChatSettingModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.IMessageModel;
import com.lenovo.thinkplus.model.ISingleChatSettingModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.ChooseMemberModelImpl;
import com.lenovo.thinkplus.model.impl.GroupChatModelImpl;
import com.lenovo.thinkplus.model.impl.GroupChatSettingModelImpl;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.model.impl.IMessageModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatSettingModelIml;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.utils.AlertDialogUtils;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LodingUtil;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.IGroupChatSettingView;
import com.lenovo.thinkplus.widget.SyncMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChatSettingPresenter extends BasePresenterImpl<IGroupChatSettingView> {
    /**
     * Latest group detail from getGroupDetail; null until the first successful load, and replaced
     * on every reload.
     */
    public GroupDetailBean mBean;
    private GroupChatSettingAdapter mAdapter;
    private IChooseMemberModel memberModel;
    /**
     * Full member list from getGroupUser; it is replaced only by a non-empty result.
     */
    private List<LoginUserInfoBean> groupUsers = new ArrayList<>();
    private final ISingleChatSettingModel singleChatSettingModelIml;
    private final GroupChatModelImpl groupChatModelImpl;
    private IGroupChatSettingModel groupChatSettingModel;
    private final IIconModel iIconModel;
    private final IMessageModel iMessageModel;
    private final GroupMemberModelImpl memberModel1;
    private final IChatModel iChatModel;
    private final GroupRoomTypeHelper groupRoomTypeHelper;
    private final RoomHelper roomHelper;

    public GroupChatSettingPresenter(Context mContext) {
        super(mContext);
        singleChatSettingModelIml = new SingleChatSettingModelIml(mContext);
        groupChatSettingModel = new GroupChatSettingModelImpl(getContext());
        groupChatModelImpl = new GroupChatModelImpl(mContext);
        memberModel = new ChooseMemberModelImpl(getContext());
        iIconModel = new IconModelImpl(mContext);
        iChatModel = new ChatModelImpl(getContext());
        // Both local helpers are fetched through getInstance rather than constructed, and they are
        // written on every successful detail load.
        groupRoomTypeHelper = GroupRoomTypeHelper.getInstance(getContext());
        roomHelper = RoomHelper.getInstance(mContext);
        iMessageModel = new IMessageModelImpl(mContext);
        memberModel1 = new GroupMemberModelImpl(getContext());

    }

    /**
     * Null-safe, so it can be called before init has created the adapter.
     */
    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void init() {
        // Starts with no data; the grid is filled later by the private addMember once the group
        // detail arrives.
        mAdapter = new GroupChatSettingAdapter(R.layout.item_group_chat_setting, null);
        // Five columns, so each grid row holds five member or action tiles.
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 5));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean bean = mAdapter.getItem(position);
                // The tag set in addMember decides the action: ADD and SUBTRACT come from the
                // synthetic tiles, and INVITE is on every real member tile.
                LoginUserInfoBean.AddOrSubtract addOrSubtract = bean.getAddOrSubtract();

                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.ADD) {
                    GroupDetailBean mBean = GroupChatSettingPresenter.this.mBean;
                }
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.SUBTRACT) {
                    ArrayList<LoginUserInfoBean> lists = new ArrayList<>();
                    // Opens the delete-member screen with request code 1000, passing the admin
                    // flag from the cached detail.
                    JumpActivityUtils.getInstance(getContext()).jumpGroupDeleteMemberActivity(1000, getView().getRoomId(), getView().getRoomName(), mBean.isIs_admin(), lists);
                }
                if (addOrSubtract == LoginUserInfoBean.AddOrSubtract.INVITE) {
                    // A real member tile opens that person's detail page.
                    JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(bean.getLenovoId(), bean.getName());
                }

            }
        });
        // The four loads run asynchronously with no ordering between them. The adapter must
        // already exist because the detail callback calls mAdapter.setNewData.
        getGroupDetail();
        getConversation();
        getGroupUser();
        getIcon();
    }


    /**
     * Silently returns without network or with a null or empty selection. Members are sent by
     * their lenovoId values.
     */
    public void addMember(List<LoginUserInfoBean> member) {
        if (!NetUtils.isNetworkAvailable(getContext())) {
            return;
        }
        if (member == null || member.size() == 0) {
            return;
        }
        List<String> uids = new ArrayList<>();
        for (LoginUserInfoBean bean : member) {
            uids.add(bean.getLenovoId());

        }
        getView().showLoading();
        memberModel.addMember(getView().getRoomId(), "group", uids, new OnResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                // A successful add triggers a full detail reload, which hides the loading
                // indicator and redraws the grid.
                getGroupDetail();
            }

            @Override
            public void onFailed(String code, String message) {
                getView().hideLoading();
                getView().showFailing(code);
            }
        });
    }

    public void getGroupDetail() {
        // The loading indicator is hidden in both callbacks, including when the result is null.
        getView().showLoading();
        groupChatSettingModel.getGroupDetail(Constants.getUserId(getContext()), getView().getRoomId(), new OnResponseListener<GroupDetailBean>() {
            @Override
            public void onSuccess(GroupDetailBean o) {
                getView().hideLoading();
                if (o == null) {
                    return;
                }
                // mBean must be set before addMember(o), because that method reads the type and
                // membership from mBean.
                mBean = o;
                LogUtils.e("人数数据：" + JsonUtils.toJson(o));
                getView().setData(mBean);
                groupRoomTypeHelper.save(new GroupRoomTypeBean(o.getGroupId(), o.getProperty(), o.isDepartGroup()));
                // The member count is stored as a string, for example a detail with 12 users is
                // saved as "12".
                roomHelper.save(new RoomBean(o.getGroupId(), o.getName(), o.getUsers().size() + ""));
                addMember(o);

            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
                getView().hideLoading();
                // When the server reports the group as missing, the local conversation is removed
                // as well, through the same path as quitting.
                if (code.contains("group no exists")) {
                    remove();
                }
            }
        });
    }

    /**
     * Serializes the cached detail, so it reflects the last successful load.
     */
    public String getGroupDetailString() {
        return JsonUtils.toJson(mBean).toString();
    }

    public void clearHisttory() {
        // Nothing is cleared until the user confirms the dialog.
        DialogUtils.showDialog(getContext(), getContext().getString(R.string.tishi), getContext().getString(R.string.txt_sure_clear_chat_history), new DialogUtils.DialogInterface2() {
            @Override
            public void onPositive() {
                // The remote history is cleaned first, then the local messages through iChatModel.
                RongIMClient.getInstance().cleanRemoteHistoryMessages(getView().getConversationType(), getView().getRoomId(), 0, null);
                iChatModel.clearMessages(getView().getConversationType(), getView().getRoomId(), new OnResponseListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean obj) {
                        if (obj) {
                            // A sticky event is kept by EventBus and also delivered to subscribers
                            // that register later, so the chat screen can reload after it reopens.
                            EventBus.getDefault().postSticky("reFreshChat");
                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                    }
                });
            }

            @Override
            public void onNegtive() {

            }
        });
    }

    /**
     * Requests the icon for the current user and room; both callbacks are left empty.
     */
    private void getIcon() {

        iIconModel.getIcon(Constants.getLenovoId(getContext()), getView().getRoomId(), new OnResponseListener<IconInfoBean>() {
            @Override
            public void onSuccess(IconInfoBean obj) {
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });
    }

    /**
     * Reads the top and do-not-disturb state from the IM SDK's local conversation. A null
     * conversation leaves both toggles as they are.
     */
    private void getConversation() {
        singleChatSettingModelIml.getConversation(getView().getConversationType(), getView().getRoomId(), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    getView().setChatTopStatus(conversation.isTop());
                    getView().setNoDisturbStatus(conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    private void addMember(GroupDetailBean groupDetail) {
        List<LoginUserInfoBean> userInfos = new ArrayList<>();
        // Worked case with 35 users: an admin sees indices 0 to 27, so 28 member tiles; a
        // non-admin in a public group sees every index except 29, so 34 member tiles.
        for (int i = 0; i < groupDetail.getUsers().size(); i++) {
            // Past 28 entries: admins stop here, others skip the 30th member of public groups
            if (i >= 28) {
                if (groupDetail.isIs_admin()) {
                    break;
                } else {
                    // mBean is read here instead of groupDetail, so this loop depends on mBean
                    // having been set to groupDetail just before the call.
                    if (i == 29 && TextUtils.equals("public", mBean.getType())) {
                        continue;
                    }
                }
            }
            // The group owner is shown first
            if (groupDetail.getUsers().get(i).getLenovoId().equals(groupDetail.getLenovoId())) {
                // The owner is inserted at position 0 whatever its index in the list, so it stays
                // first when later members are appended.
                LoginUserInfoBean myInfo = groupDetail.getUsers().get(i);
                myInfo.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.INVITE);
                userInfos.add(0, myInfo);
                continue;
            }

            LoginUserInfoBean userInfoBean = groupDetail.getUsers().get(i);
            userInfoBean.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.INVITE);
            userInfos.add(userInfoBean);
        }
        // Department groups never get ADD or SUBTRACT tiles; other groups get them only when their
        // type is "public" or "private".
        if (!groupDetail.isDepartGroup()) {
            if (TextUtils.equals("public", mBean.getType()) || TextUtils.equals("private", mBean.getType())) {
                if (mBean.isInGroup()) {
                    // In a public group any member who is in the group can add people.
                    if (TextUtils.equals("public", mBean.getType())) {
                        LoginUserInfoBean add = new LoginUserInfoBean();
                        add.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.ADD);
                        userInfos.add(add);
                    }
                }
                // In a private group only an admin can add, and only admins in the group get the
                // SUBTRACT tile, for both types. The tiles are appended after the members, so they
                // appear last.
                if (mBean.isInGroup() && groupDetail.isIs_admin()) {
                    if (TextUtils.equals("private", mBean.getType())) {
                        LoginUserInfoBean add = new LoginUserInfoBean();
                        add.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.ADD);
                        userInfos.add(add);
                    }


                    LoginUserInfoBean subtract = new LoginUserInfoBean();
                    subtract.setAddOrSubtract(LoginUserInfoBean.AddOrSubtract.SUBTRACT);
                    userInfos.add(subtract);
                }
            }
        }
        mAdapter.setNewData(userInfos);
        // The full member list entry is shown only when the group has more than 29 users, matching
        // the point where the grid stops showing everyone.
        getView().setGroupMemberVisible(groupDetail.getUsers().size() > 29);
    }

    /**
     * The server receives the complete top list, not just this room's entry.
     */
    public void setTopList(final List<TopBean> topBeans) {
        iMessageModel.setTopList(topBeans, new OnResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                // isChatTop is the toggle's requested state, applied to the IM SDK only after the
                // server accepts the list.
                singleChatSettingModelIml.setConversationToTop(getView().getConversationType(), getView().getRoomId(), getView().isChatTop(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (!success) {
                            // When the SDK reports failure, the toggle is flipped back and
                            // MyApplication.topBeans is left unchanged.
                            getView().setChatTopStatus(!getView().isChatTop());
                        } else {
                            // Replaced in place rather than reassigned, so other holders of this
                            // list see the new contents.
                            MyApplication.topBeans.clear();
                            MyApplication.topBeans.addAll(topBeans);
                        }


                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onFailed(String code, String message) {

                // On server failure neither the SDK state nor the global list changes, and the
                // toggle is not reverted here.
                getView().showFailing(code);
            }
        });
    }

    /**
     * Builds the new top list from a copy of MyApplication.topBeans, so the global list changes
     * only in setTopList after both steps succeed.
     */
    public void setTopChat() {
        List<TopBean> topBeans = new ArrayList<>();
        topBeans.clear();
        topBeans.addAll(MyApplication.topBeans);
        boolean have = false;
        if (MyApplication.topBeans.size() > 0) {
            // Iterates backwards so that removing index i does not shift entries not yet visited.
            for (int i = topBeans.size() - 1; i >= 0; i--) {
                if (getView().getRoomId().equals(topBeans.get(i).getTid())) {
                    if (!getView().isChatTop()) {
                        topBeans.remove(i);
                    }
                    have = true;
                }
            }
        }
        // Example: with a global list [A, B] and the room B turned off, the result is [A]; with
        // room C turned on, the result is [A, B, C]. An entry already present is not added twice.
        if (getView().isChatTop()) {
            if (!have) {
                topBeans.add(new TopBean(getView().getRoomId(), getView().getConversationType().getValue()));
            }
        }
        setTopList(topBeans);

    }

    public void setNoDisturb() {

        // The requested status comes from the view's toggle: DO_NOT_DISTURB when it is on, NOTIFY
        // otherwise.
        singleChatSettingModelIml.setConversationNotificationStatus(getView().getConversationType(), getView().getRoomId(), getView().isNoDisturb() ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // On success the change is broadcast as a sync message, and the toggle is set from
                // the status the SDK returned rather than from the request.
                sendSyncMessage(new TopBean(getView().getRoomId(), getView().getConversationType().getValue(), conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
                getView().setNoDisturbStatus(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


    }

    /**
     * Renaming is allowed only for members of public or private groups; request code 2000
     * identifies the result.
     */
    public void jumpGroupNameActivity() {
        if (mBean == null) {
            return;
        }
        if (mBean.isInGroup()) {
            if (TextUtils.equals("public", mBean.getType()) || TextUtils.equals("private", mBean.getType())) {
                JumpActivityUtils.getInstance(getContext()).jumpGroupNameActivity(getView().getRoomId(), getView().getGroupName(), 2000);
            }
        }

    }

    /**
     * Removes every entry for this room from the global top list, iterating backwards for safe
     * removal by index.
     */
    public void removeTopList() {
        if (MyApplication.topBeans != null && MyApplication.topBeans.size() > 0) {
            for (int i = MyApplication.topBeans.size() - 1; i >= 0; i--) {
                if (MyApplication.topBeans.get(i).getTid().equals(getView().getRoomId())) {
                    MyApplication.topBeans.remove(i);
                }
            }
        }
    }

    /**
     * Called after a successful quit and when the server reports that the group no longer exists.
     */
    public void remove() {

        groupChatModelImpl.reMoveConversion(getView().getConversationType(), getView().getRoomId(), new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if (obj) {
                    AlertDialogUtils.showDialog(getContext(), getString(R.string.delete_success), R.mipmap.dialog_sure, new AlertDialogUtils.DialogInterface() {
                        @Override
                        public void onPositive() {
                            // The list screen is told to refresh, then both the chat screen and
                            // this settings screen are closed. This happens only after the user
                            // confirms the success dialog.
                            EventBus.getDefault().postSticky("refreshList");
                            ActivityUtils.finishSingleActivityByClass(GroupChatActivity.class);
                            ActivityUtils.finishSingleActivityByClass(GroupChatSettingActivity.class);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    public void sendSyncMessage(TopBean topBean) {
        // The TopBean is sent as JSON with the "NotifyStatus" tag, so receivers can tell this sync
        // payload apart from others.
        SyncMessage syncMessage = SyncMessage.obtain(JsonUtils.toJson(topBean).toJSONString(), "NotifyStatus");
        // Sent as a PRIVATE conversation built from the current user's own id and English name;
        // the result is not used.
        iChatModel.send(Constants.getUserId(getContext()), Constants.getUserNameEn(getContext()), Conversation.ConversationType.PRIVATE, syncMessage,
                false, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object obj) {

                    }

                    @Override
                    public void onFailed(String code, String message) {

                    }
                });
    }

    public void quitGroup() {
        // An owner of a group with more than one member must transfer ownership first, with
        // request code 1000. An owner who is alone, or a state where mBean is still null, goes
        // straight to the quit request.
        if (mBean != null && mBean.getLenovoId().equals(Constants.getLenovoId(getContext())) && mBean.getUsers().size() > 1) {

            DialogUtils.showDialogNOtitle(getContext(), getContext().getString(R.string.txt_group_owner_transfer), new DialogUtils.DialogInterface2() {
                @Override
                public void onPositive() {
                    JumpActivityUtils.getInstance(getContext()).jumpGroupManagerTransferActivity(getView().getRoomId(), 1000);
                }

                @Override
                public void onNegtive() {

                }
            });
            return;

        }
        LodingUtil.showCompressDialog(getContext());
        groupChatSettingModel.quitGroup(getView().getRoomId(), new OnResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                LodingUtil.dismissCompressDialog();
                // Success depends on the "code" field in the response body being "200", not just
                // on the request completing.
                JSONObject json = JSONObject.parseObject(s);
                String code1 = json.getString("code");

                if (!TextUtils.isEmpty(code1) && "200".equals(code1)) {
                    // The top entry is dropped before the conversation is removed, so the global
                    // list no longer refers to this room.
                    removeTopList();
                    remove();
                } else {
                    getView().showFailDialog(getString(R.string.txt_quit_error), false);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                LodingUtil.dismissCompressDialog();
                getView().showFailDialog(getString(R.string.txt_quit_error), false);
            }
        });
    }

    /**
     * Uses the same add-member endpoint as addMember, but with the current user's id from
     * getUserId instead of a lenovoId.
     */
    public void joinGroup() {
        LodingUtil.showCompressDialog(getContext());
        List<String> uids = new ArrayList<>();
        uids.add(Constants.getUserId(getContext()));
        memberModel.addMember(getView().getRoomId(), "group", uids, new OnResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                LodingUtil.dismissCompressDialog();
                // On success the user is taken straight into the group chat.
                JumpActivityUtils.getInstance(getContext()).jumpGroupChatActivity(getView().getRoomId(), getView().getGroupName());

            }

            @Override
            public void onFailed(String code, String message) {
                LodingUtil.dismissCompressDialog();
                getView().showFailing(code);
            }
        });
    }

    public void jumpGroupManagerActivity() {
        if (mBean == null) {
            return;
        }
        // Only admins who are in the group can open group management, with request code 3000.
        if (mBean.isInGroup() && mBean.isIs_admin()) {
            JumpActivityUtils.getInstance(getContext()).jumpGroupManagerActivity(getView().getRoomId(), mBean.getType(), 3000);
        }

    }

    public void jumpGroupNoticeActivity() {
        if (mBean == null) {
            return;
        }
        // Any loaded group can open its notice; the admin flag decides what that screen allows.
        JumpActivityUtils.getInstance(getContext()).jumpGroupNoticeActivity(getView().getRoomId(), getView().getRoomName(), mBean.isIs_admin());

    }

    public void jumpGroupQrCode() {
        if (mBean == null) {
            return;
        }
        // The QR code is available only to members, and the type and admin flag are passed along.
        if (mBean.isInGroup()) {
            JumpActivityUtils.getInstance(getContext()).jumpGroupQrCodeActivity(getView().getRoomId(), getView().getRoomName(), mBean.getType(), mBean.isIs_admin());
        }
    }

    /**
     * The save toggle has already changed when this runs, so getSavebStatus is the requested
     * state. Without network the toggle is reverted and nothing is sent.
     */
    public void addcontacts() {
        if (!NetUtils.isNetworkAvailable(getContext())) {
            getView().setSavebStatus(!getView().getSavebStatus());
            return;
        }
        getView().showLoading();
        groupChatSettingModel.saveContacts(getView().getRoomId(), getView().getSavebStatus(), new OnResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                getView().hideLoading();
            }

            @Override
            public void onFailed(String code, String message) {
                getView().hideLoading();
                // On failure the toggle is reverted and the code is toasted when it is non-empty.
                getView().setSavebStatus(!getView().getSavebStatus());
                if (!TextUtils.isEmpty(code)) {
                    ToastUtils.showText(getContext(), code);
                }
            }
        });
    }

    public void getGroupUser() {
        memberModel1.getAllGroupMember2(getView().getRoomId(), new OnResponseListener<List<LoginUserInfoBean>>() {
            @Override
            public void onSuccess(List<LoginUserInfoBean> obj) {
                // A null or empty result keeps the previous member list instead of clearing it.
                if (obj != null && obj.size() > 0) {
                    groupUsers = new ArrayList<>();
                    groupUsers.addAll(obj);
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }
}

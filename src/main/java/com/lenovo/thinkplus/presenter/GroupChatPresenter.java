/*
 * Runs the group chat screen's logic on top of the shared chat presenter. init fetches the group's
 * info and background type from the models and titles the screen with a member count read from the
 * local room store. The group-info reply sets the title as "name(count)", saves the count locally,
 * and removes the conversation or closes the screen when the group is gone or the user has left
 * it. The popup menu and the call action sheet find the chosen entry by comparing its label with
 * string resources. The navigation methods pass on the room id, the room name, the admin flag from
 * the last group-info reply and the newest loaded message.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.GroupEnterBean;
import com.lenovo.thinkplus.bean.GroupRoomTypeBean;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.GroupRoomTypeHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupChatModel;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.LogModel;
import com.lenovo.thinkplus.model.impl.DisplayNameModelImpl;
import com.lenovo.thinkplus.model.impl.GroupChatModelImpl;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.model.impl.LogModelImpl;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.IGroupChatView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.GroupMenuPopWindows;
import com.lenovo.thinkplus.widget.MyTextMessage;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChatPresenter extends ChatPresenter<IGroupChatView> {

    /**
     * imgIds and strIds are parallel arrays that getMenu pairs by index, so both must keep the
     * same length and order. Index 0 gives the notice icon with the notice label.
     */
    private int[] imgIds = new int[]{R.mipmap.icon_group_notice,R.mipmap.icon_group_collect,
            R.mipmap.icon_group_task,R.mipmap.icon_group_setting};
    private int [] strIds = new int[]{R.string.txt_group_notice, R.string.txt_group_collect,
            R.string.txt_group_task, R.string.txt_group_setting};
    private final RoomHelper roomHelper;
    private final DisplayNameModelImpl iDisNameModel;
    private final LogModel logModel;
    /**
     * Holds the last successful group-info reply. It stays null until then, so the admin checks in
     * the jump methods fall back to false.
     */
    private GroupEnterBean mBean;
    /**
     * Keeps 399 until a group-info reply replaces it with the server's user count.
     */
    private int groupMembercount = 399;
    /**
     * Field initializers run after the superclass constructor returns, so these calls rely on
     * getContext() being usable by then.
     */
    private IGroupMemberModel groupMemberModel = new GroupMemberModelImpl(getContext());
    private IGroupChatModel groupChatModel = new GroupChatModelImpl(getContext());
    private GroupRoomTypeHelper roomTypeHelper;

    public GroupChatPresenter(Context context) {
        super(context);
        roomHelper = RoomHelper.getInstance(context);
        iDisNameModel = new DisplayNameModelImpl(MyApplication.getContext());
        logModel = new LogModelImpl(context);
        roomTypeHelper = GroupRoomTypeHelper.getInstance(getContext());
    }

    @Override
    public void init() {
        super.init();
        getGroupInfo();
        getGroupType();
        // Reads the count string that getGroupInfo stores through updateRoomCount. With a stored
        // "12" and intent name "Team", the title becomes "Team(12)". An empty value leaves the
        // title unchanged.
        if (!TextUtils.isEmpty(roomHelper.getRoomCount(getView().getRoomId()))) {
            getView().setRoomName(String.format("%s(%s)", getView().getIntentRoomName(),
                    roomHelper.getRoomCount(getView().getRoomId())));
        }
    }

    public void getGroupType(){
        roomTypeHelper.getGroupType(getView().getRoomId(), new OnResponseListener<GroupRoomTypeBean>() {
            @Override
            public void onSuccess(GroupRoomTypeBean bean) {
                // The returned bean is never read. Any success sets background 0, and a failure
                // leaves the background as it is.
                getView().setGroupChatBg(0);
            }

            @Override
            public void onFailed(String error, String code) {

            }
        });
    }

    @Override
    public void showVoipDialog(final int type) {
        // Entries are matched by label text in onItemSelected, so the labels added here must equal
        // the strings compared there. The caller's type is passed to either call method unchanged.
        new ActionSheet(getContext()).addMenuItem(getContext().getString(R.string.txt_chat_voice_call)
                , ActionSheet.SheetItemColor.Blue, R.mipmap.icon_call_audio)
                .addMenuItem(getContext().getResources().getString(R.string.txt_chat_voip_call)
                        , ActionSheet.SheetItemColor.Blue, R.mipmap.icon_call_vedio)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        if (item.equals(getContext().getResources().getString(R.string.txt_chat_voice_call))) {
                            startMultiAudioCall(type);
                        } else if (item.equals(getContext().getResources().getString(R.string.txt_chat_voip_call))) {
                            startMultiVideoCall(type);
                        }
                    }
                }).show();
    }


    /**
     * 多人通话
     */
    public void startMultiAudioCall(int i) {
        // Returns at once when no network is available, and otherwise does nothing further.
        if (!isNetworkAvailable()) {
            return;
        }

    }

    /**
     * 多人视频
     */
    public void startMultiVideoCall(int  i) {
        if (!isNetworkAvailable()) {
            return;
        }
    }

    public void remove(){
        // Deletes the local conversation for this room. Only a true result posts the sticky
        // "refreshList" event, which subscribers that register later still receive.
        groupChatModel.reMoveConversion(getView().getConversationType(), getView().getRoomId(), new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {
                if (bean){
                    EventBus.getDefault().postSticky("refreshList");
                }
            }

            @Override
            public void onFailed(String error, String code) {

            }
        });
    }

    @Override
    public void getGroupInfo() {
        groupChatModel.getGroupInfo(getView().getRoomId(), new OnResponseListener<GroupEnterBean>() {
            @Override
            public void onSuccess(GroupEnterBean bean) {
                mBean = bean;
                // Removing the conversation and showing the dialog does not return. The count,
                // title and stored count below are still updated for a group the user has left.
                if (!bean.isIn_group()){
                    remove();
                    getView().showFailDialog(getContext().getResources().getString(R.string.txt_exit_this_group),true);
                }
                groupMembercount = bean.getUsers_count();
                setGroupCount(groupMembercount);
                // With no room name from the intent, the display-name model is asked for one. If
                // that request fails, the title falls back to the intent name with the server
                // count.
                if (TextUtils.isEmpty(getView().getIntentRoomName())|| getView().getIntentRoomName() == null){
                    iDisNameModel.getGroupChatDisPlayName(getView().getRoomId(), new OnResponseListener<String>() {
                        @Override
                        public void onSuccess(String displayName) {
                            // A stored room name wins over the fetched display name. Either way the server
                            // count is appended.
                            RoomBean roomBean = roomHelper.find(getView().getRoomId());
                            if (roomBean != null){
                                getView().setRoomName(String.format("%s(%d)", roomBean.getRoomName(), bean.getUsers_count()));
                            }else {
                                getView().setRoomName(String.format("%s(%d)", displayName, bean.getUsers_count()));
                            }
                        }

                        @Override
                        public void onFailed(String error, String code) {
                            getView().setRoomName(String.format("%s(%d)", getView().getIntentRoomName(), bean.getUsers_count()));
                        }
                    });
                }else {
                    getView().setRoomName(String.format("%s(%d)",getView().getIntentRoomName(), bean.getUsers_count()));
                }
                // Stores the count as a string, so 25 becomes "25". init reads this value back for
                // the title.
                roomHelper.updateRoomCount(getView().getRoomId(), bean.getUsers_count()+"");
            }

            @Override
            public void onFailed(String error, String code) {
                // Only these two exact error texts count as a deleted group and trigger removal.
                // Any other failure shows its message, if there is one, and closes the screen.
                if (!TextUtils.isEmpty(error) && ("group no exists".equals(error) || "groupId is error".equals(error))) {
                    remove();
                    getView().showFailDialog(getContext().getResources().getString(R.string.txt_np_this_group),true);
                }else {
                    if (!TextUtils.isEmpty(error)){
                        getView().showFailing(error);
                    }
                    getView().finishActivity();
                }
            }
        });
    }

    @Override
    public void setMentionedInfo(MyTextMessage mentionedInfo) {
        if (getView().isMentioned()){
            // If the view reports mention-all status, the message is tagged ALL with no user list.
            // Otherwise it is tagged PART with the view's mentioned list. The view's mention state
            // is then cleared so the next message does not carry it.
            mentionedInfo.setMentionedInfo(new MentionedInfo(getView().isMentionedStatus()? MentionedInfo.MentionedType.ALL:MentionedInfo.MentionedType.PART, getView().isMentionedStatus()? null: getView().getMentionedList(), null));
            getView().clearMentioned();
        }
    }

    public void showDialog(View v){
        new GroupMenuPopWindows(getContext(), getMenu()).setMenuListener(new GroupMenuPopWindows.MenuListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Entries are matched by label text against the same resources getMenu builds
                // from. The task entry matches but does nothing.
                if (item.equals(getString(R.string.txt_group_notice))){
                    jumpGroupNoticeActivity();
                }else if (item.equals(getString(R.string.txt_group_collect))){
                    JumpActivityUtils.getInstance(getContext()).jumpGroupCollectActivity(getView().getRoomId());
                }else if (item.equals(getString(R.string.txt_group_task))){
                }else if (item.equals(getString(R.string.txt_group_setting))){
                    // The newest loaded message is the adapter's last item. With an empty or null
                    // list, null is passed to the settings screen.
                    List<Message> data = mAdapter.getData();
                    io.rong.imlib.model.Message message = null;
                    if (data != null && data.size() >0){
                        message = mAdapter.getItem(data.size() - 1);
                    }
                    JumpActivityUtils.getInstance(getContext()).jumpGroupChatSettingActivity(getView().getRoomId(),getView().getRoomName(), message);
                }
            }

            @Override
            public void dismiss() {

            }
        }).show(v);
    }

    @Override
    public void jumpGroupNoticeActivity() {
        // The admin flag comes from the last group-info reply and is false while mBean is null.
        JumpActivityUtils.getInstance(getContext()).jumpGroupNoticeActivity(getView().getRoomId(), getView().getRoomName(), mBean!=null ? mBean.isIs_admin() :false);
    }

    @Override
    public void jumpGroupBulletinActivity(String noticeId) {
        JumpActivityUtils.getInstance(getContext()).jumpGroupBulletiinActivity(getView().getRoomId(), getView().getRoomName(), noticeId, mBean!=null?mBean.isIs_admin():false);
    }

    private List<MenuBean> getMenu() {
        List<MenuBean> list = new ArrayList<>();
        for (int i = 0; i < imgIds.length; i++) {
            MenuBean bean = new MenuBean(imgIds[i], strIds[i]);
            list.add(bean);
        }
        return list;
    }


    public int getGroupMembercount() {
        return groupMembercount;
    }

    public void setGroupMembercount(int groupMembercount) {
        this.groupMembercount = groupMembercount;
    }

    /**
     * Chooses the message the same way as the settings menu entry, but calls the overload that
     * takes an extra 6000 argument.
     */
    public void jumpGroupSettingActivity(){
        List<Message> data = mAdapter.getData();
        io.rong.imlib.model.Message message = null;
        if (data != null && data.size() >0){
            message = mAdapter.getItem(data.size() - 1);
        }
        JumpActivityUtils.getInstance(getContext()).jumpGroupChatSettingActivity(getView().getRoomId(),getView().getRoomName(), message,6000);
    }
}

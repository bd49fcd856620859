/*
 * Presenter for choosing group members to call. init picks the adapter constructor from the
 * already-invited members the view passes in, sets the list up with load-more paging and fetches
 * the first page. getGroupMember requests one page of the room's members and hands the users to
 * setData, with a flag saying whether it was page 1. sendMessage posts delayed messages to a
 * Handler and removeTimer cancels them. sendSysMessage inserts a notification message into the
 * group conversation locally and broadcasts the stored message over EventBus.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.CallSelectMemberAdapter;
import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.GroupMemberBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.GsonUtil;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.CallSelectMemberView;
import com.lenovo.thinkplus.widget.NotifyMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallSelectMemberPresenter extends BasePresenterImpl<CallSelectMemberView> {


    public CallSelectMemberPresenter(Context context) {
        super(context);
    }

    private CallSelectMemberAdapter mAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * One-based page index; load-more raises it and nothing here resets it.
     */
    private int page = 1;

    private List<GroupMemberBean> mItems = new ArrayList<>();
    private ArrayList<String> invitedMembers = null;
    private int pageSize = 10;
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msg2 = (String) msg.obj;
        }
    };
    /**
     * 0 when invited members were passed in, 1 when none were.
     */
    private int invitedMembersize = 0;
    /**
     * These field initializers run after super(context) returns, so getContext() is already
     * available to them.
     */
    private IGroupMemberModel groupMemberModel = new GroupMemberModelImpl(getContext());
    private final IChatModel iChatModel = new ChatModelImpl(getContext());

    public void removeTimer() {

        if (handler != null) {
            // Removes only pending messages with what 0, which is the code sendMessage uses.
            handler.removeMessages(0); // 停止timer
        }
    }

    public void sendMessage(String msg) {
        Message msg1 = new Message();
        msg1.what = 0;
        msg1.obj = msg;
        // Delivered to the handler about one second later unless removeTimer runs first.
        handler.sendMessageDelayed(msg1, 1000);
    }

    public void init() {

        invitedMembers = getView().getInvitedMembers();

        LogUtils.e("----获取传过来的数据" + GsonUtil.toJson(invitedMembers));
        if (invitedMembers != null && invitedMembers.size() > 0) {
            invitedMembersize = 0;
            // The adapter gets the invited ids only when the list is non-empty; otherwise it is
            // built without them.
            mAdapter = new CallSelectMemberAdapter(R.layout.item_selected_search, null, invitedMembers);
        } else {
            invitedMembersize = 1;
            mAdapter = new CallSelectMemberAdapter(R.layout.item_selected_search, null);
        }


        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(mAdapter, layoutManager);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Incremented before the fetch, so the request asks for the next page.
                page++;
                getGroupMember();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        getGroupMember();
    }


    private void getGroupMember() {

        String roomId = getView().getRoomId();
        groupMemberModel.getGroupMember(roomId, page, false,
                new OnResponseListener<AllGroupMemberBean>() {
                    @Override
                    public void onSuccess(AllGroupMemberBean allGroupMemberBean) {

                        // A null body is dropped without updating the view.
                        if (allGroupMemberBean == null) return;

                        // page is read when the response arrives, so the flag reflects the field's
                        // value at that moment.
                        setData((page) == 1, allGroupMemberBean.getUsers());
                    }

                    @Override
                    public void onFailed(String errorCode, String error) {

                        // Shows the error code rather than the error text.
                        getView().showFailing(errorCode);
                    }
                });
    }

    public void searchMember(String content) {
    }

    public boolean showNoSelectMemberDialog() {
        return false;
    }


    private void setData(boolean isFirstPage, List<LoginUserInfoBean> list) {
    }

    /*获取选中的人员id 列表*/
    public List<String> getUserIds() {

        // Requires init to have created mAdapter.
        return mAdapter.getUser();
    }

    public void showDialog() {
    }

    public void showDialog(int num) {
    }

    public void sendSysMessage(String callData) {

        NotifyMessage notifyMessage = NotifyMessage.obtain(Constants.getUserId(getContext()), callData);
        notifyMessage.setNotifyType(callData);
        notifyMessage.setNotifyUserName(Constants.getUserNameEn(getContext()));
        // Local time minus the client's delta time, so the inserted message is stamped on the
        // server's clock.
        long currentTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        // Inserts into the local store of the group conversation with the current user as sender;
        // nothing is sent over the network here.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.GROUP, getView().getRoomId(), Constants.getUserId(getContext()), notifyMessage, currentTime, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                //消息在本地数据库存储成功
                //通知会话列表更新

                EventBus.getDefault().postSticky(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                //消息在本地数据库存储失败
            }
        });
    }


}

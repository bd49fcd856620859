/*
 * Runs the settings screen for a single chat: it shows the partner's name, avatar, pinned state
 * and do-not-disturb state, and applies the user's changes to them. init starts the conversation
 * query and the avatar fetch, and both fill the view when they finish. Pinning is saved first
 * through IMessageModel as a full list built from the shared MyApplication.topBeans cache, then
 * applied to the IM conversation, and the cache is replaced only when both steps succeed.
 * Do-not-disturb changes go to the IM client and, on success, are broadcast as a SyncMessage.
 * Clearing history removes remote and local messages and posts a sticky "reFreshChat" event.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Dialog;
import android.content.Context;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.IMessageModel;
import com.lenovo.thinkplus.model.ISingleChatSettingModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.IMessageModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatSettingModelIml;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.view.ISingleChatSettingView;
import com.lenovo.thinkplus.widget.SyncMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleChatSettingPresenter extends BasePresenterImpl<ISingleChatSettingView> {
    private final IIconModel iIconModel;
    private final IconHelper iconHelper;
    private final ISingleChatSettingModel singleChatSettingModelIml;
    private final IChatModel iChatModel;
    private final IMessageModel iMessageModel;
    /**
     * Holds the most recent confirm dialog returned by DialogUtils.
     */
    private Dialog alertDialog;

    public SingleChatSettingPresenter(Context context) {
        super(context);
        iIconModel = new IconModelImpl(context);
        iconHelper = IconHelper.getInstance(context);
        singleChatSettingModelIml = new SingleChatSettingModelIml(context);
        iChatModel = new ChatModelImpl(context);
        iMessageModel = new IMessageModelImpl(context);
    }

    /**
     * 清除聊天记录
     */
    public void clearHisttory() {
        // The cancel listener is empty; all the work is in the confirm listener.
        alertDialog = DialogUtils.showDialog(getContext(), getString(R.string.txt_sure_clear_chat_history), getString(R.string.txt_cancel), getString(R.string.txt_sure), R.color.c_FFA29FB3,
                R.color.c_ff3697fd, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        // The remote clean is started without a callback and without waiting, then
                        // local messages are cleared on their own.
                        RongIMClient.getInstance().cleanRemoteHistoryMessages(getView().getConversationType(), getView().getRoomId(), 0, null);
                        iChatModel.clearMessages(getView().getConversationType(), getView().getRoomId(), new OnResponseListener<Boolean>() {
                            @Override
                            public void onSuccess(Boolean bean) {
                                if (bean) {
                                    // Posted as a sticky event, so a subscriber that registers
                                    // later still receives it.
                                    EventBus.getDefault().postSticky("reFreshChat");
                                }
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {

                            }
                        });

                    }
                });
    }


    public void init() {
        getConversation();
        getView().setName(getView().getRoomName());
        // Shows the avatar the helper holds now; getIcon then sets it again from the same lookup
        // once the fetch succeeds.
        getView().setHead(iconHelper.getIconByUserId(getView().getRoomId(), false));
        getIcon();
    }


    private void getIcon() {
        iIconModel.getIcon(Constants.getUserId(getContext()), getView().getRoomId(), new OnResponseListener<IconInfoBean>() {
            @Override
            public void onSuccess(IconInfoBean bean) {
                getView().setHead(iconHelper.getIconByUserId(getView().getRoomId(), false));
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    private void getConversation() {
        singleChatSettingModelIml.getConversation(getView().getConversationType(), getView().getRoomId(), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation or an error leaves both switches as they are.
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

    /**
     * 设置置顶
     */
    public void setTopChat() {
        // Works on a copy so the shared cache is changed only after the save succeeds in
        // setTopList.
        final List<TopBean> topBeanList = new ArrayList<>();
        topBeanList.clear();
        topBeanList.addAll(MyApplication.topBeans);
        if (MyApplication.topBeans.size() > 0) {
            boolean isTop = false;
            // Walks backwards so removing an entry does not shift entries not yet visited; every
            // entry for this room is removed when the switch is off.
            for (int i = topBeanList.size() - 1; i >= 0; i--) {
                if (getView().getRoomId().equals(topBeanList.get(i).getTid())) {
                    isTop = true;
                    if (!getView().isChatTop()) {
                        topBeanList.remove(i);
                    }
                }
            }
            // Appends only when the switch is on and the room was not found, so no duplicates are
            // added; for example [A, B] with room C switched on becomes [A, B, C], and room B
            // switched off becomes [A].
            if (getView().isChatTop() && !isTop) {
                topBeanList.add(new TopBean(getView().getRoomId(), getView().getConversationType().getValue()));
            }

        } else {
            if (getView().isChatTop()) {
                topBeanList.add(new TopBean(getView().getRoomId(), getView().getConversationType().getValue()));
            }
        }
        setTopList(topBeanList);
    }

    public void setTopList(final List<TopBean> topList) {
        iMessageModel.setTopList(topList, new OnResponseListener() {
            @Override
            public void onSuccess(Object bean) {
                // The IM pin state is set only after the list has been saved; the view's current
                // switch value is used.
                singleChatSettingModelIml.setConversationToTop(getView().getConversationType(), getView().getRoomId(), getView().isChatTop(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (!aBoolean) {
                            // When the client reports false, the switch is flipped back so it
                            // matches the unchanged state.
                            getView().setChatTopStatus(!getView().isChatTop());
                        } else {
                            // The cache is replaced by the saved list only on full success.
                            MyApplication.topBeans.clear();
                            MyApplication.topBeans.addAll(topList);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failed list save shows the error code; the cache and the switch are left as
                // they were.
                getView().showFailing(errorCode);
            }
        });
    }

    /**
     * 同步消息免扰 置顶
     */
    public void sendSyncMessage(TopBean notifyData) {

        // The TopBean is sent as JSON with the "NotifyStatus" tag, to the current user's own id in
        // a PRIVATE conversation rather than to the chat partner; the result is ignored.
        SyncMessage syncMessage = SyncMessage.obtain(JsonUtils.toJson(notifyData).toJSONString(), "NotifyStatus");
        iChatModel.send(Constants.getUserId(getContext()), Constants.getUserNameEn(getContext()), Conversation.ConversationType.PRIVATE, syncMessage, false, new OnResponseListener() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 设置免扰
     */
    public void setNoDisturb() {
        final Conversation.ConversationType conversationType = getView().getConversationType();
        String targetId = getView().getRoomId();
        // The switch maps to DO_NOT_DISTURB when on and to NOTIFY when off.
        singleChatSettingModelIml.setConversationNotificationStatus(conversationType,
                targetId, getView().isNoDisturb() ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                        Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Both the sync message and the switch use the status the client returned,
                        // not the one requested; an error leaves the switch as the user set it.
                        sendSyncMessage(new TopBean(getView().getRoomId(), getView().getConversationType().getValue(), conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
                        getView().setNoDisturbStatus(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }


}

/*
 * Runs the conversation list screen on top of the RongIMClient SDK. init builds the adapter and
 * header, then loads conversations if a connection already exists, or connects first. Pinned state
 * lives in two places: the backend list mirrored into the shared MyApplication.topBeans, and the
 * SDK's own isTop flag on each conversation. getTopList fetches the backend list, getMessageList
 * records the leading pinned conversations in topConversations, and syncTop reconciles the two
 * through setConversationToTop calls that reload the list. Many steps refresh through
 * getMessageList and getView().getUnReadCount and are skipped while MyApplication.load_history is
 * set. Quiet hours, no-disturb state, deletion and opening chats are also routed through here.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.adapter.MessageListAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.dbhelper.GroupRoomTypeHelper;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.LoadStatusHelper;
import com.lenovo.thinkplus.dbhelper.LyncStatusHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IDisNameModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.ILoginModel;
import com.lenovo.thinkplus.model.IMessageModel;
import com.lenovo.thinkplus.model.INoDisturbingModel;
import com.lenovo.thinkplus.model.ISingleChatModel;
import com.lenovo.thinkplus.model.ISingleChatSettingModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.DisplayNameModelImpl;
import com.lenovo.thinkplus.model.impl.IMessageModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.LoginModelImpl;
import com.lenovo.thinkplus.model.impl.NoDisturbingModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatSettingModelIml;
import com.lenovo.thinkplus.notification.MessageNotificationManager;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.utils.AlarmUtils;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.IMessageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenterImpl<IMessageView> {

    private int progess = 0;
    private RoomHelper roomHelper;
    private IconHelper iconHelper;
    private IIconModel iIconModel;
    private INoDisturbingModel iNoDisturbingModel;
    private AlarmUtils alarmUtils;
    private ILoginModel loginModel;
    private ISingleChatModel iSingleChatModel;
    private LyncStatusHelper lyncStatusHelper;
    private IDisNameModel iDisNameModel;
    private LoadStatusHelper loadStatusHelper;
    /**
     * Filled by getMessageList() with the run of pinned conversations at the head of the SDK list;
     * syncTop compares it against the backend pins.
     */
    private List<Conversation> topConversations = new ArrayList<>();//本地置顶会话
    /**
     * Becomes true only after getTopList succeeds and false again on failure; while false, syncTop
     * fetches the backend list instead of reconciling.
     */
    private boolean isLoadTop = false;
    /**
     * Created in init, so every method that touches the adapter, including the SDK callbacks that
     * refresh it, needs init to have run first.
     */
    private MessageListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private IMessageModel messageModel;
    private IChatModel iChatModel;
    private ISingleChatSettingModel iSingleChatSettingModel;
    /**
     * Handed to the next private chat opened by jumpChatRoom and then set to null there, so it
     * applies to one chat only.
     */
    private String shopInfo = "";

    /**
     * Unlike init, this replaces the value even with an empty string.
     */
    public void setShopInfo(String shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * Only builds model implementations and fetches helper singletons with the given context; no
     * network or SDK call happens here.
     */
    public MessagePresenter(Context context) {
        super(context);
        roomHelper = RoomHelper.getInstance(context);
        iconHelper = IconHelper.getInstance(context);
        iIconModel = new IconModelImpl(context);
        iNoDisturbingModel = new NoDisturbingModelImpl(context);
        alarmUtils = new AlarmUtils(context);
        iSingleChatModel = new SingleChatModelImpl(context);
        lyncStatusHelper = LyncStatusHelper.getInstance(context);
        loginModel = new LoginModelImpl(getContext());
        iDisNameModel = new DisplayNameModelImpl(context);
        loadStatusHelper = LoadStatusHelper.getInstance(context);
        messageModel=new IMessageModelImpl(getContext());
        iChatModel = new ChatModelImpl(getContext());
        iSingleChatSettingModel=new SingleChatSettingModelIml(context);
    }

    /**
     * 会话免打扰删除通知后，发消息给服务端，刷新收到的消息，更新UI免打扰
     *
     * @param message
     */
    public void sendReadReceiptRequest(Message message) {
        // Only rich content messages are handled; any other content type returns without doing
        // anything.
        if (message.getContent() instanceof RichContentMessage) {
            // Goes on only for messages whose sender id equals the current user id from Constants.
            if(!message.getSenderUserId().equals(Constants.getUserId(getContext()))){
                return;
            }
            RichContentMessage baseContentInfo = (RichContentMessage) message.getContent();
            if (!TextUtils.isEmpty(baseContentInfo.getExtra())) {
                // The extra field is parsed as JSON into SendInfoBean, and a receipt request goes
                // out only when its api_type is "group_notice".
                SendInfoBean sendInfoBean = JsonUtils.getBaseBean(baseContentInfo.getExtra(), SendInfoBean.class);
                String apiType = sendInfoBean.getApi_type();
                if (!TextUtils.isEmpty(apiType) && "group_notice".equals(apiType)) {
                    // The null callback means the outcome of the request is never observed here.
                    iChatModel.sendReadReceiptRequest(message, null);
                }
            }
        }
    }

    /**
     * Inflates the header with no parent and passes it to the view through findHeadView so the
     * view can bind its widgets, then attaches it; mAdapter must already exist, which is why init
     * calls this right after creating it.
     */
    private void addHead() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_pc_login_item, null);
        getView().findHeadView(headView);
        mAdapter.addHeaderView(headView);
    }

    public void init(String shopInfo) {
        // An empty argument keeps whatever value setShopInfo stored earlier.
        if (!TextUtils.isEmpty(shopInfo)) this.shopInfo = shopInfo;
        // The adapter starts with no data; getMessageList fills it once conversations arrive.
        mAdapter=new MessageListAdapter(R.layout.friend_item,null);
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(mAdapter,layoutManager);
        addHead();
        // Returning true from the long-click handler consumes the event so no normal click fires
        // as well.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showMessageDialog(position);
                return true;
            }
        });
         mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped conversation is taken straight from the adapter and opened by
                // jumpChatRoom according to its type.
                Conversation conversation = mAdapter.getItem(position);
                jumpChatRoom(conversation);
            }
        });
        //判断是否是登录后直接加载聊天界面的
        if (RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED &&
                RongIMClient.getInstance().getCurrentConnectionStatus() == Constants.CURRENT_CONNECTION_STATUS) {
            getNotificationQuietHours();
            if (!(boolean) SharedPreferencesUtils.getInstance(getContext()).get("load_frist", true) && !MyApplication.load_history) {
                // 连接融的IM后，调用获取会话列表
                LogUtils.e("会话列表==获取会话列表==========" + System.currentTimeMillis());
                getMessageList();
                getView().getUnReadCount();
            } else {
                getView().setChatView();
            }
            SharedPreferencesUtils.getInstance(getContext()).put("load_frist", false);
        } else {
            LogUtils.e("会话列表==未连接调用链接==========" + System.currentTimeMillis());
            // connectRongIM does nothing when the stored user info is null or the token is empty.
            connectRongIM(Constants.getUserInfo(getContext()));
        }

        // With no stored user id the login screen opens and HomeActivity is finished; the
        // connection branch above has already run by this point.
        if (TextUtils.isEmpty(Constants.getUserId(getContext()))) {
            JumpActivityUtils.getInstance(getContext()).jumpLoginActivity();
            ActivityUtils.finishSingleActivityByClass(HomeActivity.class);
        }

        // false means the fetched backend pins are pushed into the SDK by setRongTop rather than
        // reconciled by syncTop.
        getTopList(false);

    }
    //获取置顶列表
    public void getTopList(boolean isSync){

        messageModel.getTopList(new OnResponseListener<List<TopBean>>() {
            @Override
            public void onSuccess(List<TopBean> topBeans) {
                // The shared list is cleared and refilled in place rather than replaced, so any
                // other code holding MyApplication.topBeans sees the new contents.
                MyApplication.topBeans.clear();
                MyApplication.topBeans.addAll(topBeans);
                isLoadTop = true;
                // isSync is true when syncTop itself asked for the fetch; that call then finds
                // isLoadTop true and reconciles instead of fetching again.
                if (isSync)
                    syncTop();
                else
                    setRongTop(topBeans);
            }

            @Override
            public void onFailed(String code, String message) {
                // A failed fetch leaves isLoadTop false, so the next syncTop call tries the fetch
                // again.
                isLoadTop=false;
            }
        });

    }

    /**
     * 将后台设置的置顶列表设置到融云
     */
    public void setRongTop(List<TopBean> topBeans) {

        // When local pins are already known, reconciliation runs first, then every backend entry
        // is pinned in the SDK below.
        if (topConversations != null && topConversations.size() > 0)
            syncTop();

        // Each entry gets its own SDK call, and each success reloads the list; three backend pins
        // can cause three getMessageList calls.
        for (int i = 0; i < topBeans.size(); i++) {
            RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.setValue(topBeans.get(i).getChatType()), topBeans.get(i).getTid(), true, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // Reloading is skipped while the history-loading view is visible or
                    // MyApplication.load_history is set.
                    if (aBoolean && !getView().getLoadHistoryVisible() && !MyApplication.load_history) {
                        getMessageList();
                        getView().getUnReadCount();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    //设置自定义的置顶
    public void setTopConversations(String tId, int type, boolean isTop, boolean isLast) {
        // On success this reloads through getMessageList(boolean), which neither rebuilds
        // topConversations nor calls syncTop, so a reconciliation step cannot start another
        // reconciliation.
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.setValue(type), tId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    getMessageList(isTop);
                    getView().getUnReadCount();
                } else {
                    ToastUtils.showText(getContext(), getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showText(getContext(), getContext().getString(R.string.net_error));
            }
        });
    }

    public void setTopList(List<TopBean> topBeans, final Conversation conversation) {

        // The full pin list is saved to the backend first; the SDK pin changes only if that save
        // succeeds, so a failed save leaves the SDK state as it was and shows the error code.
        messageModel.setTopList(topBeans, new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.e("getList+++++1111a");
                // The new SDK state is the opposite of the conversation's current isTop flag,
                // matching the change setTopTalk made to the shared list.
                RongIMClient.getInstance().setConversationToTop(conversation.getConversationType(), conversation.getTargetId(), !conversation.isTop(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            LogUtils.e("getList+++++a");
                            getMessageList();
                            getView().getUnReadCount();
                        } else {
                            ToastUtils.showText(getContext(), getContext().getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showText(getContext(), getContext().getString(R.string.net_error));
                    }
                });
            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
            }
        });
    }

    /*长按会话时的菜单选项*/
    public void showMessageDialog(int position) {
        // The first menu label depends on the current pin state: the cancel-pin text for a pinned
        // conversation, the pin text otherwise.
        String strTop = "";
        Conversation c = mAdapter.getData().get(position);
        if (c.isTop()) {
            strTop = getContext().getResources().getString(R.string.context_cancel_fixtop);

        } else {
            strTop = getContext().getResources().getString(R.string.context_contact_fixtop);

        }
        List<String> contextData = new ArrayList<>();
        contextData.add(strTop);
        contextData.add(getContext().getResources().getString(R.string.context_contact_delete));
    }

    //消息免打扰选项
    public void setNoDisturb(TopBean topBean) {
        // A true notify type from the bean maps to DO_NOT_DISTURB and false maps to NOTIFY; on
        // success the list reloads to show the new state, and errors are ignored.
        iSingleChatSettingModel.setConversationNotificationStatus(Conversation.ConversationType
                .setValue(topBean.getChatType()), topBean.getTid(), topBean.getNotifyType() ?
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                getMessageList();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //设置置顶
    public void setTopTalk(Conversation conversation) {
        // Toggles the pin: a pinned conversation has its target id looked up in the shared backend
        // list and removed, while an unpinned one is appended as a new TopBean with its target id
        // and type value. setTopList then saves the whole list.
        if (conversation.isTop()) {
            if (MyApplication.topBeans.size() > 0) {
                for (int i = 0; i < MyApplication.topBeans.size(); i++) {
                    if (conversation.getTargetId().equals(MyApplication.topBeans.get(i).getTid())) {
                        MyApplication.topBeans.remove(i);
                    }
                }
            }
        } else {
            MyApplication.topBeans.add(new TopBean(conversation.getTargetId(),conversation.getConversationType().getValue()));
        }
        setTopList(MyApplication.topBeans, conversation);
    }

    //获取不再提示消息的通知状态
    public void getNotificationQuietHours() {
        // Uses a raw listener whose two-argument onSuccess carries the quiet-hours values; the
        // one-argument onSuccess and any failure are ignored.
        iNoDisturbingModel.getNotificationQuietHours(new OnResponseListener() {
            @Override
            public void onSuccess(String s, int i) {
                super.onSuccess(s, i);
                // The values are passed to MessageNotificationManager first, so the
                // getNotifyStatus call that follows reads the updated quiet-time state.
                MessageNotificationManager.getInstance().setNotificationQuietHours(s, i);
                getNotifyStatus();
                // An empty first value clears the alarm; any other value sets it up through
                // initAlarm.
                if (TextUtils.isEmpty(s)) {
                    alarmUtils.cleanAlarm();
                } else {
                    alarmUtils.initAlarm();
                }
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * 删除置顶列表
     *
     * @param targetId
     */
    public void removeTopList(String targetId) {
        // Only the local mirror of backend pins changes; nothing is sent to the backend here.
        if (MyApplication.topBeans != null && MyApplication.topBeans.size() > 0) {
            // The loop walks backwards so that removing index i does not shift entries that have
            // not been checked yet, which means every entry with this target id is removed.
            for (int i = MyApplication.topBeans.size() - 1; i >= 0; i--) {
                if (MyApplication.topBeans.get(i).getTid().equals(targetId)) {
                    MyApplication.topBeans.remove(i);
                }
            }
        }
    }

    //删除会话
    public void deleteTalk(Message message) {
        // The conversation is dropped from the shared pin list before its local messages and the
        // conversation itself are removed.
        removeTopList(message.getTargetId());
        RongIMClient.getInstance().deleteMessages(message.getConversationType(), message.getTargetId(), null);
        RongIMClient.getInstance().removeConversation(message.getConversationType(), message.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The list reloads only when removal succeeded and history is not loading.
                if (!MyApplication.load_history) {
                    if (aBoolean) {
                        getMessageList();
                        getView().getUnReadCount();
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void deleteTalk(Conversation conversation, int position) {
        // Unlike the Message overload, this also asks the server to clean remote history and
        // leaves MyApplication.topBeans untouched.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversation.getConversationType(), conversation.getTargetId(), 0, null);
        RongIMClient.getInstance().deleteMessages(conversation.getConversationType(), conversation.getTargetId(), null);
        RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    LogUtils.e("getList+++++3");
                    // The row is removed directly by position instead of reloading, so position
                    // must still point at the same row when the callback arrives; an emptied list
                    // hides the chat view.
                    mAdapter.remove(position);
                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                        getView().setChatViewVisible(false);
                    }
                    getView().getUnReadCount();
                } else {
                    ToastUtils.showText(getContext(), getContext().getString(R.string.net_error));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showText(getContext(), getContext().getString(R.string.net_error));
            }
        });

    }

    /**
     * 弹窗提示用户
     */
    public void showClearNotifyDialog() {
        // The first listener, the cancel button, does nothing; only the confirm listener goes on
        // to remove quiet hours.
        DialogUtils.showDialogNew(getContext(), getContext().getString(R.string.miandarao), getContext().getString(R.string.alert_cancel),
                getContext().getString(R.string.sure), getContext().getResources().getColor(R.color.c_ffff0000), getContext().getResources().getColor(R.color.black), 0, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        removeNotificationQuietHours();
                    }
                });
    }

    /**
     * 删除免打扰
     */
    public void removeNotificationQuietHours() {
        // Only a successful removal turns off the view indicator, cancels the alarm and clears the
        // quiet hours in MessageNotificationManager; a failure changes none of the three.
        iNoDisturbingModel.removeNotificationQuietHours(new OnResponseListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().setNotdisturbStatus(false);
                alarmUtils.cleanAlarm();
                MessageNotificationManager.getInstance().clearNotificationQuietHours();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * 离线缓存中没有当前用户的头像时，调用获取用户头像地址接口，将头像地址保存到离线缓存
     */
    public void getIcon() {
        // The request is made only when the icon cache has no entry for the current user, and the
        // current user id is passed as both arguments.
        if (iconHelper.find(Constants.getUserId(getContext())) == null) {
            iIconModel.getIcon(Constants.getUserId(getContext()),Constants.getUserId(getContext()), new OnResponseListener<IconInfoBean>() {
                @Override
                public void onSuccess(IconInfoBean iconInfoBean) {
                    // The save result is not checked, so a failed save shows up only as another
                    // request on the next call.
                    iconHelper.save(iconInfoBean, new ISaveListener() {
                        @Override
                        public void onSave(boolean isSave) {

                        }
                    });
                }

                @Override
                public void onFailed(String code, String message) {

                }
            });
        }
    }

    public void connectRongIM(final LoginInfoBean bean) {
        LogUtils.e("connectToken====" + !TextUtils.isEmpty(Constants.getRyToken(getContext())));
        LogUtils.e("connectToken====bean" + (bean == null ? null : bean.getUsername()));
        // bean is checked for null here and otherwise only logged; the stored token is what the
        // connection uses.
        if (bean != null && !TextUtils.isEmpty(Constants.getRyToken(getContext()))) {
            RongIMClient.connect(Constants.getRyToken(getContext()), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // An incorrect token still loads conversations, using whatever the SDK
                            // returns without a connection.
                            LogUtils.e("getList+++++4");
                            //设置置顶列表
                            getMessageList();
                        }

                        @Override
                        public void onSuccess(String s) {
                            //设置置顶列表
                            LogUtils.e("getList+++++5");
                            Constants.CURRENT_CONNECTION_STATUS = RongIMClient.getInstance().getCurrentConnectionStatus();
                            if (!MyApplication.load_history) {
                                getView().getUnReadCount();
                            }
                            getNotificationQuietHours();
                            getMessageList();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            LogUtils.e("connectToken====onError" + e);
                            LogUtils.e("getList+++++6");
                            //设置置顶列表
                            getMessageList();
                            // On a connection error the list still loads, and the no-disturb
                            // indicator is set from the quiet-time state already held by the
                            // manager.
                            getNotifyStatus();
                        }
                    }
            );

        }
    }

    /**
     * 同步本地与后台的置顶列表
     */
    public void syncTop() {
        // Example: backend tids [A, B] and local pins [B, C] lead to unpinning C and pinning A
        // with the chat type of topBeans entry 0. tids is built in the same order as topBeans, so
        // index i in the second loop matches the right bean.
        if (isLoadTop) {
            List<String> tids = new ArrayList<>();//从平台获取的后台自己设置的置顶列表
            if (MyApplication.topBeans.size() > 0 && topConversations.size() > 0) {
                for (int i = 0; i < MyApplication.topBeans.size(); i++) {
                    tids.add(MyApplication.topBeans.get(i).getTid());
                }

                //本地置顶列表有,后台置顶列表没有的,取消本地置顶
                for (int i = 0; i < topConversations.size(); i++) {
                    if (!(tids.contains(topConversations.get(i).getTargetId())))
                        setTopConversations(topConversations.get(i).getTargetId(), topConversations.get(i).getConversationType().getValue(), false, i == topConversations.size());
                }
                //后台置顶列表有,本地置顶列表没有的,设置本地置顶
                for (int i = 0; i < tids.size(); i++) {
                    if (!containsTarget(topConversations, tids.get(i))) {
                        setTopConversations(tids.get(i), MyApplication.topBeans.get(i).getChatType(), true, i == tids.size());
                    }
                }
            } else if (topConversations.size() > 0) {
                //后台置顶列表为0,本地置顶列表>0,那么取消所有
                for (int i = 0; i < topConversations.size(); i++) {
                    setTopConversations(topConversations.get(i).getTargetId(), topConversations.get(i).getConversationType().getValue(), false, i == topConversations.size());
                }
            } else if (MyApplication.topBeans.size() > 0) {
                //本地置顶列表为0,后台置顶列表>0,那么全部设置
                for (int i = 0; i < MyApplication.topBeans.size(); i++) {
                    setTopConversations(MyApplication.topBeans.get(i).getTid(), MyApplication.topBeans.get(i).getChatType(), true, i == MyApplication.topBeans.size());
                }
            }
        } else {
            // Fetches with isSync true, which calls back into syncTop once isLoadTop is set; if
            // the fetch fails, syncTop is not called again.
            getTopList(true);
        }

    }

    /**
     * A linear scan by target id; a null tid never matches.
     */
    private boolean containsTarget(List<Conversation> list, String tid) {
        for (Conversation c : list) {
            if (tid != null && tid.equals(c.getTargetId())) return true;
        }
        return false;
    }

    /**
     * 设置置顶会话回调后刷新会话列表
     */
    public void getMessageList(boolean isTop) {

        // Shows the list only for a non-empty result outside history loading, and then checks for
        // group types missing from the cache. The isTop argument is not read, and topConversations
        // stays as it was.
        messageModel.getConversationList(new OnResponseListener<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0 && !MyApplication.load_history) {
                    getView().setChatViewVisible(true);
                    //获取会话列表成功
                    mAdapter.setNewData(conversations);
                    updateGroupType(conversations);
                } else {
                    if (!MyApplication.load_history)
                        getView().setChatViewVisible(false);
                }
                // The view is given the adapter after every successful load, even when the list is
                // empty.
                getView().getUnredPositonList(mAdapter);
            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
            }
        });
    }

    /**
     * 获取会话列表
     */
    public void getMessageList() {
        messageModel.getConversationList(new OnResponseListener<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Adapter data is replaced before any check, even with a null or empty result and
                // during history loading.
                mAdapter.setNewData(conversations);
                if (conversations != null && conversations.size() > 0) {
                    if (!MyApplication.load_history) {
                        //获取会话列表成功
                        topConversations.clear();
                        //新增或者刷新会话的时候更新本地置顶数据用来比对是会话否选中
                        for (int i = 0; i < conversations.size(); i++) {
                            if (conversations.get(i).isTop()) {
                                topConversations.add(conversations.get(i));
                            } else {
                                break;
                            }
                        }
                        // Reconciliation runs after every full reload outside history loading; its
                        // own SDK calls reload through the boolean overload, so this method is not
                        // re-entered by them.
                        syncTop();
                        getView().setChatViewVisible(true);
                    }
                } else {
                    if (!MyApplication.load_history)
                        getView().setChatViewVisible(false);
                    else {
                      // During history loading, the loading view appears only if the adapter holds
                      // no rows.
                      if(mAdapter.getData()==null||mAdapter.getData().size()<=0) getView().setLoadHistoryView();
                    }
                }
                getView().getUnredPositonList(mAdapter);
            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
            }
        });
    }

    /**
     * 根据没有的房间号去获取房间类型
     *
     * @param mtIds
     */
    public void getRoomType(List<String> mtIds) {
        // Success only redraws the adapter so rows can show the newly fetched types; failures are
        // ignored.
        messageModel.getGroupType(mtIds, new OnResponseListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * 获取离线缓存中还没有房间类型的群组的类型
     *
     * @param mConversationList
     */
    public void updateGroupType(List<Conversation> mConversationList) {
        // Only GROUP conversations with no cached room type are collected, and no request is sent
        // when none are missing.
        GroupRoomTypeHelper groupRoomTypeHelper = GroupRoomTypeHelper.getInstance(getContext());
        List<String> mtIds = new ArrayList<>();//群组
        groupRoomTypeHelper.findGroupTypeAll("");
        for (Conversation conversation : mConversationList) {
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                if (groupRoomTypeHelper.findGroupType(conversation.getTargetId()) == null)
                    mtIds.add(conversation.getTargetId());
            }
        }
        if (mtIds.size() > 0) {
            getRoomType(mtIds);
        }
    }

    /**
     * 点击跳转群组或者聊天室
     *
     * @param conversation
     */
    public void jumpChatRoom(Conversation conversation) {

        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // The display name comes from the local room cache; a missing room or empty name
            // becomes the fixed string "111".
            String disName = roomHelper.find(conversation.getTargetId()) == null ? "" : roomHelper.find(conversation.getTargetId()).getRoomName();
            if(!TextUtils.isEmpty(shopInfo)){
                JumpActivityUtils.getInstance(getContext()).jumpSingleChatActivity(conversation.getTargetId(), TextUtils.isEmpty(disName) ? "111" : disName,shopInfo);
                // Clearing shopInfo after one use makes later private chats open with the
                // two-argument jump.
                shopInfo=null;
            }else{
                JumpActivityUtils.getInstance(getContext()).jumpSingleChatActivity(conversation.getTargetId(), TextUtils.isEmpty(disName) ? "111" : disName);
            }
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            //群组从本地获取房间名
            String disName = roomHelper.find(conversation.getTargetId()) == null ? "" : roomHelper.find(conversation.getTargetId()).getRoomName();
            // The group screen gets the cached name, which may be empty, whether the user was
            // mentioned (count above zero), and the unread count. Conversation types other than
            // private and group are ignored.
            JumpActivityUtils.getInstance(getContext()).jumpGroupChatActivity(conversation.getTargetId(), disName, conversation.getMentionedCount() > 0, conversation.getUnreadMessageCount());
        }
    }

    public void getNotifyStatus() {
        // Reads the state held by MessageNotificationManager, so it reflects the last set or clear
        // of quiet hours rather than asking the server.
        getView().setNotdisturbStatus(MessageNotificationManager.getInstance().isInQuietTime());
    }

    /**
     * 获取推送消息是否显示消息详内容状态
     */
    public void getPushContentShowStatus() {
        messageModel.getPushContentShowStatus(new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Stored under "notice_detail_status"; if the request fails, true is stored
                // instead, so message details stay shown.
                SharedPreferencesUtils.getInstance(getContext()).put("notice_detail_status", aBoolean);
            }

            @Override
            public void onFailed(String code, String message) {
                SharedPreferencesUtils.getInstance(getContext()).put("notice_detail_status", true);
            }
        });
    }

}

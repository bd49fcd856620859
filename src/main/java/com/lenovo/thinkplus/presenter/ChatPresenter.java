/*
 * Drives the chat screen for one private or group conversation and sits between an IChatView and
 * the RongIM client plus the app's models. init builds the ChatAdapter and layout manager, loads
 * the first history page, and wires the click and long-click handlers on message rows; nearly
 * every other method reads mAdapter or layoutManager, so init must run first. Each outgoing send
 * reports back through onAttachedMessage, onErrorMessage and sendSuccess, which keep one row per
 * message id. Incoming traffic arrives through addMessageData, updateMessage and replaceMessage.
 * Replies, multi-select, voice playback, read receipts, location sharing and draft saving all
 * share the same adapter state.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.RongYunWebActivity;
import com.lenovo.thinkplus.activity.message.location.LocationActivity;
import com.lenovo.thinkplus.activity.mofang.MofangActivity;
import com.lenovo.thinkplus.adapter.ChatAdapter;
import com.lenovo.thinkplus.adapter.ChatMultipleMenuAdapter;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.bean.PhotoPath;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.bean.ReplyContentBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.bean.ThinkPlusLittleAssistantBean;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RecallMessageHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IFaceGalleryModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.ISingleChatSettingModel;
import com.lenovo.thinkplus.model.LogModel;
import com.lenovo.thinkplus.model.UploadFIleModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.DisplayNameModelImpl;
import com.lenovo.thinkplus.model.impl.FaceGalleryModelImpl;
import com.lenovo.thinkplus.model.impl.IUploadFileModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.LogModelImpl;
import com.lenovo.thinkplus.model.impl.PictureListModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatSettingModelIml;
import com.lenovo.thinkplus.tool.CombTranspondUtils;
import com.lenovo.thinkplus.tool.IntentUtils;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.tool.LocationManager;
import com.lenovo.thinkplus.utils.AlertDialogUtils;
import com.lenovo.thinkplus.utils.BatchPhotoUtils;
import com.lenovo.thinkplus.utils.ClickUtil;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.utils.PhotoBitmapUtils;
import com.lenovo.thinkplus.utils.PhotoUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.SoundUtils;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IChatView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.ChatMorePopWindows;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.CustomShopShareMessage;
import com.lenovo.thinkplus.widget.CustomeCenterDialog;
import com.lenovo.thinkplus.widget.DialogTxtPrompt;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.NotifyMessage;
import com.lenovo.thinkplus.widget.RedPacketMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;
import com.lenovo.thinkplus.widget.ShowPromptDialog;
import com.lenovo.thinkplus.widget.message.ThinkPlusLittleAssistantMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Abstract base for the chat screens. Subclasses must supply getGroupInfo,
 * jumpGroupBulletinActivity, jumpGroupNoticeActivity and showVoipDialog. The presenter registers
 * itself as the listener of every ChatMorePopWindows it creates, so popup choices come back
 * through onChatMore and dismissPopupWindows.
 */
public abstract class ChatPresenter<V extends IChatView>
        extends BasePresenterImpl<V>
        implements ChatMorePopWindows.IChatMoreListener {

    /**
     * Row list for the conversation, oldest row first: history pages are inserted at index 0 and
     * new messages are appended. It is created in init, and almost every method below dereferences
     * it without checking.
     */
    protected ChatAdapter mAdapter;
    private ChatMultipleMenuAdapter mMultipleMenuAdapter;
    /**
     * Adapter positions of unlistened received voice clips, queued for back-to-back playback.
     * addUnPlayVoice fills it and playNext consumes it from the head.
     */
    private List<Integer> playItem = new ArrayList<>();
    /**
     * Image and short-video rows, in list order, collected by addImgItems so the batch viewer can
     * page through them.
     */
    private List<Message> imgItems = new ArrayList<>();
    /**
     * Message id of the first loaded row, used as the anchor when paging older local history. It
     * is -1 until getHistory or onRefresh sets it.
     */
    private int oldestMessageId = -1;
    /**
     * Unread count for this conversation. init seeds it from the view for groups, and
     * getUnreadCount overwrites it with the client's value once that arrives.
     */
    private int unread_count = 0;
    /**
     * Main-thread handler that paces batch file and image sends one item per second.
     */
    private Handler mHandler = new Handler();
    /**
     * Paths still waiting in a batch file send. sendNextFile removes the head after each send, so
     * the list passed in is emptied in place.
     */
    private List<String> mFileItems;
    /**
     * Normal icons of the three multi-select menu buttons, shown while nothing is selected. Their
     * index order matches multipleImgIdson.
     */
    private int[] multipleImgIds = new int[]{
            R.mipmap.icon_group_multi_send,
            R.mipmap.icon_group_multi_delete,
            R.mipmap.icon_chat_bottom_email
    };
    /**
     * Active icons shown once at least one row is selected. The menu click handler identifies a
     * button only by comparing its image id with this array, so a normal-icon menu can never
     * trigger an action.
     */
    private int[] multipleImgIdson = new int[]{
            R.mipmap.icon_group_multi_send_on,
            R.mipmap.icon_group_multi_delete_on,
            R.mipmap.icon_chat_bottom_email_on
    };

    /**
     * Row index where the unread block begins: loaded rows minus unread count, as computed in
     * getUnreadCount. scrollToTop jumps to it.
     */
    private int unreadPossion = 0;
    /**
     * Index of the first unread row that mentions the current user or everyone. The history
     * loaders set it, and scrollToAT, the highlight handler and the scroll listener read it.
     */
    private int atPossion = 0;
    /**
     * Live member count used in the room title when a rename notice has no users_count. When it is
     * 0, the count cached in RoomHelper is used instead.
     */
    private int groupCount = 0;
    /**
     * Message id of the reply row tapped last, or 0. Each tap toggles it, and only a tap that
     * resets it to 0 scrolls to the quoted message.
     */
    private int click_reply_item = 0;
    /**
     * Messages that arrived while the user was away from the bottom of the list. It is reset
     * whenever the list is sent to the bottom because of a new arrival.
     */
    private int newMSgCount = 0;
    /**
     * Ad type read from Constants in init. The value ad, in any letter case, gives the
     * multi-select menu three grid columns instead of two.
     */
    private String ad_type = "";
    /**
     * True right after a non-empty draft was restored. jumpMentionedActivity uses it to skip the
     * mention picker once, when a restored draft ends in @.
     */
    private boolean isDaraf = false;
    /**
     * Uid to jump to after the first history load, read from the view in init. When it is empty,
     * the list goes to the bottom instead.
     */
    private String messageId;
    /**
     * When positive, init loads history around this time with getChatHistoryMessages instead of
     * the normal entry page.
     */
    private Long sentTime;
    /**
     * Message id of the voice clip that is playing, or -1 once playback ends or is stopped.
     * reCallMessage stops the player only when the recalled message has this id.
     */
    private int msgPlayId = 0;
    /**
     * Remaining items of a batch image or video send. sendNextImage consumes it from the head, one
     * item per second.
     */
    private List<PictureBrowsingBean> mImgItems;
    /**
     * Recent gallery pictures from getLastImg. Element 0 backs the quick-send thumbnail,
     * sendImageBean and getShotImgUrl.
     */
    private List<PictureBrowsingBean> list;
    /**
     * Participants of the active real-time location session, read in init to label the sharing
     * bar.
     */
    private List<String> shareUserList;
    //添加悬浮PopupWindow
    private ChatMorePopWindows morePopWindows;
    private LoginInfoBean loginInfoBean;
    /**
     * Uid of the message being replied to. A non-empty value makes sendTxt build a ReplyMessage
     * from replayBean. It is cleared after that send and when multi-select starts.
     */
    private String replay_message_id;
    //回复消息体
    private Message replayBean;

    /**
     * Crop output size in pixels, passed to PhotoUtils.cropImageUri together with a 1:1 aspect
     * ratio.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;
    /**
     * Camera capture source. sendImage() reads originFile and cropImage() reads originUri, so each
     * must be set before the matching call.
     */
    private File originFile;
    private Uri originUri;

    /**
     * Briefly highlights a row after a jump. what 0 (from scrollToAT) targets the item root of row
     * atPossion; what 1 (from scrollToReply) targets the ll_parent view of the row index in
     * msg.obj. The tint is cleared after 1000 ms, and then the view's getBack is called. A row
     * whose view is not bound returns null from getViewByPosition and gets no highlight.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            int color = getContext().getResources().getColor(R.color.c_60d8d8d8);
            View viewByPosition = null;
            if (msg.what == 0) {
                viewByPosition = mAdapter.getViewByPosition(atPossion, R.id.item_root_view);
                color = getContext().getResources().getColor(R.color.c_60d8d8d8);
            } else if (msg.what == 1) {
                viewByPosition = mAdapter.getViewByPosition((int) msg.obj, R.id.ll_parent);
                color = getContext().getResources().getColor(R.color.c_60d8d8d8);
            }

            if (viewByPosition != null) {
                viewByPosition.setBackgroundColor(color);
                final View finalI = viewByPosition;
                viewByPosition.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalI.setBackgroundResource(0);
                        getView().getBack();
                    }
                }, 1000);
            }
        }
    };
    //播放停止的动画
    private ImageView iv_voice = null;
    /**
     * Seek bar of the row that is playing, paired with iv_voice above. setIvVoiceIcon toggles the
     * icon and resets the bar, and myThread writes the playback position into the bar.
     */
    private SeekBar sb_voice = null;
    /**
     * Position last started by playVoice. Tapping that position again while audio plays stops
     * playback instead of restarting it. -1 means nothing is playing.
     */
    private int playOldPosition = -1;
    private boolean anonymous = false;
    /**
     * Conversation operations (history, send, delete, drafts, receipts, translation) all go
     * through this model. It is protected so subclasses can reach it.
     */
    protected IChatModel chatModel;
    private final ISingleChatSettingModel iSingleChatSettingModel;
    private final LogModel logModel;
    private final IconHelper iconHelper;
    private final IIconModel iIconModel;
    private final RoomHelper roomHelper;
    private final DisplayNameModelImpl iDisNameModel;
    private final IFaceGalleryModel iFaceGalleryModel;
    private UploadFIleModel uploadFIleModel;

    /**
     * Builds every model and helper from the context up front. The adapter, layout manager and
     * login info are only created later, in init.
     */
    public ChatPresenter(Context context) {
        super(context);
        chatModel = new ChatModelImpl(getContext());
        logModel = new LogModelImpl(context);
        iSingleChatSettingModel = new SingleChatSettingModelIml(getContext());
        iconHelper = IconHelper.getInstance(context);
        iIconModel = new IconModelImpl(context);
        roomHelper = RoomHelper.getInstance(context);
        iDisNameModel = new DisplayNameModelImpl(MyApplication.getContext());
        iFaceGalleryModel = new FaceGalleryModelImpl(getContext());
        uploadFIleModel = new IUploadFileModelImpl(getContext());
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the room icon only when the network is up and IconHelper has no cached entry for
     * this room. On success the whole list is redrawn so the rows pick up the icon; a failure is
     * ignored.
     */
    private void getIcon() {
        if (!NetUtils.isNetworkAvailable(getContext())) {
            return;
        }
        if (IconHelper.getInstance(getContext()).find(getView().getRoomId()) == null) {
            iIconModel.getIcon(Constants.getLenovoId(getContext()), getView().getRoomId(), new OnResponseListener<IconInfoBean>() {
                @Override
                public void onSuccess(IconInfoBean result) {
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String code, String msg) {

                }
            });
        }
    }

    public void setNewMSgCount(int newMSgCount) {
        this.newMSgCount = newMSgCount;
    }

    public void init() {
        // Must run once the view can report its room id, conversation type and intent extras. The
        // adapter and layoutManager are created before any history request, because the history
        // callbacks fill mAdapter and scroll through layoutManager.
        loginInfoBean = Constants.getUserInfo(getContext());
        ad_type = Constants.getAdType(getContext());
        getView().setRoomName(getView().getIntentRoomName());
        mAdapter = new ChatAdapter(null);
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(mAdapter, layoutManager);
        // A display name is fetched when the title is empty (private chats only) or when it equals
        // the raw room id (private or group). Otherwise the name passed in is kept.
        if (getView().getRoomName() == null||TextUtils.isEmpty(getView().getRoomName())) {
            if (getView().getConversationType() == Conversation.ConversationType.PRIVATE) {
                getDisName("lenovoId", getView().getRoomId());
            }
        } else {
            if (getView().getRoomName().equals(getView().getRoomId())) {
                if (getView().getConversationType() == Conversation.ConversationType.PRIVATE) {
                    getDisName("lenovoId", getView().getRoomId());
                } else if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                    getDisName("groupId", getView().getRoomId());
                }
            }
        }
        MyApplication.tardId = getView().getRoomId();
        // Forwarding entry: the message contents handed over through IntentUtils are sent after a
        // 10 ms main-thread timer. Each is re-stamped with the current user's id and English name
        // before send.
        if (getView().getTranspond()) {
            final List<MessageContent> messageContents = (List<MessageContent>) IntentUtils.getObj();
            Observable.timer(10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onCompleted() {
                            for (int i = 0; i < messageContents.size(); i++) {
                                messageContents.get(i)
                                        .setUserInfo(new UserInfo(Constants.getUserId(getContext()),
                                                Constants.getUserNameEn(getContext()), null));
                                send(messageContents.get(i));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });


        }
        // A non-empty URL extra means a link card should be posted. After 10 ms, a
        // RichContentMessage is built from the title, content and URL with an empty image. It is
        // tagged with a SendInfoBean holding the room name and api type, then sent.
        if (!TextUtils.isEmpty(getView().getUrl())) {
            LogUtils.e("----日程消息"
                    + getView().getContent() + getView().getUrlTitle()
                    + getView().getUrl() + getView().getApiType());
            Observable.timer(10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onCompleted() {
                            RichContentMessage richContentMessage = RichContentMessage.obtain(getView()
                                    .getUrlTitle(), getView()
                                    .getContent(), "", getView().getUrl());
                            richContentMessage.setExtra(JsonUtils.toJson(new SendInfoBean(getView().getRoomName(),
                                    getView().getApiType())).toString());
                            send(richContentMessage);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
        // When the real-time location state for this conversation is not idle, the sharing bar is
        // shown. With exactly one participant, the bar shows that user's room name from
        // RoomHelper, or the raw id when none is cached; otherwise its text is empty.
        if (RongIMClient.getInstance()
                .getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                != RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE) {

            shareUserList = RongIMClient.getInstance()
                    .getRealTimeLocationParticipants(getView().getConversationType(), getView().getRoomId());
            if (shareUserList != null && shareUserList.size() == 1) {
                RoomBean bean = RoomHelper.getInstance(getContext()).find(shareUserList.get(0));
                getView().setLocationText(bean != null ? bean.getRoomName() : shareUserList.get(0));

            } else {
                getView().setLocationText("");

            }

            getView().setLocationVisible(true);

        }
        getIcon();
        // Saved recall texts are cleared through RecallMessageHelper each time the screen
        // initialises.
        RecallMessageHelper.getInstance(getContext()).deteleRecallMessage();
        // A tap on a row outside its child views closes panels and the keyboard, and hides the
        // recent-photo thumbnail.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideAllLayout();
                getView().setImageVisible(false);
            }
        });

        //消息点击事件、重发按钮
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Taps on row children are dispatched by view id. For fl_menu and tv_content, the
            // runtime type of the message content picks the viewer; content types not listed do
            // nothing.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Message bean = mAdapter.getItem(position);
                MessageContent content;

                switch (view.getId()) {
                    case R.id.fl_menu:
                    case R.id.tv_content:
                        content = bean.getContent();
                        if (content instanceof CustomEmojiMessage) {
                            CustomEmojiMessage contentTemp = (CustomEmojiMessage) content;
                            JumpActivityUtils.getInstance(getContext()).jumpFaceShowActivity(contentTemp.getContent());
                        } else if (content instanceof VoiceMessage) {
                            //自己的设置语音播放监听
                            addUnPlayVoice(position);
                            // addUnPlayVoice has already queued this clip and every later
                            // unlistened received clip, so playNext can continue through them when
                            // this one ends.
                            playVoice(position);
                        } else if (content instanceof CustomShopShareMessage) {
                            CustomShopShareMessage contentTem = (CustomShopShareMessage) content;
                            getContext().startActivity(new Intent(getContext(), RongYunWebActivity.class).putExtra("url", contentTem.getMobileProductUrl()));
                        } else if (content instanceof RedPacketMessage) {
                            //红包消息在此不做处理
                        } else if (content instanceof ImageMessage || content instanceof SightMessage) {
                            // imgItems is rebuilt from every loaded row, so the batch viewer opens
                            // at the tapped message and can page through all images and short
                            // videos in list order.
                            addImgItems();
                            hideAllLayout();
                            int total = 0;
                            if (content instanceof SightMessage) {
                                total = ((SightMessage) content).getDuration();
                            }
                            List<BatchPhotoOne> list = BatchPhotoUtils.getList(imgItems, getContext());
                            JumpActivityUtils.getInstance(getContext()).jumpBatchPictureShowActivity(
                                    list, mAdapter.getItem(position), true, (content instanceof SightMessage));
                        } else if (content instanceof RichContentMessage) {
                            RichContentMessage rcMessage = (RichContentMessage) content;
                            // The extra is SendInfoBean JSON, and its api_type picks the target:
                            // group_notice opens the bulletin, gpCard the group settings, url the
                            // in-app web page, and calendar only logs. pnCard or an empty type
                            // does nothing beyond closing the panels.
                            if (!TextUtils.isEmpty(rcMessage.getExtra())) {
                                SendInfoBean sendInfoBean = JsonUtils.getBaseBean(rcMessage.getExtra(), SendInfoBean.class);
                                if (!TextUtils.isEmpty(sendInfoBean.getApi_type())) {
                                    if (!"pnCard".equals(sendInfoBean.getApi_type())) {
                                        if ("group_notice".equals(sendInfoBean.getApi_type())) {
                                            jumpGroupBulletinActivity(rcMessage.getUrl());
                                        } else if ("gpCard".equals(sendInfoBean.getApi_type())) {
                                            JumpActivityUtils.getInstance(getContext()).jumpGroupChatSettingActivity(
                                                    rcMessage.getUrl(), "", null);
                                        } else if ("url".equals(sendInfoBean.getApi_type())) {
                                            getContext().startActivity(new Intent(getContext(), RongYunWebActivity.class).putExtra("url", rcMessage.getUrl()));
                                        } else if ("calendar".equals(sendInfoBean.getApi_type())) {
                                            LogUtils.e("----日程--" + rcMessage.getUrl());
                                        }
                                    }
                                    hideAllLayout();
                                } else {
                                    hideAllLayout();
                                }

                            } else {
                                hideAllLayout();
                            }

                        } else if (content instanceof FileMessage) {
                            hideAllLayout();
                            // A file sent by the current user that still has a local path opens
                            // its detail page with an empty position string. Any other file passes
                            // its row position as text.
                            if (content.getUserInfo() != null
                                    && content.getUserInfo().getUserId().equals(Constants.getLenovoId(getContext()))
                                    && (((FileMessage) content).getLocalPath()) != null) {
                                JumpActivityUtils.getInstance(getContext()).jumpFileDetailActivity(bean, "");
                            } else {
                                JumpActivityUtils.getInstance(getContext()).jumpFileDetailActivity(bean, position + "");
                            }

                        } else if (content instanceof CombMessage) {
                            JumpActivityUtils.getInstance(getContext()).jumpCombDetailsActivity(content, bean.getSentTime());

                        } else if (content instanceof LocationMessage) {
                            JumpActivityUtils.getInstance(getContext()).jumpShowLocationActivity(bean);
                        } else if (content instanceof RealTimeLocationStartMessage) {
                            jumpShareLocation(false);
                        }
                        break;

                    case R.id.iv_message_error:
                        //重发消息
                        showReSendMessageDialog(position);
                        break;

                    case R.id.iv_message_cancel:
                        //取消正在上传的消息
                        cancelSendMessage(position);
                        break;

                    case R.id.tv_recallmessage_edit:
                        //重新编辑
                        String messageInfo = RecallMessageHelper.getInstance(getContext()).getRecallMessage(bean.getMessageId());
                        // Restores the text saved by reCallMessage into the input. The cursor
                        // moves to the end only when the enter-key setting is off and the text
                        // does not end with a newline; then the keyboard opens and the panel
                        // closes.
                        if (messageInfo != null && !TextUtils.isEmpty(messageInfo)) {
                            getView().setEtContent(messageInfo);
                            if (!Constants.getEnterKey(getContext()) && !messageInfo.endsWith("\n")) {
                                getView().getEtContentView().setSelection(messageInfo.length());
                            }
                            showKeybord();
                            getView().setFlMenuContentVisible(false);
                        }

                        break;

                    // Toggles the row in the adapter's selection and swaps its tick icon in place.
                    // The bottom menu switches to the active icons as soon as one row is selected,
                    // and back to the normal icons when the selection empties.
                    case R.id.iv_msg_select:
                        //多选点击
                        if (mAdapter.getMultiple().contains(bean)) {
                            mAdapter.getMultiple().remove(bean);
                            ((ImageView) mAdapter.getViewByPosition(position, R.id.iv_msg_select)).setImageResource(R.mipmap.icon_image_normal);
                        } else {
                            mAdapter.getMultiple().add(bean);
                            ((ImageView) mAdapter.getViewByPosition(position, R.id.iv_msg_select)).setImageResource(R.mipmap.icon_image_active);
                        }
                        //更改底部菜单
                        if (mAdapter.getMultiple() == null || mAdapter.getMultiple().size() == 0) {
                            mMultipleMenuAdapter.setNewData(getMultipleMenu());
                        } else {
                            mMultipleMenuAdapter.setNewData(getMultipleMenu2());
                        }
                        break;

                    case R.id.iv_head:
                        hideAllLayout();
                        // Rows whose target id equals the literal compared here never open a
                        // person page.
                        if (!bean.getTargetId().equals("10168635779")) {
                            JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(bean.getSenderUserId(), bean.getObjectName());
                        }

                        break;

                    case R.id.tv_invite_kaoqin:
                        break;

                    case R.id.tv_invite_see_details:
                        if (bean.getTargetId().equals("10168635779")) {
                            // For rows from that same fixed target, the content is cast to the
                            // assistant message type and its JSON parsed. Only an ADDFRIEND item
                            // with ACCEPT status and a non-empty detail id opens a private chat,
                            // titled with the sender name.
                            ThinkPlusLittleAssistantBean thinkPlusLittleAssistantBean = JsonUtils.getBaseBean(((ThinkPlusLittleAssistantMessage) bean.getContent())
                                    .getContent(), ThinkPlusLittleAssistantBean.class);
                            if (!TextUtils.isEmpty(thinkPlusLittleAssistantBean.getType())) {
                                ThinkPlusLittleAssistantBean.TypeEnum typeEnum = ThinkPlusLittleAssistantBean.TypeEnum.getTypeEnum(thinkPlusLittleAssistantBean.getType());
                                switch (typeEnum) {
                                    case ADDFRIEND:
                                        ThinkPlusLittleAssistantBean.AppLystatusEnum appLystatusEnum = ThinkPlusLittleAssistantBean.AppLystatusEnum.getAppLystatusEnum(thinkPlusLittleAssistantBean.getApplyStatus());
                                        if (appLystatusEnum == ThinkPlusLittleAssistantBean.AppLystatusEnum.ACCEPT) {
                                            if (!TextUtils.isEmpty(thinkPlusLittleAssistantBean.getDetailId())) {
                                                JumpActivityUtils.getInstance(getContext()).jumpSingleChatActivity(thinkPlusLittleAssistantBean.getDetailId(), thinkPlusLittleAssistantBean.getSenderName());
                                            }
                                        }
                                        break;
                                    default:
                                }
                            }

                        }
                        break;

                    case R.id.tv_no_lync:
                        // Both answers remove the prompt row at this position and report the
                        // choice to isSendLync, which does nothing in this class.
                        mAdapter.remove(position);
                        isSendLync(false);
                        break;

                    case R.id.tv_yes_lync:
                        mAdapter.remove(position);
                        isSendLync(true);
                        break;

                    case R.id.ll_reply:
                        // Example with message id 42: the first tap sets the field to 42 and
                        // nothing scrolls; a second tap on the same row resets it to 0 and scrolls
                        // to the quoted message. The scroll also requires that ClickUtil does not
                        // flag the tap as a fast double click.
                        if (click_reply_item == bean.getMessageId()) {
                            click_reply_item = 0;
                        } else {
                            click_reply_item = bean.getMessageId();
                        }
                        if (!ClickUtil.isFastDoubleClick(R.id.ll_reply)) {
                            if (click_reply_item == 0) {
                                if (bean.getContent() instanceof ReplyMessage) {

                                    LogUtils.e("scroll----ll_reply");
                                    // The quoted message's JSON is read back into a
                                    // ReplyContentBean, and its messageUId is the target for
                                    // scrollReplyPosition.
                                    ReplyContentBean replyBean = JsonUtils.getBaseBean(((ReplyMessage) bean.getContent()).getReplyMessage(),ReplyContentBean.class);

                                    scrollReplyPosition(replyBean.getMessageUId());

                                }
                            }

                        }

                        break;

                    case R.id.tv_read_status:
                        // Only in groups does the read-status label open the list of members who
                        // received the message.
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            hideAllLayout();
                            if (bean != null) {
                                JumpActivityUtils.getInstance(getContext()).jumpMsgReceivePersonActivity(bean.getMessageId(), getView().getRoomId());
                            }
                        }

                        break;

                    default:
                }

            }
        });

        // A long-press on a message body shows the action popup. Only one popup exists at a time:
        // while morePopWindows is set, the press is consumed, and dismissPopupWindows clears the
        // field. In multi-select mode no popup appears, but the press is still consumed.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                Message bean = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_content:
                    case R.id.ll_reply:
                    case R.id.fl_menu:
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);

                        if (morePopWindows != null) {
                            return true;
                        }

                        if (!mAdapter.getIsMultiple()) {
                            morePopWindows = new ChatMorePopWindows(getContext(), bean);
                            morePopWindows.setChatMoreListener(ChatPresenter.this);

                            //获取键盘是否显示
                            if (getView().isSoftVisible()) {
                                // With the keyboard up, the popup normally sits one popup height
                                // above the view's top. If the popup is taller than that top, it
                                // is centred on the view instead and clamped. Example: popup
                                // height 300, view height 100, top 200 gives x = 200 - 100 = 100
                                // and y = 100, so the popup top is 100. With top 50, x = -50 and y
                                // becomes 50, so the popup top is 0.
                                int x = 0;
                                int y = morePopWindows.getHight();
                                if (morePopWindows.getHight() > location[1]) {
                                    x = location[1] - (morePopWindows.getHight() / 2 - view.getHeight() / 2);
                                    y = morePopWindows.getHight() / 2 - view.getHeight() / 2;
                                    if (x < 0) {
                                        y += x;
                                    }
                                }

                                // Horizontal placement: the view's centre minus a third of the
                                // popup width, plus 20. Example: left 100, width 200, popup width
                                // 300 gives 100 + 100 - 100 + 20 = 120.
                                morePopWindows.showAtLocation(view, Gravity.NO_GRAVITY,
                                        (location[0] + view.getWidth() / 2) - (morePopWindows.getWidth() / 3) + 20,
                                        location[1] - (y));
                            } else {
                                //上半屏显示在下方，下半屏显示在上方
                                if (location[1] < DisplayUtils.getScreenDispaly(getContext())[1] / 2) {
                                    // Example with a screen height of 2000: a view whose top is at
                                    // 800 is in the upper half, so the popup opens 10 px below the
                                    // view's bottom edge. At 1200, the popup ends at the view's
                                    // top.
                                    morePopWindows.showAtLocation(view, Gravity.NO_GRAVITY,
                                            (location[0] + view.getWidth() / 2) - (morePopWindows.getWidth() / 3) + 20,
                                            location[1] + view.getHeight() + 10);
                                } else {
                                    morePopWindows.showAtLocation(view, Gravity.NO_GRAVITY,
                                            (location[0] + view.getWidth() / 2) - (morePopWindows.getWidth() / 3) + 20,
                                            location[1] - (morePopWindows.getHight()));
                                }
                            }

                        }
                        return true;
                    case R.id.iv_head:
                        // Long-pressing an avatar in a group inserts an @mention of the sender and
                        // reopens the keyboard. This is skipped when the sender id is the
                        // CochatSport literal or the sender's name is the six-asterisk string. The
                        // name comes from the message's user info, or from RoomHelper, or is the
                        // raw sender id. Other cases fall through to default and return false.
                        if ("CochatSport".equals(bean.getSenderUserId())) {
                            return false;
                        }
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP
                                && (bean.getContent().getUserInfo() == null || !"******".equals(bean.getContent().getUserInfo().getName()))) {
                            String username;
                            if (bean.getContent().getUserInfo() == null) {
                                RoomBean find = RoomHelper.getInstance(getContext()).find(bean.getSenderUserId());
                                username = find != null ? find.getRoomName() : bean.getSenderUserId();
                            } else {
                                username = bean.getContent().getUserInfo().getName();
                            }
                            scrollStackBottom();
                            getView().setIvAudioOrKeybord(false);
                            getView().mentionSingle(username, bean.getSenderUserId(), false);
                            getView().setFlMenuContentVisible(false);

                            getView().getEtContentView().requestFocus();
                            // The keyboard opens 300 ms after focus is requested, and
                            // scrollStackBottom runs again then so the newest row stays in view.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceUtils.showKeyboard(getView().getEtContentView());
                                    scrollStackBottom();
                                }
                            }, 300);
                            return true;
                        }

                    default:
                        break;

                }

                return false;
            }
        });

        // Both values are read before history loads, because the history callbacks use messageId
        // to choose the scroll target and sentTime to choose the loader.
        messageId = getView().getMessageId();
        sentTime = getView().getSentTime();
        setMultipleMenu();
        //获取未读消息数量
        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
            // Only groups take the unread count from the view at this point; private chats keep 0
            // until getUnreadCount answers.
            unread_count = getView().getUnReadCount();
        }
        //如果存在sendTime就用sentTime,否则用oldestMessageId
        if (null != sentTime && sentTime > 0) {
            getChatHistoryMessages();
        } else {
            getEnterRoomHistoryMsg();
        }
        // The unread count, draft and emoji requests start after the history request, and their
        // callbacks return independently. So unreadPossion is computed from however many rows are
        // loaded when the count arrives.
        getUnreadCount();

        getDaraf();
        getEmojiTabs();
    }

    public void getChatHistoryMessages() {
        // Loads the messages around sentTime, passing the fixed arguments 2 and 10000 to the
        // model. It drops recall command messages, replaces the whole list, looks for an
        // unanswered @mention in the unread tail, then sends read receipts and scrolls.
        chatModel.getHistoryMessages(getView().getConversationType(),
                getView().getRoomId(), sentTime, 2, 10000, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messageList) {
                        if (messageList != null && messageList.size() > 0) {
                            // Iterating backwards lets elements be removed without shifting the
                            // indices still to be visited.
                            for (int i = messageList.size() - 1; i >= 0; i--) {
                                if (messageList.get(i).getContent() instanceof RecallCommandMessage) {
                                    messageList.remove(i);
                                }
                            }
                        }
                        mAdapter.setNewData(messageList);
                        if (messageList != null && messageList.size() > 0) {
                            // Example: with 30 rows and 5 unread, startIndex is 25 and the scan
                            // covers rows 24 to 29. With 40 unread, more than are loaded,
                            // startIndex stays 30 and only row 29 is checked.
                            int startIndex = messageList.size();
                            LogUtils.e("chatPresenter+unread_count====" + unread_count);
                            if (unread_count <= messageList.size()) {
                                startIndex = messageList.size() - unread_count;
                            }
                            if (startIndex > 0) {
                                LogUtils.e("chatPresenter+startIndex====" + startIndex);
                                if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                                    for (int i = startIndex - 1; i <= messageList.size() - 1; i++) {
                                        LogUtils.e("chatPresenter+atPossion====" + "atPossion");
                                        // A row counts when it is a received MyTextMessage whose
                                        // read receipt is unanswered, and whose mention info is
                                        // type ALL or lists the current user's id. Only the first
                                        // such row is kept, because of the break.
                                        if (messageList.get(i).getContent() instanceof MyTextMessage
                                                && messageList.get(i).getMessageDirection().equals(Message.MessageDirection.RECEIVE)
                                                && messageList.get(i).getReadReceiptInfo() != null
                                                && !messageList.get(i).getReadReceiptInfo().hasRespond()) {
                                            if (((MyTextMessage) messageList.get(i).getContent())
                                                    .getMentionedInfo() != null
                                                    && ((((MyTextMessage) messageList.get(i).getContent())
                                                    .getMentionedInfo().getType() != null
                                                    && ((MyTextMessage) messageList.get(i).getContent())
                                                    .getMentionedInfo().getType()
                                                    .equals(MentionedInfo.MentionedType.ALL))
                                                    || (((MyTextMessage) messageList.get(i).getContent())
                                                    .getMentionedInfo().getMentionedUserIdList() != null
                                                    && ((MyTextMessage) messageList.get(i)
                                                    .getContent()).getMentionedInfo().getMentionedUserIdList()
                                                    .contains(Constants.getLenovoId(getContext())))
                                            )) {
                                                //是否存在@ 如果存在tips提示
                                                atPossion = i;

                                                LogUtils.e("chatPresenter+atPossion====" + atPossion);

                                                // After 100 ms, the @ tip is shown only if that row
                                                // lies above the first visible row and the view's
                                                // getAt allows it.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (layoutManager.findFirstVisibleItemPosition() > atPossion && getView().getAt()) {
                                                            getView().setAtLayoutVisible(true);

                                                        }

                                                    }
                                                }, 100);
                                                break;
                                            }
                                        }
                                    }

                                }
                            }

                            // The newest row drives the private read receipt, and every loaded
                            // group message that asked for a receipt gets a response.
                            sendReadReceiptMessage(messageList.get(messageList.size() - 1));
                            sendReadReceiptResponse(messageList);
                        } else {
                            getView().setUnreadLayoutVisible(false);
                        }
                        getView().setRefreshing(false);

                        // A uid passed in through the intent wins over scrolling to the bottom.
                        if (!TextUtils.isEmpty(messageId)) {
                            scrollReplyPosition(messageId);
                        } else {
                            scrollStackBottom();
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        getView().setRefreshing(false);
                    }
                });
    }

    public void startSingleVedio(final int type) {
        // Needs network access. Once the audio, storage and camera permissions are granted, it
        // logs an event named after the entry point (3 chat, 2 nav, 1 menu; other types log
        // nothing) and sets the isMainOtherPeople preference.
        if (!isNetworkAvailable()) {
            return;
        }
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {


                if (type == 3) {
                    logModel.httpLogNews(getContext(), Constants.getLenovoId(getContext()), "android", "single_video_chat", "android", "single_video_chat", "", "");
                } else if (type == 2) {
                    logModel.httpLogNews(getContext(), Constants.getLenovoId(getContext()), "android", "single_video_nav", "android", "single_video_nav", "", "");
                } else if (type == 1) {
                    logModel.httpLogNews(getContext(), Constants.getLenovoId(getContext()), "android", "single_video_menu", "android", "single_video_menu", "", "");
                }

                SharedPreferencesUtils.getInstance(getContext()).put("isMainOtherPeople", true);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /**
     * 分享位置
     */
    private void shareRealTimeLocationTop(boolean isFont) {
        // Same state handling as shareRealTimeLocation, except that an incoming invitation swaps
        // the top bar to its confirm variant instead of opening the join dialog. From idle, a
        // session starts and the sharing page opens only when isFont is true; any active state
        // just reopens the page.
        if (RongIMClient.getInstance().getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE) {
            if (isFont) {
                RongIMClient.getInstance().startRealTimeLocation(getView().getConversationType(), getView().getRoomId());
                JumpActivityUtils.getInstance(getContext()).jumpShareLocationActivity(getView().getRoomId(),
                        getView().getConversationType() == Conversation.ConversationType.PRIVATE
                                ? "single" : "group");
            }

        } else if (RongIMClient.getInstance().getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_INCOMING) {
            getView().setLocationVisible(false);
            getView().setLocationSureVisible(true);
        } else {

            JumpActivityUtils.getInstance(getContext()).jumpShareLocationActivity(getView().getRoomId(),
                    getView().getConversationType() == Conversation.ConversationType.PRIVATE
                            ? "single" : "group");
        }

    }

    /**
     * 分享位置
     */
    private void shareRealTimeLocation(boolean isFont) {
        // From idle with isFont true, a session starts and the sharing page opens. From idle with
        // false (a tap on a location-start message), nothing happens. An incoming invitation asks
        // for confirmation through showJoinDialog, and any other state reopens the page.
        if (RongIMClient.getInstance().getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE) {
            if (isFont) {
                RongIMClient.getInstance().startRealTimeLocation(getView().getConversationType(), getView().getRoomId());
                JumpActivityUtils.getInstance(getContext()).jumpShareLocationActivity(getView().getRoomId(),
                        getView().getConversationType() == Conversation.ConversationType.PRIVATE
                                ? "single" : "group");
            }

        } else if (RongIMClient.getInstance().getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_INCOMING) {
            showJoinDialog();
        } else {
            JumpActivityUtils.getInstance(getContext()).jumpShareLocationActivity(getView().getRoomId(),
                    getView().getConversationType() == Conversation.ConversationType.PRIVATE
                            ? "single" : "group");
        }

    }

    public void getNoDisturb() {
        // Reads the notification status through the model and shows the do-not-disturb mark when
        // it is DO_NOT_DISTURB; errors are ignored.
        chatModel.getNoDisturb(getView().getConversationType(), getView().getRoomId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus noDisturb) {
                getView().showNoDisturb(noDisturb == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    //设置MULTIPLE菜单
    private void setMultipleMenu() {
        // Creates the multi-select bottom menu with the normal icons and installs its click
        // handler.
        mMultipleMenuAdapter = new ChatMultipleMenuAdapter(
                R.layout.item_chat_multiple,
                getMultipleMenu());

        getView().setMultipleMenuAdapter(mMultipleMenuAdapter,
                LayoutManagerUtils.getGridLayoutManager(getContext(), (!TextUtils.isEmpty(ad_type) && "ad".equals(ad_type.toLowerCase())) ? 3 : 2));

        mMultipleMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBean menuBean = mMultipleMenuAdapter.getItem(position);
                // Nothing happens while the selection is empty.
                if (mAdapter.getMultiple() == null || mAdapter.getMultiple().size() == 0) {

                    return;
                }

                // Forward is blocked with a prompt if any selected rich message has the api type
                // group_notice. Otherwise the forward dialog opens, which consumes the selection
                // through showTranspondDialog.
                if (menuBean.getImgId() == multipleImgIdson[0]) {

                    if (mAdapter.getMultiple() != null && mAdapter.getMultiple().size() > 0) {
                        for (Message message : mAdapter.getMultiple()) {
                            if (message.getContent() instanceof RichContentMessage) {
                                RichContentMessage rcMessage = (RichContentMessage) message.getContent();
                                if (!TextUtils.isEmpty(rcMessage.getExtra())) {
                                    SendInfoBean sendInfoBean = JsonUtils.getBaseBean(rcMessage.getExtra(), SendInfoBean.class);
                                    if (!TextUtils.isEmpty(sendInfoBean.getApi_type())) {
                                        if (sendInfoBean.getApi_type().equals("group_notice")) {
                                            new DialogTxtPrompt(getContext(), R.string.txt_cannot_send_notice).show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    showTranspondDialog();
                } else if (menuBean.getImgId() == multipleImgIdson[1]) {
                    multipleDelete();
                } else if (menuBean.getImgId() == multipleImgIdson[2]) {

                    // The third button accepts only TextMessage, MyTextMessage and ReplyMessage
                    // rows. The first row of any other type shows a prompt and returns, which
                    // leaves multi-select open.
                    if (mAdapter.getMultiple() != null && mAdapter.getMultiple().size() > 0) {
                        for (Message message : mAdapter.getMultiple()) {
                            if (!(message.getContent() instanceof TextMessage || message.getContent() instanceof MyTextMessage || message.getContent() instanceof ReplyMessage)) {
                                new DialogTxtPrompt(getContext(), R.string.txt_text_outside_no_send).show();
                                return;
                            }
                        }
                    }

                }
                // Reached by every button that passes its checks, including delete before its
                // confirmation sheet is answered, so the multi-select bars close at once.
                multipe(false);

            }
        });

    }

    public void getHistory() {
        // Paging for pull-to-refresh. With no rows, it asks the server for the latest page.
        // Otherwise it anchors on the first row's message id and reads older local messages, which
        // fall back to the server when the local store returns nothing.
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            //获取last
            getRemoteHistory();
        } else {
            oldestMessageId = mAdapter.getData().get(0).getMessageId();
            getRoomHistory();
        }

    }

    public void onResendItemClick(Message message) {
        // Resending is done as delete-then-send: the stored copy is deleted first, and the same
        // Message object is then sent again.
        deleteMessage(message);
    }

    public void deleteMessage(final Message message) {
        chatModel.deleteMessage(getView().getConversationType(), getView().getRoomId(), message, new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

                if (result) {
                    // The id is zeroed before sending again; showReSendMessageDialog has already
                    // removed the old row.
                    message.setMessageId(0);
                    if (message.getContent() instanceof ImageMessage) {

                        ImageMessage imageMessage = (ImageMessage) message.getContent();
                        // An image whose remote URI is missing or still starts with file is
                        // uploaded again through sendImage(Message); one with a remote URI is
                        // resent as is. Other media without a media URL go back through
                        // sendMediaMessage.
                        if (imageMessage.getRemoteUri() == null || (imageMessage.getRemoteUri() != null && imageMessage.getRemoteUri().toString().startsWith("file"))) {
                            sendImage(message, imageMessage.isFull());
                        } else {
                            send(message);
                        }

                    } else if (message.getContent() instanceof MediaMessageContent) {
                        MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
                        if (mediaMessageContent.getMediaUrl() != null) {
                            send(message);
                        } else {
                            sendMediaMessage(message);
                        }

                    } else {
                        send(message);
                    }

                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
            }
        });
    }

    public void showReSendMessageDialog(final int position) {

        // Confirm removes the row at position and passes that message to onResendItemClick. The
        // position is read when Confirm is tapped, so it must still point at the same row then.
        DialogUtils.showDialogNew(getContext(),
                getContext().getString(R.string.txt_resendmsg),
                getContext().getString(R.string.txt_cancel),
                getContext().getString(R.string.txt_sure),
                0, 0, 0,
                new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        Message message = mAdapter.getItem(position);
                        mAdapter.remove(position);
                        onResendItemClick(message);
                    }
                });
    }


    public void getEnterRoomHistoryMsg() {

        // Loads the entry page, passing the fixed size 70 to the model. It then runs the same
        // recall filtering, @-mention scan, read-receipt and scroll steps as
        // getChatHistoryMessages.
        chatModel.getEnterRoomHistoryMsg(getView().getConversationType(), getView().getRoomId(), 70, new OnResponseListener<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messageList) {

                if (messageList != null && messageList.size() > 0) {
                    for (int i = messageList.size() - 1; i >= 0; i--) {
                        if (messageList.get(i).getContent() instanceof RecallCommandMessage) {
                            messageList.remove(i);
                        }
                    }
                }
                mAdapter.setNewData(messageList);
                if (messageList != null && messageList.size() > 0) {
                    int startIndex = messageList.size();
                    LogUtils.e("chatPresenter+unread_count====" + unread_count);
                    if (unread_count <= messageList.size()) {
                        startIndex = messageList.size() - unread_count;
                    }
                    if (startIndex > 0) {
                        LogUtils.e("chatPresenter+startIndex====" + startIndex);
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            for (int i = startIndex - 1; i <= messageList.size() - 1; i++) {
                                LogUtils.e("chatPresenter+atPossion====" + "atPossion");
                                if (messageList.get(i).getContent() instanceof MyTextMessage
                                        && messageList.get(i).getMessageDirection().equals(Message.MessageDirection.RECEIVE)
                                        && messageList.get(i).getReadReceiptInfo() != null
                                        && !messageList.get(i).getReadReceiptInfo().hasRespond()) {
                                    if (((MyTextMessage) messageList.get(i).getContent())
                                            .getMentionedInfo() != null
                                            && ((((MyTextMessage) messageList.get(i).getContent())
                                            .getMentionedInfo().getType() != null
                                            && ((MyTextMessage) messageList.get(i).getContent())
                                            .getMentionedInfo().getType()
                                            .equals(MentionedInfo.MentionedType.ALL))
                                            || (((MyTextMessage) messageList.get(i).getContent())
                                            .getMentionedInfo().getMentionedUserIdList() != null
                                            && ((MyTextMessage) messageList.get(i)
                                            .getContent()).getMentionedInfo().getMentionedUserIdList()
                                            .contains(Constants.getLenovoId(getContext())))
                                    )) {
                                        //是否存在@ 如果存在tips提示
                                        atPossion = i;

                                        LogUtils.e("chatPresenter+atPossion====" + atPossion);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                LogUtils.e("chatPresenter+findFirstVisibleItemPosition===="
                                                        + layoutManager.findFirstVisibleItemPosition());
                                                // Example: a mention found at index 12 while row 20
                                                // is the first visible row shows the @ tip; if row
                                                // 12 is already on screen, the tip stays hidden.
                                                if (layoutManager.findFirstVisibleItemPosition() > atPossion && getView().getAt()) {
                                                    LogUtils.e("chatPresenter+atPossion====");
                                                    getView().setAtLayoutVisible(true);

                                                }

                                            }
                                        }, 100);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Read receipts go out only when the page is non-empty; an empty page hides
                    // the unread tip instead.
                    sendReadReceiptMessage(messageList.get(messageList.size() - 1));
                    sendReadReceiptResponse(messageList);
                } else {
                    getView().setUnreadLayoutVisible(false);
                }
                getView().setRefreshing(false);
                if (!TextUtils.isEmpty(messageId)) {
                    scrollReplyPosition(messageId);
                } else {
                    scrollStackBottom();
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getView().setRefreshing(false);
            }
        });


    }

    public void getRoomHistory() {
        // Reads up to 20 local messages older than oldestMessageId and prepends them. A null or
        // empty page means the local store is exhausted, so the server is asked instead, and that
        // call stops the spinner.
        chatModel.getRoomHistory(getView().getConversationType(), getView().getRoomId(), oldestMessageId, 20, new OnResponseListener<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messageList) {
                if (messageList != null && messageList.size() > 0) {
                    for (int i = messageList.size() - 1; i >= 0; i--) {
                        if (messageList.get(i).getContent() instanceof RecallCommandMessage) {
                            messageList.remove(i);
                        }
                    }

                    // Groups answer receipt requests for the page before its rows are prepended.
                    sendReadReceiptResponse(messageList);
                    mAdapter.addData(0, messageList);
                    getView().setRefreshing(false);
                } else {
                    getRemoteHistory();
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getView().setRefreshing(false);
            }
        });
    }

    public void getRemoteHistory() {
        // Asks the server for 20 messages older than the first row's sent time, or with time 0
        // when the list is empty. Recall commands are dropped and the rest prepended; the spinner
        // stops in every outcome.
        chatModel.getRemoteHistoryMessages(getView().getConversationType(), getView().getRoomId(),
                (mAdapter.getData() != null && mAdapter.getData().size() > 0) ? mAdapter.getData().get(0).getSentTime() : 0, 20,
                new OnResponseListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messageList) {
                        if (messageList != null && messageList.size() > 0) {
                            for (int i = messageList.size() - 1; i >= 0; i--) {
                                if (messageList.get(i).getContent() instanceof RecallCommandMessage) {
                                    messageList.remove(i);
                                }
                            }
                            mAdapter.addData(0, messageList);
                            sendReadReceiptResponse(messageList);
                        }
                        getView().setRefreshing(false);
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                        getView().setRefreshing(false);
                    }
                });
    }

    public void openMenu(MenuStatus status) {
        // Hides the keyboard and opens the voice, image or emoji panel for the matching status.
        // Any other status only hides the keyboard and scrolls to the bottom.
        DeviceUtils.hideKeyboard(getView().getEtContentView());

        if (status == MenuStatus.SEND_VOICE) {
            sendoice(status);
        }
        if (status == MenuStatus.SEND_IMAGE) {
            sendPictures(status);
        }
        if (status == MenuStatus.SEND_FACIAL) {
            sendEmoticons(status);
        }

        scrollStackBottom();
    }

    private void sendEmoticons(MenuStatus status) {
        getView().setIconelectionStatus(status);

        getView().setFragment(status);
    }

    private void sendPictures(final MenuStatus status) {
        // Needs both storage permissions. Once they are granted, the recent-photo thumbnail is
        // refreshed before the image panel is shown; a denial leaves the screen unchanged.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                getLastImg();
                getView().setIconelectionStatus(status);
                getView().setFragment(status);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.WRITE_EXTERNAL_STORAGE, Constants.READ_EXTERNAL_STORAGE);

    }

    private void sendoice(final MenuStatus status) {


        // The voice panel opens only after the record-audio permission is granted.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                getView().setIconelectionStatus(status);

                getView().setFragment(status);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.RECORD_AUDIO);

    }

    private void getEmojiTabs() {
        // Chains the emoji loads: the custom emoji fetch runs after the tabs request whether that
        // succeeds or fails, and EmojiUtils is initialised after the custom fetch in either case.
        chatModel.getEmojiTabs(new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                getCustomEmoji();
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getCustomEmoji();
            }
        });
    }

    private void getCustomEmoji() {
        chatModel.getCustomEmoji(new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                EmojiUtils.getInstance().init(getContext());
            }

            @Override
            public void onFailed(String errCode, String msg) {
                EmojiUtils.getInstance().init(getContext());
            }
        });
    }

    public void hideAllLayout() {
        // Closes the bottom panel, resets the panel status to ALL_HIDE and hides the keyboard.
        getView().setFlMenuContentVisible(false);
        getView().setIconelectionStatus(MenuStatus.ALL_HIDE);
        DeviceUtils.hideKeyboard(getView().getEtContentView());
    }

    public void insertMessage(MessageContent content) {
        // Stores content as a message from the current user, stamped with the current time. The
        // returned row is appended and the list scrolled down; a failure is ignored.
        chatModel.insertMessage(getView().getConversationType(), getView().getRoomId(), getView().getRoomName(),
                Constants.getLenovoId(getContext()), content, System.currentTimeMillis(),
                new OnResponseListener<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        mAdapter.addData(message);
                        scrollStackBottom();
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                    }
                });
    }

    public void showKeybord() {

        DeviceUtils.showKeyboard(getView().getEtContentView());
        scrollStackBottom();
    }

    public void addUnPlayVoice(int position) {
        // Queues every received voice clip from position onward that is unlistened and not sent by
        // the current user. Example: tapping row 3 with such clips at rows 3, 5 and 8 gives [3, 5,
        // 8].
        playItem.clear();
        for (int i = position; i < mAdapter.getData().size(); i++) {
            Message message = mAdapter.getItem(i);
            if (message.getContent() instanceof VoiceMessage
                    && !message.getReceivedStatus().isListened()
                    && !message.getSenderUserId().equals(Constants.getLenovoId(getContext())))
                playItem.add(i);
        }
    }

    public void addImgItems() {
        // Collects every image and short-video row, in list order, into imgItems.
        imgItems.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MessageContent content = mAdapter.getItem(i).getContent();
            if (content instanceof ImageMessage || content instanceof SightMessage) {
                imgItems.add(mAdapter.getItem(i));
            }
        }
    }

    public void goToTiku(Context context, Message message) {
        // Opens MofangActivity for a result with request code 123, passing the content's toString
        // or an empty string. The context must be an Activity because of the cast.
        Intent intent = new Intent(getContext(), MofangActivity.class);
        intent.putExtra("content", message == null ? "" : message.getContent().toString());
        ((Activity) context).startActivityForResult(intent, 123);
    }

    public void sendTxt() {
        // Sends the input in one of three forms: a ReplyMessage when a reply target is set, a link
        // card when the text is a web URL, or a plain MyTextMessage. Input that is only whitespace
        // is ignored.
        if (TextUtils.isEmpty(getView().getEtContent().trim()))
            return;


        String content;
        // PrepostUtil.afterPost output is used only for the @-all check and URL detection, with
        // the raw input as the fallback if it throws. The message bodies below read the input
        // field again.
        try {
            content = PrepostUtil.afterPost(getView().getEtContent());
        } catch (Exception e) {
            content = getView().getEtContent();
        }

        // Either @-all marker in the text turns on the view's @-all flag, which later selects a
        // mention of type ALL.
        if (content.contains("@所有人") || content.contains("@All")) {
            getView().setAiTeAll(true);
        } else {
            getView().setAiTeAll(false);
        }

        if (!TextUtils.isEmpty(replay_message_id) && replay_message_id != null) {
            // A ReplyContentBean is built from the quoted message. Text types carry their text,
            // and an image carries empty text plus its media URL.
            ReplyContentBean contentBean = null;
            if (replayBean.getContent() instanceof MyTextMessage) {
                MyTextMessage _replayBean = (MyTextMessage) replayBean.getContent();
                contentBean = ReplyContentBean.obtain(_replayBean.getContent(), replayBean.getUId()
                        , replayBean.getObjectName(), replayBean.getTargetId(), _replayBean.getExtra(), "");

            } else if (replayBean.getContent() instanceof ImageMessage) {

                ImageMessage _replayBean = (ImageMessage) replayBean.getContent();
                contentBean = ReplyContentBean.obtain("", replayBean.getUId()
                        , replayBean.getObjectName(), replayBean.getTargetId(), _replayBean.getExtra(), _replayBean.getMediaUrl().toString());
            } else if (replayBean.getContent() instanceof ReplyMessage) {
                ReplyMessage _replayBean = (ReplyMessage) replayBean.getContent();
                contentBean = ReplyContentBean.obtain(_replayBean.getContent(), replayBean.getUId()
                        , replayBean.getObjectName(), replayBean.getTargetId(), _replayBean.getExtra(), "");
            } else if (replayBean.getContent() instanceof TextMessage) {
                TextMessage _replayBean = (TextMessage) replayBean.getContent();
                contentBean = ReplyContentBean.obtain(_replayBean.getContent(), replayBean.getUId(), replayBean.getObjectName(), replayBean.getTargetId(), _replayBean.getExtra(), "");
            }

            // The quoted message is stored as JSON with messageUId, objectName, targetId, extra,
            // imageUrl and content. Taps on the reply later read messageUId back through
            // ReplyContentBean.
            JSONObject contentJson = new JSONObject();
            try {
                contentJson.put("messageUId", contentBean.getMessageUId());
                contentJson.put("objectName", contentBean.getObjectName());
                contentJson.put("targetId", contentBean.getTargetId());
                contentJson.put("extra", contentBean.getExtra());
                contentJson.put("imageUrl", contentBean.getImageUrl());
                contentJson.put("content", contentBean.getContent());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.e("----" + contentJson.toString());
            // The reply shows the quoted sender's name from the message's user info, and the
            // quoted sent time.
            ReplyMessage replyMessage = ReplyMessage.obtain(getView().getEtContent(), "",
                    replayBean != null ? replayBean.getContent().getUserInfo().getName() : "", contentJson.toString(), replayBean.getSentTime());

            // In a group, replying to someone else mentions them automatically, and users picked
            // with @ are added. Mention info is attached only when that list is non-empty, so
            // private chats and self-replies without picks carry none.
            if (getView().isAiAll()) {
                replyMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
            } else {

                MentionedInfo mentionedInfo = new MentionedInfo();
                mentionedInfo.setType(MentionedInfo.MentionedType.PART);
                //添加被@的人
                List<String> mentionedUserIds = new ArrayList<>();
                //添加回复的人
                if (!Constants.getLenovoId(getContext()).equals(replayBean.getSenderUserId())
                        && getView().getConversationType() == Conversation.ConversationType.GROUP) {
                    mentionedUserIds.add(replayBean.getSenderUserId());
                }

                if (getView().isMentioned()) {
                    mentionedUserIds.addAll(getView().getMentionedList());
                }
                if (mentionedUserIds.size() > 0) {
                    mentionedInfo.setMentionedUserIdList(mentionedUserIds);
                    replyMessage.setMentionedInfo(mentionedInfo);
                }

            }
            // The input and reply state are cleared before send, so the next message does not
            // reuse this reply target.
            getView().clearEtContent();
            getView().setReplayVisible(false, false);
            replay_message_id = "";
            replayBean = null;
            send(replyMessage);
        } else {
            //对文字进行处理
            if (StringUtils.isWebUrl(content)) {
                //判断是否是一个URL
                if (ClickUtil.isFastDoubleClick(500)) {
                    // The link path runs only when ClickUtil.isFastDoubleClick(500) returns true;
                    // otherwise the URL text is not sent and stays in the input.
                    final String finalContent = content;
                    // Fetches the page on an io thread with a 5000 ms timeout and emits a map
                    // whose code tells the subscriber what to send. Code 1 carries the page title
                    // and the first img tag's absolute src. Code 2 means the fetch failed but the
                    // text still looks like a URL. Code 0 covers the rest.
                    Observable observable = Observable.create(new Observable.OnSubscribe<Map>() {
                        @Override
                        public void call(Subscriber<? super Map> subscriber) {
                            try {
                                Document doc = Jsoup.parse(new URL(finalContent), 5000);

                                String title = doc.head().getElementsByTag("title").text();
                                Elements elements = doc.getElementsByTag("img");
                                String img = "";
                                if (elements.size() > 0) {
                                    img = elements.get(0).attr("abs:src");
                                }

                                Map map = new HashMap();
                                map.put("code", "1");
                                map.put("title", title);
                                map.put("url", finalContent);
                                map.put("img", img);
                                subscriber.onNext(map);

                            } catch (IOException e) {
                                //网页不存在发送普通的信息
                                if (StringUtils.isWebUrl(finalContent)) {
                                    // Code 2 carries a fixed title string and no image.
                                    Map map = new HashMap();
                                    map.put("title", "示例paas平台");
                                    map.put("code", "2");
                                    map.put("url", finalContent);
                                    subscriber.onNext(map);

                                } else {
                                    Map map = new HashMap();
                                    map.put("code", "0");
                                    map.put("title", "");
                                    map.put("url", finalContent);
                                    map.put("img", "");
                                    subscriber.onNext(map);
                                }
                                e.printStackTrace();
                            }
                        }
                    });

                    Subscriber subscriber = new Subscriber<Map>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            //解析失败就当普通消息发送
                            MyTextMessage textMessage = MyTextMessage.obtain(getView().getEtContent());
                            // Any error from the fetch falls back to sending the raw input as
                            // plain text with its mentions.
                            if (getView().isAiAll()) {
                                textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
                            }
                            setMentionedInfo(textMessage);
                            getView().clearEtContent();
                            send(textMessage);
                        }

                        @Override
                        public void onNext(Map o) {
                            // Code 1 becomes a rich card only when the title, URL and image are
                            // all non-empty; a page without any img tag therefore goes out as
                            // plain text. The title fills both the card title and body, and the
                            // extra tags it with this room id and api type url, so a tap opens the
                            // in-app web page.
                            if ("1".equals(o.get("code"))) {
                                if (TextUtils.isEmpty(o.get("title").toString()) ||
                                        TextUtils.isEmpty(o.get("url").toString()) ||
                                        TextUtils.isEmpty(o.get("img").toString())) {
                                    //解析失败当做普通消息发送
                                    MyTextMessage textMessage = MyTextMessage.obtain(getView().getEtContent());
                                    if (getView().isAiAll()) {
                                        textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
                                    }
                                    setMentionedInfo(textMessage);
                                    getView().clearEtContent();
                                    send(textMessage);
                                } else {
                                    RichContentMessage richContentMessage = RichContentMessage.obtain(
                                            o.get("title").toString(), o.get("title").toString(), o.get("img").toString(), o.get("url").toString());
                                    richContentMessage.setExtra(JsonUtils.toJson(new SendInfoBean(
                                            getView().getRoomId(), "url")).toString());
                                    getView().clearEtContent();
                                    send(richContentMessage);
                                }
                            } else if ("2".equals(o.get("code"))) {
                                // Code 2 becomes a card with the fixed title and no image.
                                RichContentMessage richContentMessage = RichContentMessage.obtain(
                                        o.get("title").toString(), o.get("title").toString(), "", o.get("url").toString());
                                richContentMessage.setExtra(JsonUtils.toJson(new SendInfoBean(
                                        getView().getRoomId(), "url")).toString());
                                getView().clearEtContent();
                                send(richContentMessage);
                            } else {
                                // Any other code shows a failure dialog and leaves the text in the
                                // input.
                                getView().showFailDialog("解析网址失败,请检查是否包含http://", false);
                            }
                        }
                    };

                    // The network fetch runs on the io scheduler, and the result is handled on the
                    // main thread, where the view and adapter are touched.
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
            } else {
                //发送普通的信息
                MyTextMessage textMessage = MyTextMessage.obtain(getView().getEtContent());
                // @-all takes priority here; setMentionedInfo is then a hook for subclasses to add
                // individual mentions.
                if (getView().isAiAll()) {
                    textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
                }
                setMentionedInfo(textMessage);
                getView().clearEtContent();
                send(textMessage);
            }
        }
    }

    public void sendFile(List<String> mFileItems) {
        // Sends a batch one file per second. The runnable sends the head and re-posts itself after
        // 1000 ms while paths remain. Example: three paths go out at about 0, 1 and 2 seconds.
        this.mFileItems = mFileItems;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sendNextFile();
                if (ChatPresenter.this.mFileItems != null && ChatPresenter.this.mFileItems.size() > 0) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    public void sendNextFile() {
        // Sends the head of mFileItems, then removes it.
        if (mFileItems != null && mFileItems.size() > 0) {
            sendFile(mFileItems.get(0));
            mFileItems.remove(0);
        }
    }

    public void sendFile(String path) {
        sendFile(FileMessage.obtain(Uri.parse("file://" + path)));
    }

    public void sendLocation(String filePath, LocationMessage locationMessage) {
        // The anonymous flag comes from the view as a string: only the exact text true counts, and
        // empty or any other value is false. Attach shows the row, success replaces it and
        // requests group read receipts, and an error keeps the row with its error state.
        chatModel.sendLocation(getView().getRoomId(), getView().getRoomName(), filePath, getView().getConversationType(),
                locationMessage, TextUtils.isEmpty(getView().isAnonymous()) ? false : (("true").equals(getView().isAnonymous()) ? true : false),
                new OnResponseListener<Message>() {
                    @Override
                    public void onAttached(Message message) {
                        onAttachedMessage(message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sendSuccess(message, true);
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            sendReadReceiptRequest(message);
                        }
                    }

                    @Override
                    public void onError(Message message) {
                        super.onError(message);
                        onErrorMessage(message);
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                        getView().showFailing(errCode);
                    }
                });
    }

    public void sendVoice(String path, int during) {
        // Wraps the recorded clip's path and duration in a VoiceMessage and sends it through the
        // main send path.
        VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.parse(path), during);
        LogUtils.e("sendVoice", "path-->" + path + "    during" + during);
        send(voiceMessage);
    }

    public void sendImage(List<PictureBrowsingBean> originalImg, boolean isFull) {
        // Same one-per-second pacing as the file batch, over mImgItems. isFull applies to every
        // image in the batch.
        this.mImgItems = originalImg;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sendNextImage(isFull);
                if (mImgItems != null && mImgItems.size() > 0) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    public void sendNextImage(boolean isFull) {
        if (mImgItems != null && mImgItems.size() > 0) {
            // Items whose type is the string 3 are sent as short videos through sendVedio. All
            // others are sent as images, using the original path for both the thumbnail and the
            // original.
            if (("3").equals(mImgItems.get(0).getType())) {
                sendVedio(mImgItems.get(0).getOriginal());
            } else {
                sendImage(mImgItems.get(0).getOriginal(), mImgItems.get(0).getOriginal(), isFull);
            }
            mImgItems.remove(0);
        }
    }

    public void sendImage(String thumbPath, String originalPath, boolean isFull) {

        // For a missing file, the toast appears only when at most one batch item remains (or there
        // is no batch), so a batch that skips several missing files does not stack toasts. The
        // file is skipped either way.
        if (!FileUtils.isFileExist(new File(thumbPath).getPath())) {
            if (mImgItems == null || mImgItems.size() <= 1) {
                ToastUtils.showText(getContext(), getContext().getResources().getString(R.string.txt_file_not_exit));
            }

            return;
        }

        String type = null;
        boolean gif = false;
        //判断是gif 为图片添加isGif参数
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the header, which yields outMimeType without
        // allocating pixels. FileUtils.isGif judges that MIME type.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(thumbPath, options);
        type = options.outMimeType;
        LogUtils.e("图片", "图片类型1：" + type);

        gif = FileUtils.isGif(type);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("isGif", gif);
        LogUtils.e("isGif======" + gif);

        // GIFs are always sent full size, whatever isFull says, and the extra carries the isGif
        // flag.
        ImageMessage imageMessage = ImageMessage.obtain(Uri.parse("file://" + thumbPath),
                Uri.parse("file://" + thumbPath), gif ? true : isFull);
        imageMessage.setExtra(jsonObject.toJSONString());

        chatModel.sendImage(getView().getRoomId(), getView().getRoomName(), getView().getConversationType(), imageMessage, thumbPath, gif ? true : isFull, gif, TextUtils.isEmpty(getView().isAnonymous()) ? false : (("true").equals(getView().isAnonymous()) ? true : false),
                new OnResponseListener<Message>() {
                    @Override
                    public void onError(Message message) {
                        super.onError(message);

                        onErrorMessage(message);
                    }

                    @Override
                    public void onAttached(Message message) {
                        onAttachedMessage(message);
                        ImageMessage imageMessage = (ImageMessage) message.getContent();
                        LogUtils.e("onAttached====" + imageMessage.getThumUri());
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        // Progress callbacks also go through onAttachedMessage, which updates the
                        // existing SENDING row in place instead of appending a new one.
                        onAttachedMessage(message);
                        ImageMessage imageMessage = (ImageMessage) message.getContent();
                        LogUtils.e("onAttached====onProgress" + imageMessage.getThumUri());
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sendSuccess(message, true);
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            sendReadReceiptRequest(message);
                        }
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                        getView().showFailing(errCode);
                    }
                });

    }

    public void sendVedio(String originalPath) {
        // Reads the duration, wraps the file as a SightMessage and sends it through
        // sendFile(content). Any exception while reading the duration or building the message
        // drops the video without notice.
        if (!FileUtils.isFileExist(new File(originalPath).getPath())) {
            if (mImgItems == null || mImgItems.size() <= 1) {
                ToastUtils.showText(getContext(), getContext().getResources().getString(R.string.txt_file_not_exit));
            }

            return;
        }

        try {
            int vedioTime = FileUtils.getVideoDuration(originalPath);
            SightMessage sightMessage = SightMessage.obtain(Uri.parse("file://" + originalPath), vedioTime);
            sendFile(sightMessage);
        } catch (Exception e) {

        }

    }

    public void sendImage(final Message message, boolean isFull) {
        // Sends an existing image Message again, on the resend path. A read-receipt request
        // follows only for group messages whose status came back SENT; onFailed is ignored.
        chatModel.sendImage(getView().getRoomId(), getView().getConversationType(), message, isFull, new OnResponseListener<Message>() {
            @Override
            public void onAttached(Message message) {
                onAttachedMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                sendSuccess(message, true);
                if (getView().getConversationType() == Conversation.ConversationType.GROUP && message.getSentStatus() == Message.SentStatus.SENT) {
                    sendReadReceiptRequest(message);
                }
            }

            @Override
            public void onError(Message message) {
                super.onError(message);
                onErrorMessage(message);
            }

            @Override
            public void onFailed(String errCode, String msg) {

            }
        });
    }

    public void sendMediaMessage(final Message message) {
        // Uploads and sends an existing media Message again, with the same receipt rule as the
        // image resend.
        chatModel.sendMediaMessage(getView().getRoomId(), getView().getConversationType(), message, new OnResponseListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                sendSuccess(message, true);
                if (getView().getConversationType() == Conversation.ConversationType.GROUP && message.getSentStatus() == Message.SentStatus.SENT) {
                    sendReadReceiptRequest(message);
                }
            }

            @Override
            public void onError(Message message) {
                super.onError(message);
                onErrorMessage(message);
            }

            @Override
            public void onFailed(String errCode, String msg) {

            }
        });
    }

    public void sendShopShare(MessageContent content) {
        // Sends shop-share content with the usual attach, success and error row handling; a
        // failure shows the error code.
        chatModel.sendShopShare(getView().getRoomId(), getView().getRoomName(), getView().getConversationType(), content, new OnResponseListener<Message>() {
            @Override
            public void onAttached(Message message) {
                onAttachedMessage(message);
            }

            @Override
            public void onSuccess(Message message) {
                sendSuccess(message, true);
                if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                    sendReadReceiptRequest(message);
                }
            }

            @Override
            public void onError(Message message) {
                super.onError(message);
                onErrorMessage(message);
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getView().showFailing(errCode);
            }
        });
    }

    public void sendFile(MessageContent content) {

        // Used for files and, through sendVedio, short videos. The attach, progress-free error and
        // success handling matches the other senders.
        chatModel.sendFile(getView().getRoomId(), getView().getRoomName(),
                getView().getConversationType(),
                content, TextUtils.isEmpty(getView().isAnonymous()) ? false : ("true").equals(getView().isAnonymous()) ? true : false, new OnResponseListener<Message>() {
                    @Override
                    public void onAttached(Message message) {
                        onAttachedMessage(message);
                    }

                    @Override
                    public void onError(Message message) {
                        super.onError(message);
                        onErrorMessage(message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sendSuccess(message, true);
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            sendReadReceiptRequest(message);
                        }
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                        getView().showFailing(errCode);
                    }
                });
    }

    public void send(MessageContent content) {
        // Main send path for new content. onAttached shows the outgoing row; onSuccess replaces it
        // by message id, plays the waterdrop sound for voice messages and requests read receipts
        // in groups; onError keeps the failed row with its error state.
        chatModel.send(getView().getRoomId(), getView().getRoomName(), getView().getConversationType(), content,
                TextUtils.isEmpty(getView().isAnonymous()) ? false : ("true").equals(getView().isAnonymous()) ? true : false,
                new OnResponseListener<Message>() {
                    @Override
                    public void onAttached(Message message) {
                        onAttachedMessage(message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sendSuccess(message, true);
                        if (message.getContent() instanceof VoiceMessage) {
                            mSoundUtil.play(getContext(), R.raw.waterdrop);
                        }
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            sendReadReceiptRequest(message);
                        }

                    }

                    @Override
                    public void onError(Message message) {
                        super.onError(message);
                        onErrorMessage(message);
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                        getView().showFailing(errCode);
                    }
                });
    }

    public void send(Message message) {
        // Sends an existing Message again. There is no attach step, because the resend path
        // already removed the old row, so the row first appears on success or error.
        chatModel.send(getView().getRoomId(), getView().getConversationType(), message,
                new OnResponseListener<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        sendSuccess(message, true);
                        if (getView().getConversationType() == Conversation.ConversationType.GROUP) {
                            sendReadReceiptRequest(message);
                        }
                    }

                    @Override
                    public void onError(Message message) {
                        super.onError(message);
                        onErrorMessage(message);
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {
                    }
                });
    }

    public void onAttachedMessage(Message message) {
        // For a SENDING file or image whose id is already in the list (progress updates), that row
        // is replaced in place. Anything else is appended and the list scrolled to the bottom.
        boolean addable = true;
        if (message.getSentStatus() == Message.SentStatus.SENDING) {
            if (message.getContent() instanceof FileMessage || message.getContent() instanceof ImageMessage) {
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    if (mAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                        mAdapter.getData().set(i, message);
                        mAdapter.notifyItemChanged(i);
                        addable = false;
                        break;
                    }
                }
            }
        }

        if (addable) {
            mAdapter.addData(message);
            scrollStackBottom();
        }
    }

    public void onErrorMessage(Message message) {
        // Replaces the row with the same message id, searching from the newest end, or appends the
        // message when none matches. A failed message therefore stays visible for the resend
        // button.
        boolean addable = true;
        if (mAdapter == null) {
            LogUtils.e("-------wwwwwww");
        } else {
            LogUtils.e("-------ddddddddddd");
        }
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (mAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                mAdapter.getData().set(i, message);
                mAdapter.notifyItemChanged(i);
                addable = false;
                break;
            }
        }
        if (addable) {
            mAdapter.addData(message);
            scrollStackBottom();
        }
    }

    public void sendSuccess(Message message, boolean isScroll) {
        // Updates the row with the same message id, searching from the newest end, or appends the
        // message when none matches. Scrolling happens only for an appended row and only when
        // isScroll is true; addMessageData passes false because it decides about scrolling itself.
        boolean isAdd = false;
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (mAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                Message tempMessage = mAdapter.getData().get(i);
                mAdapter.getData().set(i, message);
                mAdapter.notifyItemChanged(i);
                if (tempMessage.getContent() instanceof VoiceMessage) {
                    if (mSoundUtil.isPlay()) {
                        if (!TextUtils.isEmpty(mSoundUtil.getPlayPath())) {
                            if (mSoundUtil.getPlayPath().equals(((VoiceMessage) tempMessage.getContent()).getUri().toString().split("///")[1])) {
                                setIvVoiceIcon(false);
                                mSoundUtil.stopPlayer();
                            }
                        }
                    }
                }
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            mAdapter.addData(message);
        }
        if (!isAdd && isScroll) {
            scrollStackBottom();
        }
    }

    /**
     * Stops a playing voice clip before deleting. Removal searches from the end for the first row
     * with the same message id.
     */
    public void deleteSingleMsg(final Message bean, boolean isPrivate) {
        ActionSheet action = null;

        action = new ActionSheet(getContext())
                .addMenuItem(getString(R.string.delete), ActionSheet.SheetItemColor.Red);


        action
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int paramInt, String paramString) {
                        if (paramString.equals(getString(R.string.delete))) {
                            if (bean.getContent() instanceof VoiceMessage) {
                                if (mSoundUtil.isPlay()) {
                                    mSoundUtil.stopPlayer();
                                }
                            }

                            // The row is removed only when the store returns true. A false result
                            // or a failure leaves the list unchanged.
                            chatModel.deleteMessage(getView().getConversationType(), getView().getRoomId(), bean, new OnResponseListener<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    if (result) {
                                        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                                            if (mAdapter.getItem(i).getMessageId() == bean.getMessageId()) {
                                                mAdapter.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(String errCode, String msg) {

                                }
                            });
                        }
                    }
                })
                .show();
    }


    /**
     * 停止播放
     */
    public void stopPlay() {
        // Resets the icon and seek bar before stopping, and tolerates a null sound helper.
        setIvVoiceIcon(false);
        if (mSoundUtil != null) {
            mSoundUtil.stopPlayer();
        }

    }

    /**
     * Handles the label chosen in the long-press popup. Labels not listed are ignored.
     */
    @Override
    public void onChatMore(String label, Message message) {

        switch (label) {
            case "translate":
                translate(message);
                break;
            case "transpond":
                //将原有的tag 清空
                message.setExtra("");

                DeviceUtils.hideKeyboard(getView().getEtContentView());
                //转发
                JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(message.getContent());

                break;
            case "widthdraw":
                // Recall is allowed only within 2 * 60 * 1000 = 120000 ms of the sent time. A
                // message sent 119 s ago is recalled; one sent 121 s ago gets the timeout dialog.
                // Math.abs also rejects sent times more than two minutes in the future.
                if (Math.abs(System.currentTimeMillis() - message.getSentTime()) >= 2 * 60 * 1000) {
                    getView().showFailDialog(getContext().getResources().getString(R.string.txt_widthdraw_outtime), false);
                    return;
                } else {
                    reCallMessage(message);
                }

                break;

            case "replay":
                replay(message);
                break;

            case "collect":
                JumpActivityUtils.getInstance(getContext()).jumpGroupCreateCollectActivity(getView().getRoomId(), message);
                break;

            case "delete":
                DeviceUtils.hideKeyboard(getView().getEtContentView());
                deleteSingleMsg(message, false);
                break;

            case "multipe":
                //设置多选
                getView().setReplayVisible(false, false);
                // Any pending reply is dropped before multi-select starts.
                replay_message_id = "";

                DeviceUtils.hideKeyboard(getView().getEtContentView());
                batchOpera();
                break;

            case "tiku":
                DeviceUtils.hideKeyboard(getView().getEtContentView());
                goToTiku(getContext(), message);
                break;
            // Collected faces are capped at 150 entries in CollectEmojiHelper. At the cap, the
            // user is offered the management page instead.
            case "collectface":
                //收藏表情
                if (CollectEmojiHelper.getInstance(getContext()).findAll().size() >= 150) {
                    showPromptDialog();

                } else {

                    if (message.getContent() instanceof CustomEmojiMessage) {
                        CustomEmojiMessage customEmoji = (CustomEmojiMessage) message.getContent();
                        addToCollectFace(customEmoji.getContent(), customEmoji.getType(), customEmoji.getMd5Code());
                    } else if (message.getContent() instanceof EmojiMessage) {
                        EmojiMessage customEmoji = (EmojiMessage) message.getContent();
                        String md5 = customEmoji.getContent();
                        // For built-in emoji, the md5 code is computed with
                        // PrepostUtil.prePostMD5, and the raw content is kept if that throws.
                        try {
                            md5 = PrepostUtil.prePostMD5(customEmoji.getContent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        addToCollectFace(customEmoji.getContent(), "local", md5);
                    } else if (message.getContent() instanceof ImageMessage) {
                        LogUtils.e("--------收藏到表情111");
                        ImageMessage customEmoji = (ImageMessage) message.getContent();
                        // An image is collected through downLoadImage, starting from its remote
                        // URI, which then adds it as a url-type face. An image without a remote
                        // URI is not collected.
                        if (customEmoji.getRemoteUri() != null) {
                            LogUtils.e("--------收藏到表情222" + customEmoji.getRemoteUri().toString());
                            downLoadImage(customEmoji.getRemoteUri().toString());
                        }
                    }
                }

                break;
        }

    }

    private void replay(Message bean) {
        // Stores the reply target, shows the reply bar with a preview and focuses the input;
        // sendTxt consumes this state. Text previews go through PrepostUtil.afterPost, with the
        // raw text as fallback. An image shows the photo label, and other types leave the preview
        // text unchanged.
        replay_message_id = bean.getUId();
        replayBean = bean;
        scrollStackBottom();
        getView().setIvAudioOrKeybord(false);
        getView().setReplayVisible(true, false);
        //设置ReplayContent
        if (bean.getContent() instanceof MyTextMessage) {
            MyTextMessage textContent = (MyTextMessage) bean.getContent();
            try {
                getView().setReplayContent(getString(R.string.dynamic_reply) + " : "
                        + PrepostUtil.afterPost(textContent.getContent()));
            } catch (Exception e) {
                e.printStackTrace();
                getView().setReplayContent(getString(R.string.dynamic_reply) + " : "
                        + textContent.getContent());
            }
        } else if (bean.getContent() instanceof TextMessage) {
            TextMessage textContent = (TextMessage) bean.getContent();
            try {
                getView().setReplayContent(getString(R.string.dynamic_reply) + " : "
                        + PrepostUtil.afterPost(textContent.getContent()));
            } catch (Exception e) {
                e.printStackTrace();
                getView().setReplayContent(getString(R.string.dynamic_reply) + " : "
                        + textContent.getContent());
            }
        } else if (bean.getContent() instanceof ReplyMessage) {
            ReplyMessage textContent = (ReplyMessage) bean.getContent();
            try {
                getView().setReplayContent(getString(R.string.dynamic_reply) + " : "
                        + PrepostUtil.afterPost(textContent.getContent()));
            } catch (Exception e) {
                e.printStackTrace();
                getView().setReplayContent(getString(R.string.dynamic_reply) + " : "
                        + textContent.getContent());
            }

        } else if (bean.getContent() instanceof ImageMessage) {
            getView().setReplayContent(getString(R.string.dynamic_reply) + ": \u201C" + getString(R.string.txt_photo));
        }
        getView().getEtContentView().requestFocus();
        // The keyboard is shown 100 ms after focus is requested rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceUtils.showKeyboard(getView().getEtContentView());
            }
        }, 100);
        getView().setFlMenuContentVisible(false);
    }

    public void scrollReplyByMessageid() {
        // Scrolls to the message currently set as the reply target.
        scrollReplyPosition(replay_message_id);
    }

    public void scrollReplyPosition(String messageUId) {
        // Searches the loaded rows from the oldest for the uid; a null uid never matches. When the
        // uid is not loaded, the model lookup decides the prompt: success means the message exists
        // but cannot be positioned, and failure shows the deleted prompt.
        int position = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            Message message = mAdapter.getData().get(i);
            if (!(messageUId == null) && messageUId.equals(message.getUId())) {
                position = i;
                break;
            }
        }

        if (position == -1) {
            chatModel.getMessageByUid(messageUId, new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    CustomeCenterDialog.showCantposition(getContext(), R.string.txt_reply_cant_position, true);
                }

                @Override
                public void onFailed(String errCode, String msg) {
                    CustomeCenterDialog.showCantposition(getContext(), R.string.txt_reply_cant_position_del, true);
                }
            });

        } else {
            // A matching row whose object name is RC:RcNtf gets the deleted prompt instead of a
            // scroll.
            if ("RC:RcNtf".equals(mAdapter.getData().get(position).getObjectName())) {
                CustomeCenterDialog.showCantposition(getContext(), R.string.txt_reply_cant_position_del, true);
                return;
            }
            scrollToReply(position);
        }

    }

    public void setReplyMessageId(String replay_message_id) {
        this.replay_message_id = replay_message_id;
    }


    //隐藏popupWindows
    @Override
    public void dismissPopupWindows() {
        // Clearing the field is what lets the next long-press create a new popup.
        morePopWindows = null;
    }


    //设置多选
    public void batchOpera() {
        // Turns on selection in the adapter, then shows the multi-select bars.
        mAdapter.setMultiple(true);
        multipe(true);
    }

    public void multipe(boolean isMultipe) {
        // Switches between multi-select mode (menu and cancel bar shown, send bar hidden) and
        // normal mode. Leaving it resets the adapter flag and the menu icons. The keyboard is
        // hidden 10 ms later on the main thread in both directions.
        LogUtils.e("--------这里来了几次呀到底isMultipe---" + isMultipe);
        getView().setChatSendBgVisible(!isMultipe);
        getView().setMultipleVisible(isMultipe);
        getView().setTopBarCancelVisible(isMultipe);
        if (!isMultipe) {
            cancelMultiple();
        }
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onCompleted() {
                        DeviceUtils.hideKeyboard(getView().getEtContentView());

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * 定位到底部
     */
    public void scrollStackBottom() {
        // Scrolls in two passes: 100 ms after the call it jumps to the last row, then 200 ms later
        // it repeats with offset 0 so the last row's top is aligned. With an empty list the index
        // is -1, and any exception from either pass is swallowed. The new-message tip is hidden
        // afterwards.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onCompleted() {
                        try {
                            if (layoutManager != null) {
                                int tempPosition = 0;
                                if (mAdapter != null && mAdapter.getData() != null) {
                                    tempPosition = mAdapter.getData().size() - 1;
                                }
                                layoutManager.scrollToPosition(tempPosition);
                            }
                        } catch (Exception e) {
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (layoutManager != null) {
                                        int tempPosition = 0;
                                        if (mAdapter != null && mAdapter.getData() != null) {
                                            tempPosition = mAdapter.getData().size() - 1;
                                        }
                                        layoutManager.scrollToPositionWithOffset(tempPosition, 0);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }, 200);

                        getView().setNewUnreadLayoutVisible(false);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    public void getUnreadCount() {
        // Above 10 unread, the jump-to-unread tip appears with the count, and unreadPossion
        // becomes rows loaded minus unread. Example: 70 rows and 25 unread give row 45. At 10 or
        // fewer, the screen is unchanged.
        RongIMClient.getInstance().getUnreadCount(getView().getConversationType(), getView().getRoomId(), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                unread_count = unreadCount;
                if (unread_count > 10) {
                    getView().setUnreadLayoutVisible(true);
                    getView().setUnreadCount(unread_count);
                    unreadPossion = mAdapter.getData().size() - unread_count;
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void setUnReadStatus(long sendTime) {
        // A non-zero time clears unread status up to that sent time and syncs the read position at
        // that time through RongIMClient. A zero time syncs 0 and clears all unread status for the
        // conversation.
        if (sendTime != 0) {
            chatModel.clearMessagesUnreadStatus(getView().getConversationType(), getView().getRoomId(), sendTime, null);
            RongIMClient.getInstance().syncConversationReadStatus(getView().getConversationType(), getView().getRoomId(),
                    sendTime, null);
        } else {
            RongIMClient.getInstance().syncConversationReadStatus(getView().getConversationType(), getView().getRoomId(),
                    0L, null);
            chatModel.clearMessagesUnreadStatus(getView().getConversationType(), getView().getRoomId(), null);
        }
    }

    /**
     * Created in init and shared by every scroll helper and the scroll listener.
     */
    private LinearLayoutManager layoutManager;

    /**
     * 添加数据
     * 滚动情况
     */
    public void addMessageData(Message message) {
        //如果是通知类消息-需要获取message.getTargetId为
        if (message.getContent() instanceof NotifyMessage) {

            /*-------------------通知消息做段单独处理开始----------------------*/
            NotifyMessage notifyMessage = (NotifyMessage) message.getContent();
            // Notify messages for this room may update the title and member count, or trigger
            // getGroupInfo or a rename, before they are appended. Notify messages for other rooms
            // fall out of this branch and are ignored.
            LogUtils.e(notifyMessage.getNotifyType() + ":---addMessageData-----:" + notifyMessage.getNotifyContent());
            if (message.getTargetId().equals(getView().getRoomId())) {
                if (notifyMessage.getNotifyType().equals("group_myself_add")
                        || notifyMessage.getNotifyType().equals("group_invite_add")
                        || notifyMessage.getNotifyType().equals("group_kick_user")) {

                    // Join, invite and kick notices carry users_count in their extra JSON. The
                    // title becomes the intent name followed by the count in parentheses, for
                    // example Team(12), and RoomHelper caches the count.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(notifyMessage.getExtra());
                    if (jsonObject.containsKey("users_count")) {
                        getView().setRoomName(getView().getIntentRoomName() + "(" + jsonObject.getIntValue("users_count") + ")");
                        roomHelper.updateRoomCount(getView().getRoomId(), jsonObject.getIntValue("users_count") + "");
                    }
                } else if (notifyMessage.getNotifyType().equals("group_transfer_admin")) {
                    getGroupInfo();
                } else if (notifyMessage.getNotifyType().equals("group_rename")) {

                    // A rename is saved to RoomHelper first, so the new name survives for other
                    // lookups of this room id.
                    RoomHelper.getInstance(getContext()).save(new RoomBean(getView().getRoomId(), notifyMessage.getNotifyContent()));
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(notifyMessage.getExtra());
                    if (jsonObject.containsKey("users_count")) {
                        getView().setRoomName(notifyMessage.getNotifyContent() + "(" + jsonObject.getIntValue("users_count") + ")");
                        roomHelper.updateRoomCount(getView().getRoomId(), jsonObject.getIntValue("users_count") + "");

                    } else {
                        // Without users_count, the count comes from the live groupCount, or from
                        // RoomHelper's cache when groupCount is 0. If the cache is empty, the
                        // title is left unchanged.
                        if (getGroupCount() == 0) {
                            String count = roomHelper.getRoomCount(getView().getRoomId());
                            if (!TextUtils.isEmpty(count)) {
                                getView().setRoomName(notifyMessage.getNotifyContent() + "(" + roomHelper.getRoomCount(getView().getRoomId()) + ")");
                            }

                        } else {
                            getView().setRoomName(notifyMessage.getNotifyContent() + "(" + getGroupCount() + ")");
                        }

                    }
                }
                if (null != message) {
                    // A one-row list that already holds this message is left alone; otherwise the
                    // notice is appended.
                    if (mAdapter != null)
                        if (mAdapter.getData().size() == 1
                                && message.getMessageId() == mAdapter.getData().get(0).getMessageId()) {
                            return;
                        } else {
                            mAdapter.addData(message);
                        }
                    // The list auto-scrolls only when the user was at the bottom. The append grew
                    // the item count by one, so a last visible index equal to count minus 2 means
                    // the old last row was on screen. Example: 50 rows with row 49 visible; after
                    // the append the count is 51, and 51 - 2 = 49.
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 2)) {
                        newMSgCount = 0;
                        scrollStackBottom();
                    }
                }

                /*------------------通知消息做段单独处理结束----------------------*/

                return;
            }
        } else {
            if (message.getTargetId().equals(getView().getRoomId())) {
                if (null != mAdapter && mAdapter.getData() != null) {
                    // The last visible index is taken before sendSuccess can append the new row.
                    // Own messages only update or add their row. Received recall notices replace
                    // the recalled row and skip the scroll handling, recall commands are ignored,
                    // and every other received message also triggers a private read receipt.
                    int tempPosition = layoutManager.findLastVisibleItemPosition();
                    //发送已读消息
                    if (message.getSenderUserId().equals(Constants.getLenovoId(getContext()))) {
                        sendSuccess(message, false);
                    } else {
                        if (message.getContent() instanceof RecallNotificationMessage) {
                            sendSuccess(message, false);
                            return;
                        }
                        if (message.getContent() instanceof RecallCommandMessage) {
                            return;
                        }
                        sendReadReceiptMessage(message);
                        sendSuccess(message, false);
                    }
                    if (!(message.getContent() instanceof RecallNotificationMessage)
                            && !(message.getContent() instanceof RecallCommandMessage)) {
                        // Go to the bottom when the user was at the bottom or the screen is not
                        // resumed. Otherwise count the message for the new-message tip; the count
                        // grows and the tip appears only when the list has more than 5 rows.
                        if (tempPosition == (layoutManager.getItemCount() - 2) || !getView().isResumeStatus()) {
                            newMSgCount = 0;
                            scrollStackBottom();

                        } else {
                            if (layoutManager.getItemCount() > 5) {
                                newMSgCount++;
                                getView().setNewUnreadLayoutVisible(true);
                            }
                            getView().setNewUnReadCount(newMSgCount);
                        }
                    }

                }

            }
        }
    }

    /**
     * Plays the voice clip at position, or stops it when the same position is tapped while audio
     * plays. Starting sets ReceivedStatus(2) on the row and in storage, hides the unread badge and
     * stops any other clip. It keeps the screen on while playing, and on completion clears that
     * flag and continues with playNext.
     */
    private void playVoice(int position) {

        if (position == playOldPosition && SoundUtils.getInstance().isPlay()) {
            SoundUtils.getInstance().stopPlayer();
            if (iv_voice != null) {
                setIvVoiceIcon(false);
            }
            playOldPosition = -1;
            msgPlayId = -1;
            return;
        }
        getView().initAudioManager();
        playOldPosition = position;
        Message message = mAdapter.getItem(position);
        msgPlayId = message.getMessageId();
        message.setReceivedStatus(new Message.ReceivedStatus(2));
        chatModel.alterMessageStatus(message.getMessageId(), new Message.ReceivedStatus(2), null);

        String playPath = ((VoiceMessage) message.getContent()).getUri().toString().split("///")[1];
        ImageView iv_badge = (ImageView) mAdapter.getViewByPosition(position, R.id.iv_badge);
        if (iv_badge != null) {
            iv_badge.setVisibility(ViewUtils.getVisible(false));
        }
        if (SoundUtils.getInstance().isPlay()) {
            SoundUtils.getInstance().stopPlayer();
            if (iv_voice != null) {
                setIvVoiceIcon(false);
            }
        }
        // The icon and seek bar come from the row's currently bound views. If the row is off
        // screen they are null, and only the audio plays.
        iv_voice = (ImageView) mAdapter.getViewByPosition(position, R.id.iv_voice);
        sb_voice = (SeekBar) mAdapter.getViewByPosition(position, R.id.sb_voice);
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mSoundUtil.playRecorder(getContext(), playPath, new SoundUtils.IOnCompletionListener() {
            @Override
            public void onComplete() {
                setIvVoiceIcon(false);
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                msgPlayId = -1;
                playNext(position);
            }
        });
        // The icon turns on and the progress thread starts only if the player actually reports
        // playing.
        if (SoundUtils.getInstance().isPlay()) {
            setIvVoiceIcon(true);
            startPlayThread();
        }
    }

    private void startPlayThread() {
        // Sets the seek bar maximum to the clip duration and starts the thread that copies the
        // player position into the bar.
        if (sb_voice != null) {
            sb_voice.setMax(mSoundUtil.getDuration());
            new myThread().start();//计时
        }

    }

    private void setIvVoiceIcon(boolean state) {
        // true selects the play icon; false deselects it and rewinds the seek bar to 0.
        if (iv_voice != null) {
            iv_voice.setSelected(state);
        }

        if (!state) {
            if (sb_voice != null) {
                sb_voice.setProgress(0);
            }
        }


    }

    /**
     * Polls the player position into the seek bar in a tight loop until playback stops or the
     * progress passes the maximum.
     */
    class myThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (mSoundUtil.isPlay() && sb_voice.getProgress() <= sb_voice.getMax()) {
                sb_voice.setProgress(mSoundUtil.getCurrentPosition());
            }
        }
    }

    public void setData(int index, Message message) {
        mAdapter.setData(index, message);
    }

    private void playNext(int position) {
        // Continues the unlistened-voice queue. The head is dropped when it is the clip that just
        // finished, and the next queued position plays after 50 ms. Example: queue [3, 5, 8] and
        // clip 3 ends, leaving [5, 8], so 5 starts; when 5 ends, 5 is dropped and 8 plays.
        if (playItem.size() > 0) {
            //自己接连播放的
            if (playItem.get(0) == position) {
                playItem.remove(0);
            }
        }

        if (playItem.size() > 0) {
            //延迟播放动画
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVoice(playItem.get(0));
                }
            }, 50);
        }
    }

    public void jumpPictureBrowsingActivity() {
        // Once read-storage permission is granted, sets MyApplication.takeTodo to 1 and opens
        // picture browsing with request code 1000.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                MyApplication.takeTodo = 1;
                JumpActivityUtils.getInstance(getContext()).jumpPictureBrowsingActivity(1000);

            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.READ_EXTERNAL_STORAGE);

    }

    /**
     * 获取最后的一张图片
     */
    public void getLastImg() {
        // Offers the newest gallery picture as a quick-send thumbnail. The 13-digit check
        // multiplies the clock by 1000 when it is not already in milliseconds. The newest item's
        // lastModified times 1000 must be within 30000 of now; for example, now 100000 and
        // lastModified 60 give 100000 - 60000 = 40000, so nothing is shown.
        PictureListModelImpl pictureListModel = new PictureListModelImpl();
        pictureListModel.getPictureList(getContext(), new OnResponseListener<List<PictureBrowsingBean>>() {
            @Override
            public void onSuccess(List<PictureBrowsingBean> bean) {
                list = bean;
                long temp = System.currentTimeMillis();
                if (String.valueOf(System.currentTimeMillis()).length() < 13) {
                    temp = System.currentTimeMillis() * 1000;
                }
                //没有图片或图片超过30秒
                if (bean == null || bean.size() <= 0 || (temp - bean.get(0).getLastModified() * 1000 > 30000)) {
                    getView().setImageVisible(false);
                    return;
                }

                //获取图片成功
                LoadImage.display(getContext(), bean.get(0).getOriginal(), (ImageView) getView().getImageView());
                //判断是否要显示
                try {
                    // The path offered last is remembered under CHAT_IMAGEURL, so a picture is
                    // offered only once. A new one is shown for 10 seconds, then hidden. Any
                    // exception here is ignored and leaves the thumbnail as it was.
                    String temppath = (String) SharedPreferencesUtils.getInstance(getContext()).get("CHAT_IMAGEURL", "");
                    if (temppath.equals(bean.get(0).getOriginal())) {
                        getView().setImageVisible(false);
                    } else {
                        getView().setImageVisible(true);
                        SharedPreferencesUtils.getInstance(getContext()).put("CHAT_IMAGEURL", bean.get(0).getOriginal());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getView().setImageVisible(false);
                            }
                        }, 10000);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailed(String errCode, String msg) {

            }
        });
    }

    public void jumpPicturectivity() {
        // Refreshes the recent-photo thumbnail after both storage permissions are granted.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                getLastImg();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        }, Constants.WRITE_EXTERNAL_STORAGE, Constants.READ_EXTERNAL_STORAGE);
    }

    public void sendImageBean() {
        // Sends the newest picture from list as a non-full image and hides the thumbnail. It does
        // nothing before getLastImg has filled the list.
        if (list == null || list.size() == 0) return;
        sendImage(list.get(0).getOriginal(), list.get(0).getOriginal(), false);
        getView().setImageVisible(false);
    }

    public void jumpTakePicture() {
        // The camera opens only after the camera, read-storage and record-audio permissions are
        // granted.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                JumpActivityUtils.getInstance(getContext()).jumpCameraActivity();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.CAMERA, Constants.READ_EXTERNAL_STORAGE, Constants.RECORD_AUDIO);
    }

    //上传功能
    public void sendImage() {
        // Corrects the capture's rotation through PhotoBitmapUtils, registers the resulting file
        // with the gallery, then sends it as a non-full image.
        String path = PhotoBitmapUtils.amendRotatePhoto(originFile.getAbsolutePath(), getContext());
        FileUtils.updateSystemGallery(getContext(), new File(path));
        sendImage(path, path, false);
    }

    //切割
    public void cropImage() {
        // Crops originUri to a 1:1 square of 480 by 480 pixels, writing to a new file from
        // FileUtils, with request code 4000.
        Uri outputUri = Uri.fromFile(new File(FileUtils.getImageFilePath(getContext(), FileUtils.getImageFileName())));
        PhotoUtils.cropImageUri((Activity) getContext(), originUri, outputUri, 1, 1, OUTPUT_X, OUTPUT_Y, 4000);
    }

    public void showQuitDialog() {
        // Confirming quits location sharing and removes the observer registered for a PRIVATE
        // conversation with this room id. It then saves the draft and closes the screen through
        // saveDaraf. Cancelling does nothing, so the screen stays open.
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(getContext(), getContext().getString(R.string.txt_logout_localtion_end), 3);
        showPromptDialog.setMenuListener(new ShowPromptDialog.IGroupDialogListener() {
            @Override
            public void sureDialog() {
                LocationManager.getInstance().quitLocationSharing();
                RongIMClient.getInstance().removeRealTimeLocationObserver(Conversation.ConversationType.PRIVATE, getView().getRoomId());
                saveDaraf();
            }

            @Override
            public void finishDialog() {

            }
        });
        showPromptDialog.show();
    }

    public void jumpToLocation() {
        // Joins the session that invited this conversation, then opens the sharing page.
        RongIMClient.getInstance()
                .joinRealTimeLocation(getView().getConversationType(), getView().getRoomId());
        JumpActivityUtils.getInstance(getContext()).jumpShareLocationActivity(getView().getRoomId(),
                getView().getConversationType() == Conversation.ConversationType.PRIVATE
                        ? "single" : "group");
    }

    public void showJoinDialog() {
        // Confirming joins the incoming location session through jumpToLocation.
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(getContext(), getContext().getString(R.string.txt_share_location_sure), 3);
        showPromptDialog.setMenuListener(new ShowPromptDialog.IGroupDialogListener() {
            @Override
            public void sureDialog() {
                jumpToLocation();
            }

            @Override
            public void finishDialog() {

            }
        });
        showPromptDialog.show();
    }


    //判断当前的位置共享状态，共享中则提示退出
    public void onFinsh() {
        // Idle and an unanswered incoming invitation both count as not sharing, so in those states
        // the screen closes straight away through saveDaraf.
        if (RongIMClient.getInstance()
                .getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                != RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE
                && RongIMClient.getInstance().
                getRealTimeLocationCurrentState(getView().getConversationType(), getView().getRoomId())
                != RealTimeLocationConstant.
                RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_INCOMING) {
            //显示退出当前位置共享的dialog
            showQuitDialog();
        } else {

            saveDaraf();

        }


    }

    public void saveDaraf() {

        // Closing sequence: save the input as a draft, or clear the draft when the input is empty.
        // Then mark messages up to the last row's sent time as read (0 for an empty list, which
        // clears all), post the sticky refreshList event and finish the view.
        if (!TextUtils.isEmpty(getView().getEtContent())) {
            chatModel.saveTextMessageDraft(getView().getConversationType(), getView().getRoomId(), getView().getEtContent(), null);
        } else {
            chatModel.clearTextMessageDraft(getView().getConversationType(), getView().getRoomId(), null);
        }

        setUnReadStatus(((mAdapter.getData() != null && mAdapter.getData().size() > 0) ? mAdapter.getData().get(mAdapter.getData().size() - 1).getSentTime() : 0L));
        EventBus.getDefault().postSticky("refreshList");
        getView().finshThis();

    }

    public void setTypeStatus(String typeStatus) {
        // Typing status is sent only in private chats.
        if (Conversation.ConversationType.PRIVATE == getView().getConversationType()) {
            chatModel.sendTypingStatus(getView().getConversationType(), getView().getRoomId(), typeStatus);

        }
    }

    public void getDaraf() {
        // A non-empty draft fills the input and sets isDaraf, so the @ at the end of a restored
        // draft does not open the mention picker.
        chatModel.getTextMessageDraft(getView().getConversationType(), getView().getRoomId(), new OnResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    isDaraf = true;
                    getView().setEtContent(result);
                } else {
                    isDaraf = false;
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                isDaraf = false;
            }
        });
    }

    /**
     *  打开Activity文件管理器
     */
    public void showFileMenu(final Activity context) {
        // The file picker opens only after read-storage permission is granted.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                openFileBrowsing(context);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.READ_EXTERNAL_STORAGE);
    }

    /**
     *打开文件浏览器
     */
    public void openFileBrowsing(Activity context) {
        // Accepts any MIME type, allows multiple selection and lists only openable items. The
        // result comes back to the activity with request code 3000, and a missing picker app is
        // only logged.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            context.startActivityForResult(intent, 3000);
        } catch (Exception ex) {
            LogUtils.e("没有正确打开文件管理器");
        }
    }

    public void reCallMessage(final Message bean) {
        // On success, text messages are saved to RecallMessageHelper so the recall row can offer
        // re-editing. A voice clip is stopped if it is the one playing. The Message's content is
        // then replaced by the notification and posted as a sticky EventBus event. Errors are only
        // logged.
        chatModel.recallMessage(bean, "", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {

                //在重新编辑中添加消息
                if (bean.getContent() instanceof TextMessage || bean.getContent() instanceof MyTextMessage) {
                    //存储数据
                    RecallMessageHelper.getInstance(getContext()).saveRecallMessage(bean);
                } else if (bean.getContent() instanceof VoiceMessage) {
                    if (mSoundUtil.isPlay()) {
                        if (bean.getMessageId() == msgPlayId) {
                            mSoundUtil.stopPlayer();
                        }
                    }

                }

                bean.setContent(recallNotificationMessage);
                EventBus.getDefault().postSticky(bean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("reCallMessage", "+" + errorCode);
            }
        });


    }

    public void jumpLocation() {
        // Once location permissions are granted, opens LocationActivity for a result with request
        // code 567.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                JumpActivityUtils.getInstance(getContext()).jumpResultActivity(LocationActivity.class, 567);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    public void jumpShareLocation(boolean isFont) {
        // Requests location permissions, then runs the dialog-style sharing flow.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                shareRealTimeLocation(isFont);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    public void jumpShareLocationTop(boolean isFont) {
        // Requests location permissions, then runs the top-bar sharing flow.
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                shareRealTimeLocationTop(isFont);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    public void showLocationDialog() {
        // The two choices are told apart by their label text: send a static location, or start
        // real-time sharing with isFont true.
        ActionSheet action = new ActionSheet(getContext())
                .addMenuItem(getContext().getString(R.string.txt_send_location), ActionSheet.SheetItemColor.Blue)
                .addMenuItem(getContext().getResources().getString(R.string.txt_share_location), ActionSheet.SheetItemColor.Blue);


        action
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int paramInt, String paramString) {
                        if (paramString.equals(getContext().getResources().getString(R.string.txt_send_location))) {
                            jumpLocation();
                        } else if (paramString.equals(getContext().getResources().getString(R.string.txt_share_location))) {
                            jumpShareLocation(true);
                        }
                    }
                })
                .show();
    }


    /**
     * Panel states passed to the view. openMenu acts on SEND_VOICE, SEND_IMAGE and SEND_FACIAL,
     * and hideAllLayout uses ALL_HIDE.
     */
    public enum MenuStatus {
        SEND_VOICE,
        SEND_IMAGE,
        SEND_FACIAL,
        OPEN_CAMERA,
        OPEN_FOLDER,
        ALL_HIDE
    }

    public void updateMessage(Message message) {
        // Applies a received read receipt; the content must be a ReadReceiptMessage. For this room
        // and type, every own SENT message sent at or before the receipt's time becomes READ.
        // Example: a receipt time of 1000 marks own SENT rows stamped 900 and 1000, but not 1100.
        ReadReceiptMessage readReceiptMessage = (ReadReceiptMessage) message.getContent();
        if (message.getTargetId().equals(getView().getRoomId())
                && getView().getConversationType().equals(message.getConversationType())
                && message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            long lastMessageSendTime = readReceiptMessage.getLastMessageSendTime();
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    if (mAdapter.getData().get(i).getSentTime() <= lastMessageSendTime) {
                        if (mAdapter.getItem(i).getSentStatus() != Message.SentStatus.READ) {
                            if (mAdapter.getItem(i).getSentStatus() == Message.SentStatus.SENT) {
                                if (mAdapter.getItem(i).getSenderUserId().equals(Constants.getLenovoId(getContext()))) {
                                    mAdapter.getItem(i).setSentStatus(Message.SentStatus.READ);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void replaceMessage(Message message) {
        // Replaces the newest row whose uid equals the given message's uid.
        LogUtils.e("replaceMessage=========" + message.getUId());
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                LogUtils.e("replaceMessage===" + mAdapter.getData().get(i).getUId() + "======" + message.getUId());
                LogUtils.e("replaceMessage===message" + mAdapter.getData().get(i).getMessageId() + "======" + message.getMessageId());
                if (mAdapter.getData().get(i).getUId().equals(message.getUId())) {
                    LogUtils.e("replaceMessage");

                    mAdapter.setData(i, message);
                    break;
                }
            }
        }
    }

    public void getMessage(Message message, int position) {
        // Reloads a message by id and puts it at the given position. The position is used as
        // passed, so it must still refer to the same row.
        chatModel.getMessage(message.getMessageId(), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message1) {
                mAdapter.setData(position, message1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    public void updateMessage(String messageUid, String targetId, HashMap<String, Long> notifyMap) {
        // Only an own message with this uid in this room is reloaded from RongIMClient by its
        // message id, then written back and redrawn at the same index. Rows with an empty uid are
        // skipped.
        if (!targetId.equals(getView().getRoomId())) {
            return;
        }
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(mAdapter.getData().get(i).getUId()) && mAdapter.getData().get(i).getUId().equals(messageUid)) {
                    if (mAdapter.getItem(i).getSenderUserId().equals(Constants.getLenovoId(getContext()))) {
                        final int po = i;
                        RongIMClient.getInstance().getMessage(mAdapter.getItem(i).getMessageId(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                mAdapter.setData(po, message);
                                mAdapter.notifyItemChanged(po);

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });


                        break;

                    }


                }
            }
        }


    }

    public void sendRead() {
        // Sends the private read receipt for the newest loaded row, if any.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            Message message = mAdapter.getItem(mAdapter.getData().size() - 1);
            sendReadReceiptMessage(message);
        }
    }

    public void sendReadReceiptMessage(Message message) {

        // Nothing is sent while the app is in the background, for own messages, outside private
        // chats, or for messages already READ.
        if (CommonUtil.isBackground(getContext())) {
            return;
        }
        if (!message.getSenderUserId().equals(Constants.getLenovoId(getContext()))) {

            if (getView().getConversationType() == Conversation.ConversationType.PRIVATE) {
                if (message.getSentStatus() != Message.SentStatus.READ) {
                    chatModel.sendReadReceiptMessage(getView().getConversationType(), getView().getRoomId(), message.getSentTime());
                    LogUtils.e("sendReadReceiptMessage" + message.getSentTime());

                }
            }
        }
    }

    public void sendRadPacketRespose(String messageUId, String name, String content) {

        NotifyMessage message = NotifyMessage.obtain(messageUId, content);
        message.setNotifyUserName(name);
        send(message);

    }

    public void sendReadReceiptRequest(Message message) {
        // Only messages whose status is SENT ask group members for read receipts; the callbacks
        // ignore the outcome.
        if (message.getSentStatus() == Message.SentStatus.SENT) {
            chatModel.sendReadReceiptRequest(message, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    //对已读回执的消息发送回执
    public void sendReadReceiptResponse(List<Message> messageList) {
        // Scanning from the newest, collects received, non-notify messages that have receipt info
        // not yet answered. Outside groups nothing is collected and nothing is sent.
        if (messageList == null || messageList.size() <= 0) {
            return;
        }
        List<Message> messages = new ArrayList<>();
        for (int i = messageList.size() - 1; i >= 0; i--) {

            if (messageList.get(i).getMessageDirection() == null ||
                    messageList.get(i).getMessageDirection() != Message.MessageDirection.RECEIVE
                    || getView().getConversationType() != Conversation.ConversationType.GROUP
                    || messageList.get(i).getContent() instanceof NotifyMessage) {

            } else {

                if (messageList.get(i).getReadReceiptInfo() != null && !messageList.get(i).getReadReceiptInfo().hasRespond()) {
                    messages.add(messageList.get(i));
                }
            }
        }
        if (getView().getConversationType() == Conversation.ConversationType.GROUP && messages.size() > 0) {
            chatModel.sendReadReceiptResponse(getView().getConversationType(), getView().getRoomId(), messages, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    public List<Message> getData() {
        // Returns the live adapter list, not a copy, or null before init.
        return mAdapter != null ? mAdapter.getData() : null;
    }

    //对有回执的消息进行一条回执
    public void sendReadReceiptResponse(String messageUid, String targetId) {
        LogUtils.e("已读未读+++++++++++++++++发送回执" + messageUid);
        // Responds for one loaded message: the newest row with this uid in this room, and only in
        // a group.
        if (!targetId.equals(getView().getRoomId())) {
            return;
        }
        List<Message> messages = new ArrayList<>();
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                if (null != mAdapter.getData().get(i) && !TextUtils.isEmpty(mAdapter.getData().get(i).getUId()) && mAdapter.getData().get(i).getUId().equals(messageUid)) {

                    messages.add(mAdapter.getData().get(i));
                    break;
                }
            }
        }

        if (getView().getConversationType() == Conversation.ConversationType.GROUP && messages.size() > 0) {
            chatModel.sendReadReceiptResponse(getView().getConversationType(), getView().getRoomId(), messages, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    public void onRefresh() {
        // Shows the spinner and pages in older messages; getHistory sets the same anchor again.
        getView().setRefreshing(true);
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            oldestMessageId = mAdapter.getData().get(0).getMessageId();
        }
        getHistory();

    }

    public void jumpMentionedActivity(String content) {
        // Opens the mention picker (request code 5000) only when the text ends with @. Example: a
        // restored draft ending in @ triggers this once with isDaraf set, which only clears the
        // flag; the next @ typed opens the picker.
        if (content.lastIndexOf("@") == content.length() - 1) {
            if (!isDaraf) {
                DeviceUtils.hideKeyboard((Activity) getContext());
                JumpActivityUtils.getInstance(getContext()).jumpMentionedActivity(5000, getView().getRoomId());
            } else {
                isDaraf = false;
            }

        }

    }

    public List<MenuBean> getMultipleMenu() {
        // Menu items with the normal icons, shown while the selection is empty.
        List<MenuBean> list = new ArrayList<>();
        for (int i = 0; i < multipleImgIds.length; i++) {
            list.add(new MenuBean(multipleImgIds[i]));
        }
        return list;
    }

    public List<MenuBean> getMultipleMenu2() {
        // Menu items with the active icons, shown once a row is selected.
        List<MenuBean> list = new ArrayList<>();
        for (int i = 0; i < multipleImgIdson.length; i++) {
            list.add(new MenuBean(multipleImgIdson[i]));
        }
        return list;
    }

    /**
     * 转发
     */
    private void showTranspondDialog() {
        // Positive passes the dialog's data string, conversation type, room name and current
        // selection to CombTranspondUtils. Dismissing clears the selection and leaves multi-select
        // mode.
        DialogUtils.showNoTitleDialogTranspond(getContext(), new DialogUtils.IDialogCallback() {
            @Override
            public void onPositive(String data) {
                CombTranspondUtils.collectData(getContext(), data,
                        getView().getConversationType(), //会话类型
                        getView().getRoomName(), //会话名称
                        mAdapter.getMultiple()); //数据集合

            }

            @Override
            public void onDismiss() {
                mAdapter.getMultiple().clear();
                multipe(false);
            }
        });


    }


    //批量删除
    private void multipleDelete() {
        ActionSheet action = new ActionSheet(getContext())
                .addMenuItem(getString(R.string.delete), ActionSheet.SheetItemColor.Red);

        action
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int paramInt, String paramString) {
                        if (paramString.equals(getString(R.string.delete))) {

                            // Deletes every selected message in one call. On success each is
                            // removed from the adapter data, the list is redrawn and multi-select
                            // ends; a failure shows the error code.
                            chatModel.deleteMessage(getView().getConversationType(), getView().getRoomId(), mAdapter.getMultiple(), new OnResponseListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    for (Message message : mAdapter.getMultiple()) {
                                        mAdapter.getData().remove(message);
                                        mAdapter.notifyDataSetChanged();

                                    }
                                    multipe(false);
                                }

                                @Override
                                public void onFailed(String errCode, String msg) {
                                    getView().showFailing(errCode);
                                }
                            });
                        }
                    }
                })
                .show();


    }


    /**
     * 将某些消息从列表里面删除
     */
    public void cancelMessage(List<Message> messageList) {
        // Removes each given message from the adapter data by equality and redraws the list.
        for (Message message : messageList) {
            mAdapter.getData().remove(message);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void cancelMultiple() {
        // Turns off selection in the adapter and restores the normal menu icons; the selected list
        // itself is not cleared here.
        mAdapter.setMultiple(false);
        mMultipleMenuAdapter.setNewData(getMultipleMenu());
    }

    public void clearMultiple() {
        mAdapter.getMultiple().clear();
    }


    //翻译
    public void translate(Message message) {
        // Text has its newlines removed and is cut to its first 400 characters, with a hint toast,
        // when it is longer; for example, a 650-character text sends characters 0 to 399. Only
        // TextMessage and MyTextMessage content is translated; other content is ignored.
        if (message.getContent() instanceof TextMessage) {
            String content = ((TextMessage) message.getContent()).getContent().replace("\n", "");
            if (content.length() > 400) {
                ToastUtils.showText(getContext(), R.string.text_hint_translation);
                content = content.substring(0, 400);
            }
            chatModel.translate(content, new OnResponseListener<String>() {
                @Override
                public void onSuccess(String result) {
                    setMessageExtra(message, result);
                }

                @Override
                public void onFailed(String errCode, String msg) {

                }
            });
        } else if (message.getContent() instanceof MyTextMessage) {
            MyTextMessage text = (MyTextMessage) message.getContent();
            String content = "";
            // MyTextMessage text goes through PrepostUtil.afterPost first, and the raw text is
            // kept if that throws.
            try {
                content = PrepostUtil.afterPost(text.getContent());
            } catch (Exception e) {
                e.printStackTrace();
                content = text.getContent();
            }
            content = content.replace("\n", "");
            if (content.length() > 400) {
                ToastUtils.showText(getContext(), R.string.text_hint_translation);
                content = content.substring(0, 400);
            }
            chatModel.translate(content, new OnResponseListener<String>() {
                @Override
                public void onSuccess(String result) {
                    setMessageExtra(message, result);
                }

                @Override
                public void onFailed(String errCode, String msg) {

                }
            });
        }

    }

    public void setMessageExtra(final Message message, String result) {
        // Stores the translation as JSON under translate in the message extra through the model.
        // It then writes the returned extra into the Message and redraws its row, found by id from
        // the newest end. An empty result is dropped before any storage call.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        final com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("translate", result);
        chatModel.setMessageExtra(message, jsonObject.toJSONString(),
                new OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        message.setExtra(result);
                        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                            if (mAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                                mAdapter.getData().set(i, message);
                                mAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errCode, String msg) {

                    }
                });
    }

    public void cancelSendMessage(final int position) {
        // Cancels the upload of the row at position. On success the same position is marked
        // CANCELED, so the list must not shift in between.
        chatModel.cancleSendMessage(mAdapter.getData().get(position), new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                Message mess = mAdapter.getItem(position);
                mess.setSentStatus(Message.SentStatus.CANCELED);
                mAdapter.setData(position, mess);
            }

            @Override
            public void onFailed(String errCode, String msg) {

            }
        });
    }


    public void scrollToTop() {
        // Example: 70 rows with 25 unread jump to unreadPossion 45. An unread count of 70 or more
        // goes to row 0.
        if (unread_count >= mAdapter.getData().size()) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            layoutManager.scrollToPositionWithOffset(unreadPossion, 0);
        }

    }

    public void scrollToReply(final int postion) {
        // Puts the row at the top, then after 300 ms asks the highlight handler (what 1) to tint
        // it. The delay lets the jump complete before the row's view is looked up.
        layoutManager.scrollToPositionWithOffset(postion, 0);

        //定位后再变色
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Message message = android.os.Message.obtain();
                message.obj = postion;
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 300);

    }


    public void scrollToAT() {
        // Puts the mentioned row at the top, and 500 ms later the handler (what 0) tints it.
        layoutManager.scrollToPositionWithOffset(atPossion, 0);


        //定位后再变色
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 500);
    }

    /**
     * Keeps the floating tips in step with scrolling. While scrolling up, the unread tip hides
     * once the rows below the first visible one equal the unread count; for example, 70 rows, 25
     * unread and top 44 give 70 - 1 - 44 = 25. The @ tip stays only while the first visible row is
     * below atPossion.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy < 0) {
                //向上滑动 显示unread unRead必须存在
                int childCount = layoutManager.getItemCount();
                int top = layoutManager.findFirstVisibleItemPosition();
                if (getView().isUnreadLayoutVisible()) {
                    getView().setUnreadLayoutVisible(!(unread_count == (childCount - 1 - top)));
                }
                //向上滑动 显示at
                if (getView().isATLayoutVisible()) {
                    getView().setAtLayoutVisible(top > atPossion ? true : false);
                }

            } else {
                int childCount = layoutManager.getItemCount();
                int top = layoutManager.findLastVisibleItemPosition();

                if (getView().isNewUnreadLayoutVisible()) {

                    // While scrolling down, an already visible new-message tip stays visible only
                    // if the last visible row is the final row.
                    getView().setNewUnreadLayoutVisible(top == (childCount - 1) ? true : false);
                }

            }

        }


    };

    public void dismissPopupwindows() {
        // Dismisses the popup only when it exists and is showing.
        if (morePopWindows != null) {
            if (morePopWindows.isShowing()) {
                morePopWindows.dismiss();

            }
        }
    }

    /**
     * SoundUtils instance taken from getInstance when the presenter is built, and used for voice
     * playback and the send sound.
     */
    private SoundUtils mSoundUtil = SoundUtils.getInstance();

    public void initChatType() {
        // Shows the do-not-disturb mark when the stored conversation's status is DO_NOT_DISTURB; a
        // null conversation or an error changes nothing.
        iSingleChatSettingModel.getConversation(getView().getConversationType(), getView().getRoomId(), new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    getView().setDisturbVisible(conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                }


            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Shows the voice or video call dialog for the given type; each subclass decides its content.
     */
    public abstract void showVoipDialog(int type);

    public void startSingleCall(int type) {

    }


    public boolean isNetworkAvailable() {
        // Shows an error dialog when offline, then returns connectivity, which is checked a second
        // time for the return value.
        if (!NetUtils.isNetworkAvailable(getContext())) {
            //判断是否网络可用
            AlertDialogUtils.showDialog(getContext(), getContext().getString(R.string.txt_check_net), R.mipmap.dialog_error, null);
        }
        return NetUtils.isNetworkAvailable(getContext());
    }

    public String getShotImgUrl() {
        // Path of the newest recent picture, or an empty string when none is loaded.
        if (list == null || list.size() == 0) return "";
        return list.get(0).getOriginal();
    }

    public void getDisName(String name, String id) {

        // init passes the key lenovoId for private chats, which asks for a single-chat display
        // name; any other key, such as groupId, asks for the group name. The result becomes the
        // room title, and failures are ignored.
        if ("lenovoId".equals(name)) {
            iDisNameModel.getSingleChatDisPlayName(id, new OnResponseListener<String>() {
                @Override
                public void onSuccess(String result) {
                    getView().setRoomName(result);
                }

                @Override
                public void onFailed(String errCode, String msg) {

                }
            });

        } else {
            iDisNameModel.getGroupChatDisPlayName(id, new OnResponseListener<String>() {
                @Override
                public void onSuccess(String result) {
                    getView().setRoomName(result);
                }

                @Override
                public void onFailed(String errCode, String msg) {

                }
            });
        }

        LogUtils.e("getDisName","ChatPresenter");
    }

    public void updateEmojiTabs(final String tabsStr) {
        // Saves the tab string under default_emoji_tab only after the server accepts it, then
        // refreshes the tabs; a failure shows the error code.
        chatModel.updateEmojiTabs(tabsStr, new OnResponseListener<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                SharedPreferencesUtils.getInstance(getContext()).put("default_emoji_tab", tabsStr);
                getView().notifyDataSetChangedEmojiTabs();
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getView().showFailing(errCode);
            }
        });
    }

    public void addToCollectFace(String content, String contentType, String md5code) {
        LogUtils.e("addToCollectFace", content);
        // Adds the face through iFaceGalleryModel.addCustomEmoji and saves the returned list in
        // CollectEmojiHelper. The collected-face grid refreshes once saving reports back, whatever
        // its outcome. A failure hides loading and shows an error prompt.
        iFaceGalleryModel.addCustomEmoji(content, contentType, md5code, new OnResponseListener<List<CollectEmojiBean>>() {
            @Override
            public void onSuccess(List<CollectEmojiBean> result) {
                CollectEmojiHelper.getInstance(getContext()).save(result, new ISaveListener() {
                    @Override
                    public void onSave(boolean isSuccess) {
                        getView().notifyDataSetChangedCollectEmoji();
                    }
                });
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getView().hideLoading();
                CustomeCenterDialog.showPromptDialog(getContext(), R.string.addshopcart_error, true);
            }
        });
    }

    public void downLoadImage(String url) {
        // Uploads the image at url through the upload model. The md5 code is the part of the
        // returned path from index 17 up to its first dot, and a relative path is prefixed with
        // the fixed file host before the face is added as a url type. An empty path or a failure
        // shows the error dialog.
        uploadFIleModel.emojiUpload(url, new OnResponseListener<PhotoPath>() {
            @Override
            public void onSuccess(PhotoPath result) {
                if (!TextUtils.isEmpty(result.getFilePath())) {
                    String addUrl = result.getFilePath();
                    String md5 = addUrl.substring(17, result.getFilePath().indexOf("."));
                    if (!addUrl.startsWith("http") && !addUrl.startsWith("https")) {
                        addUrl = "https://files.example/" + result.getFilePath();
                    }
                    addToCollectFace(addUrl, "url", md5);
                } else {
                    getView().showFailDialog(getString(R.string.addshopcart_error), false);
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                getView().hideLoading();
                getView().showFailDialog(getString(R.string.addshopcart_error), false);
            }
        });
    }

    public void showPromptDialog() {
        // Tells the user the collection is full and opens the collected-face management page on
        // confirm.
        DialogUtils.showDialogNOtitle(getContext(), getString(R.string.txt_face_add_prompot),
                getString(R.string.txt_face_arrange), new DialogUtils.DialogInterface2() {

                    @Override
                    public void onPositive() {
                        JumpActivityUtils.getInstance(getContext()).jumpMyCollectFaceActivity(true);
                    }

                    @Override
                    public void onNegtive() {

                    }
                });
    }

    public void isSendLync(boolean isYes) {

    }

    private void showDialogMeeting() {

        DialogUtils.showDialog(getContext(),
                getString(R.string.text_look_schedule_authority),
                getString(R.string.txt_dialog_know),
                getString(R.string.text_lookme_schedule),
                R.color.c_3697df,
                R.color.c_3697df,
                new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                });

    }

    /**
     * Called by addMessageData when a group admin-transfer notice arrives, to refresh the group
     * details.
     */
    abstract void getGroupInfo();

    //跳转群公告
    abstract void jumpGroupBulletinActivity(String contentId);

    /**
     * Called on every plain text message just before it is sent; empty here, so subclasses can
     * attach individual mentions.
     */
    public void setMentionedInfo(MyTextMessage textMessage) {

    }

    abstract void jumpGroupNoticeActivity();

}

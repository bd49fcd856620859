/*
 * Displays, creates, edits and clears one group chat notice, and announces created or updated
 * notices to the group as a message. The notice comes either from the view's getItem or, when only
 * a notice id is known, from the server through getGroupBullentin; both paths fill item, noticeId
 * and isHasNotice, which the later actions read. showDialog is the save entry point and chooses
 * create, update or delete. Create and update both end in sendMsg and send. The view's setSuccess
 * gets true after a sent message and false after a delete.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.BulletinDetailImgAdapter;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.bean.GroupNoticeDetailBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IGroupBullentinModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.GroupBullentinModelImp;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.NetUtil;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.IGroupBulletinView;
import com.lenovo.thinkplus.widget.ShowPromptDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GroupBulletinPresenter extends BasePresenterImpl<IGroupBulletinView> {
    private final IChatModel iChatModel;
    private IGroupBullentinModel iGroupBullentinModel;
    /**
     * Id carried in the announcement message; set when a notice is shown or loaded, and replaced
     * by the id the server returns from create or update just before sendMsg reads it.
     */
    private String noticeId;
    private BulletinDetailImgAdapter mAdapter;
    /**
     * Becomes true once a notice has been shown or loaded; showDialog uses it to decide whether an
     * empty edit box means clearing the notice.
     */
    private boolean isHasNotice = false;
    /**
     * The notice on screen, null until one is given or loaded; null sends a save to create,
     * non-null to update or delete.
     */
    private GroupNoticeBean.GroupNoticesBean item;

    public GroupBulletinPresenter(Context context) {
        super(context);
        iGroupBullentinModel = new GroupBullentinModelImp(context);
        iChatModel = new ChatModelImpl(context);
    }

    public void init() {
        initAdapter();
        setView();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fresh list of the notice's image URLs goes to the viewer; the adapter rows
                // come from the same URL list, so the tapped position indexes it directly.
                ArrayList<String> list = new ArrayList<>();
                list.addAll(item.getUrl());
                JumpActivityUtils.getInstance(getContext()).jumpPictureStringShowActivity(list, position);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new BulletinDetailImgAdapter(R.layout.bulletin_img_detail, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 3));
    }

    public void setView() {
        item = getView().getItem();
        if (item != null) {
            getView().setEtEdit(false);
            getView().setBullntinLayout();
            // A time on the same day as now is shown with the full date-time pattern; other days
            // go through getPrefixTime.
            getView().setBulletinTime(TimeUtils.isSameData(item.getUpdateTime(), System.currentTimeMillis()) ?
                    TimeUtils.getFormatTime(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss") : TimeUtils.getPrefixTime(item.getUpdateTime(), getContext()));
            if (!TextUtils.isEmpty(item.getLenovoId())) {
                // The name returned here is shown at once, and the callback sets the name again if
                // it fires.
                String name = RoomHelper.getInstance(getContext()).getDisplayName(item.getLenovoId(), new OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String name) {
                        getView().setUserName(name);
                    }

                    @Override
                    public void onFailed(String errorMsg, String code) {

                    }
                });
                getView().setUserName(name);
            }
            getView().setNoticeText(item.getTxt());
            getView().scrollToTop();
            if (getView().getItem().getUrl() != null && getView().getItem().getUrl().size() > 0) {
                mAdapter.setNewData(getView().getItem().getUrl());
            }
            noticeId = item.getId();
            isHasNotice = true;
        } else {
            // With no notice object but a notice id, the notice is fetched; with neither, the
            // empty-notice state is shown.
            if (!TextUtils.isEmpty(getView().getNoticeId())) {
                getGroupBullentin();
            } else {
                getView().setEmptyBulletin();
            }
        }
    }

    /**
     * Fetches the notice for the room and notice id and repeats setView's display steps on the
     * result. A null result shows the empty state, and a failed call shows a dialog with the
     * group-not-exists text.
     */
    public void getGroupBullentin() {
        if (!NetUtil.isNetConnected(getContext())) {
            ToastUtils.showText(getContext(), R.string.net_error);
        }
        getView().showLoading();
        iGroupBullentinModel.getGroupBullentin(getView().getRoomId(), getView().getNoticeId(), new OnResponseListener<GroupNoticeBean.GroupNoticesBean>() {
            @Override
            public void onSuccess(GroupNoticeBean.GroupNoticesBean groupNoticeBean) {
                getView().hideLoading();
                if (groupNoticeBean != null) {
                    // Keeping the loaded notice here lets later updates, deletes and image taps
                    // work after a fetch by id.
                    item = groupNoticeBean;
                    getView().setEtEdit(false);
                    getView().setBullntinLayout();
                    getView().setBulletinTime(TimeUtils.isSameData(groupNoticeBean.getUpdateTime(), System.currentTimeMillis()) ?
                            TimeUtils.getFormatTime(groupNoticeBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss") : TimeUtils.getPrefixTime(groupNoticeBean.getUpdateTime(), getContext()));
                    if (!TextUtils.isEmpty(item.getLenovoId())) {
                        String name = RoomHelper.getInstance(getContext()).getDisplayName(item.getLenovoId(), new OnResponseListener<String>() {
                            @Override
                            public void onSuccess(String name) {
                                getView().setUserName(name);
                            }

                            @Override
                            public void onFailed(String errorMsg, String code) {

                            }
                        });
                        getView().setUserName(name);
                    }
                    getView().setNoticeText(groupNoticeBean.getTxt());
                    getView().scrollToTop();
                    if (groupNoticeBean.getUrl() != null && groupNoticeBean.getUrl().size() > 0) {
                        mAdapter.setNewData(groupNoticeBean.getUrl());
                    }
                    noticeId = groupNoticeBean.getId();
                    isHasNotice = true;
                } else {
                    getView().setEmptyBulletin();
                }
            }

            @Override
            public void onFailed(String errorMsg, String code) {
                getView().hideLoading();
                getView().showFailDialog(getString(R.string.txt_group_not_exits), true);
            }
        });
    }

    /**
     * Deletes only when a notice is loaded, sending its id, its update time and the current edit
     * text. On success the view gets setSuccess(false) and no group message is sent; on failure
     * the error text is shown.
     */
    public void delGroupBullentin() {
        if (item != null) {
            getView().showLoading();
            iGroupBullentinModel.delGroupBullentin(getView().getRoomId(), item.getId(), item.getUpdateTime(), getView().getEtContent(), new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    getView().hideLoading();
                    getView().setSuccess(false);
                }

                @Override
                public void onFailed(String errorMsg, String code) {
                    getView().showFailing(errorMsg);
                    getView().hideLoading();
                }
            });
        }
    }

    /**
     * On success the returned id replaces noticeId before sendMsg, so the announcement points at
     * the new notice.
     */
    public void createGroupBullentin() {
        getView().showLoading();
        iGroupBullentinModel.createGroupBullentin(getView().getRoomId(), getView().getEtContent(), new OnResponseListener<GroupNoticeDetailBean>() {
            @Override
            public void onSuccess(GroupNoticeDetailBean groupNoticeDetailBean) {
                noticeId = groupNoticeDetailBean.getNoticeId();
                getView().hideLoading();
                sendMsg();
            }

            @Override
            public void onFailed(String errorMsg, String code) {
                getView().hideLoading();
                getView().showFailing(errorMsg);
            }
        });
    }

    public void updateGroupBullentin() {
        if (item != null) {
            // Unchanged text closes the screen without a request: saving "Hello" over a notice
            // whose text is "Hello" only calls finshThis.
            if (getView().getEtContent().equals(item.getTxt())) {
                getView().finshThis();
                return;
            }
            getView().showLoading();
            // The stored update time and type are sent back together with the notice id and the
            // new text.
            iGroupBullentinModel.updateGroupBullentin(getView().getRoomId(), item.getId(), item.getUpdateTime(), getView().getEtContent(), item.getType(), new OnResponseListener<GroupNoticeDetailBean>() {
                @Override
                public void onSuccess(GroupNoticeDetailBean groupNoticeDetailBean) {
                    noticeId = groupNoticeDetailBean.getNoticeId();
                    getView().hideLoading();
                    sendMsg();
                }

                @Override
                public void onFailed(String errorMsg, String code) {
                    getView().hideLoading();
                    getView().showFailing(errorMsg);
                }
            });
        }
    }

    /**
     * Decision order: offline shows the network toast and stops. With no notice, empty text shows
     * the enter-notice toast, and any other text creates a notice. With a notice, non-empty text
     * updates it; empty text asks to confirm clearing if a notice has been shown, and otherwise
     * shows the enter-notice toast.
     */
    public void showDialog() {
        if (!NetUtil.isNetConnected(getContext())) {
            ToastUtils.showText(getContext(), R.string.net_error);
            return;
        }
        if (item == null) {
            if (TextUtils.isEmpty(getView().getEtContent())) {
                ToastUtils.showText(getContext(), getContext().getString(R.string.txt_please_group_notice));
                return;
            }
            createGroupBullentin();
        } else {
            if (TextUtils.isEmpty(getView().getEtContent())) {
                if (isHasNotice) {
                    // Confirming runs the delete; dismissing does nothing.
                    new ShowPromptDialog(getContext(), getContext().getString(R.string.txt_sure_clear_notice),
                            2).setMenuListener(new ShowPromptDialog.IGroupDialogListener() {
                        @Override
                        public void sureDialog() {
                            delGroupBullentin();
                        }

                        @Override
                        public void finishDialog() {

                        }
                    }).show();
                } else {
                    ToastUtils.showText(getContext(), getContext().getString(R.string.txt_please_group_notice));
                }
            } else {
                updateGroupBullentin();
            }
        }
    }

    public void sendMsg() {
        // The notice id is the fourth argument of RichContentMessage.obtain, its link field. The
        // extra holds JSON of the room name, the "group_notice" tag and the value from
        // Constants.getUserNameEn.
        RichContentMessage content = RichContentMessage.obtain("您有新的群公告", "", null, noticeId);
        content.setExtra(JsonUtils.toJson(new SendInfoBean(getView().getRoomName(), "group_notice", Constants.getUserNameEn(getContext()))).toString());
        send(content);
    }

    public void send(MessageContent message) {
        // Sends to the room as a GROUP conversation. On success it requests read receipts, posts
        // the message as a sticky EventBus event so that subscribers registering later still
        // receive it, and reports success to the view. onFailed shows the error text.
        iChatModel.send(getView().getRoomId(), getView().getRoomName(), Conversation.ConversationType.GROUP, message, false, new OnResponseListener<io.rong.imlib.model.Message>() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                super.onAttached(message);

            }

            @Override
            public void onSuccess(Message message) {
                sendReadReceiptRequest(message);
                EventBus.getDefault().postSticky(message);
                getView().setSuccess(true);
            }

            @Override
            public void onError(Message message) {
                super.onError(message);

            }

            @Override
            public void onFailed(String errorMsg, String code) {
                getView().showFailing(errorMsg);
            }
        });
    }

    public void sendReadReceiptRequest(Message message) {
        // A read receipt is requested only for a message whose status is SENT, and the outcome is
        // ignored either way.
        if (message.getSentStatus() == Message.SentStatus.SENT) {
            iChatModel.sendReadReceiptRequest(message, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * A second delete path: a confirm dialog with no title runs delGroupBullentin on positive and
     * does nothing on negative.
     */
    public void delNotice() {
        DialogUtils.showDialogNOtitle(getContext(), getContext().getString(R.string.txt_sure_clear_notice), new DialogUtils.DialogInterface2() {
            @Override
            public void onPositive() {
                delGroupBullentin();
            }

            @Override
            public void onNegtive() {

            }
        });
    }

    public void jumpEditBulletin() {
        // Passes the current item, which is null if no notice was shown or loaded, along with the
        // room id, the room name and the request code 7775.
        JumpActivityUtils.getInstance(getContext()).jumpGroupCreateNoticeActivity(7775, getView().getRoomId(), getView().getRoomName(), item);
    }
}

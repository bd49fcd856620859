/*
 * Runs a one-to-one chat screen on top of ChatPresenter and adds a second sending route for Lync.
 * The isSendLync flag chooses the route: when it is off, text goes through the inherited sendTxt;
 * when it is on, text is stored locally as an outgoing message and then pushed through
 * ISingleChatModel.sendLyncMsg, with the stored message's sent status updated from that result.
 * The flag is switched both by the view through isSendLync(boolean) and by contact status updates
 * in upLyncStatus, and each switch can insert a local notice message into the chat. The presenter
 * also offers voice or video call choices and phone dialling for the contact.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LyncStatusBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.bean.UserInfoBean;
import com.lenovo.thinkplus.dbhelper.AddressListHelper;
import com.lenovo.thinkplus.dbhelper.LyncStatusHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IMessageModel;
import com.lenovo.thinkplus.model.IMyModel;
import com.lenovo.thinkplus.model.ISingleChatModel;
import com.lenovo.thinkplus.model.LogModel;
import com.lenovo.thinkplus.model.impl.IMessageModelImpl;
import com.lenovo.thinkplus.model.impl.IMymodelImpl;
import com.lenovo.thinkplus.model.impl.LogModelImpl;
import com.lenovo.thinkplus.model.impl.PersonDetailModelImpl;
import com.lenovo.thinkplus.model.impl.SingleChatModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.ISingleChatView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.ShowPromptDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * The group-related hooks from ChatPresenter are left empty because a single chat has no group
 * info, mentions, notices or bulletins.
 */
public class SingleChatPresenter extends ChatPresenter<ISingleChatView> {


    private IMyModel myModel;
    private final ISingleChatModel iSingleChatModel;
    private final LyncStatusHelper lyncStatusHelper;
    private final PersonDetailModelImpl personDetailModel;
    private final AddressListHelper addressListHelper;
    private final IMessageModel iMessageModel;
    private final LogModel logModel;
    /**
     * true means typed text goes out through the Lync route; upLyncStatus and isSendLync(boolean)
     * are the only places that change it.
     */
    private boolean isSendLync = false;

    public SingleChatPresenter(Context context) {
        super(context);
        iSingleChatModel = new SingleChatModelImpl(context);
        myModel = new IMymodelImpl(getContext());
        lyncStatusHelper = LyncStatusHelper.getInstance(context);
        addressListHelper = AddressListHelper.getInstance(getContext());
        personDetailModel = new PersonDetailModelImpl(context);
        iMessageModel = new IMessageModelImpl(context);
        logModel = new LogModelImpl(context);
    }

    @Override
    void getGroupInfo() {
    }

    @Override
    public void jumpMentionedActivity(String lenovoId) {

    }

    @Override
    void jumpGroupNoticeActivity() {
    }

    @Override
    void jumpGroupBulletinActivity(String name) {
    }

    @Override
    public void init() {
        super.init();
        // When the view is opened in log mode, the collected log file is sent straight away after
        // the base setup.
        if (getView().isLog()) {
            sendFile(FileUtils.getLogInfo(getContext()));
        }

    }

    /**
     * Returns the newest message in the adapter, or null when the adapter has no data or an empty
     * list.
     */
    public Message getLastMessage() {
        List<Message> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            return mAdapter.getItem(data.size() - 1);
        }
        return null;

    }





    @Override
    public void sendTxt() {
        // In Lync mode the text is wrapped with a SendInfoBean extra of type "lync" and sent via
        // sendLyncMsg; the input field is cleared right after the hand-off, before the
        // asynchronous send has finished.
        if (isSendLync ) {
            TextMessage textMessage = TextMessage.obtain(getView().getPreEtContent());

            textMessage.setExtra(JsonUtils.toJson(new SendInfoBean(getView().getRoomName(), "lync", Constants.getUsername(getContext()))).toString());
            sendLyncMsg(textMessage);
            getView().clearEtContent();
        } else {
            super.sendTxt();
        }
    }

    @Override
    public void isSendLync(boolean b) {
        super.isSendLync(b);
        // The flag is set after the base class call, and the notice text is chosen from it:
        // msg_lync when switching on, msg_cochat when switching off.
        isSendLync = b;
        addLyncMessage("msg", b ? getContext().getResources().getString(R.string.msg_lync) : getContext().getResources().getString(R.string.msg_cochat));
    }

    @Override
    public void showVoipDialog(final int type) {
        new ActionSheet(getContext())
                .addMenuItem(getContext().getString(R.string.txt_chat_voice_call), ActionSheet.SheetItemColor.Blue, R.mipmap.icon_call_audio)
                .addMenuItem(getContext().getResources().getString(R.string.txt_chat_voip_call), ActionSheet.SheetItemColor.Blue, R.mipmap.icon_call_vedio)
                .setMenuListener(new ActionSheet.MenuListener() {
                    // The title is compared with each label; the voice label starts
                    // startSingleCall and the video label starts startSingleVedio, both given the
                    // same type the dialog was opened with.
                    @Override
                    public void onItemSelected(int index, String title) {
                        if (title.equals(getContext().getResources().getString(R.string.txt_chat_phone))) {

                        } else if (title.equals(getContext().getResources().getString(R.string.txt_chat_voice_call))) {
                            startSingleCall(type);

                        } else if (title.equals(getContext().getResources().getString(R.string.txt_chat_voip_call))) {
                            startSingleVedio(type);
                        }
                    }
                }).show();
    }

    /**
     * 设置联系人的LyncStatus
     */
    public void upLyncStatus(LyncStatusBean lyncStatusBean) {

        // Updates for any other contact, or a null bean, are ignored.
        if (lyncStatusBean != null && lyncStatusBean.getItcode().equals(getView().getRoomId())) {
            // The "isLync" notice is inserted only when the contact is online (status non-empty
            // and not "offline", in any letter case) and lync_type is empty or "off".
            if (!TextUtils.isEmpty(lyncStatusBean.getStatus()) && !"offline".equals(lyncStatusBean.getStatus().toLowerCase()) && (TextUtils.isEmpty(lyncStatusBean.getLync_type()) || "off".equals(lyncStatusBean.getLync_type().toLowerCase()))) {
                //非Lync会话插入提示
                addLyncMessage("isLync", "");
            }
            // A session is created only on the switch from off to on, so repeated online updates
            // do not create more sessions; for example status "Away" with the flag false creates
            // one session and shows "lync--Away".
            if (!TextUtils.isEmpty(lyncStatusBean.getStatus()) && !"offline".equals(lyncStatusBean.getStatus().toLowerCase())) {
                if (!isSendLync) {  // 判断是否在Lync会话之中
                    createLyncSession();
                }
                isSendLync = true;
                getView().setLyncStatus("lync--" + lyncStatusBean.getStatus());
            } else {
                isSendLync = false;
                getView().setLyncStatus("lync--offline");
            }
        }
    }


    /**
     * 插入好友 LYNC状态 切换的提示
     */
    private void addLyncMessage(String type, String... s) {
        //1 插入消息
        Message message = new Message();
        // The text taken from the input field is replaced by s[0] below, so callers must pass at
        // least one string or the array access throws.
        TextMessage emptyMsg = TextMessage.obtain(getView().getEtContent());
        //此处设置extra内容 根据type 来区分消息类型
        emptyMsg.setExtra(JsonUtils.toJson(new SendInfoBean(getView().getRoomName(), type, Constants.getUsername(getContext()))).toString());
        emptyMsg.setContent(s[0]);
        message.setContent(emptyMsg);
        message.setTargetId(getView().getRoomId());
        message.setSenderUserId(Constants.getUserId(getContext()));
        // The notice is built locally and passed to sendSuccess with false; it never goes through
        // chatModel or the Lync send.
        sendSuccess(message, false);

    }


    /**
     * Both callbacks are empty, so a failed session creation is silent and upLyncStatus still sets
     * the flag to true.
     */
    public void createLyncSession() {
        iSingleChatModel.createLyncSession(getView().getRoomId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }


    /**
     * The content must be a TextMessage, since its text is read through a cast once the local
     * insert succeeds.
     */
    public void insertOutMessage(final MessageContent message) {

        // Step 1: store the message locally as outgoing, stamped with the current time; only after
        // that succeeds is it shown and sent.
        chatModel.insertOutgoingMessage(getView().getConversationType(), getView().getRoomId(), getView().getRoomName(), Constants.getLenovoId(getContext()), message, System.currentTimeMillis(), new OnResponseListener<Message>() {

            @Override
            public void onSuccess(final Message bean) {
                mAdapter.addData(bean);
                scrollStackBottom();
                // Step 2: push the text through the Lync model using the stored message, so its
                // status can be updated afterwards.
                iSingleChatModel.sendLyncMsg(Constants.getUserId(getContext()), "chat", getView().getRoomId(), getView().getRoomName(), "u", ((TextMessage) message).getContent(), new OnResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // Success marks the stored message SENT and failure marks it FAILED;
                        // either way sendSuccess runs only if the client reports that the status
                        // change was saved.
                        bean.setSentStatus(Message.SentStatus.SENT);
                        RongIMClient.getInstance().setMessageSentStatus(bean, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    sendSuccess(bean, true);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        bean.setSentStatus(Message.SentStatus.FAILED);
                        RongIMClient.getInstance().setMessageSentStatus(bean, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    sendSuccess(bean, true);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // If the local insert fails, the error code is shown and nothing is sent.
                getView().showFailing(errorCode);
            }
        });
    }

    public void sendLyncMsg(final TextMessage message) {
        insertOutMessage(message);

    }





    /**
     * A null user does nothing; with no numbers a prompt is shown; with exactly one number, for
     * example only a mobile, it is dialled directly; with both a chooser lists tel then mobile.
     */
    public void showCallOrSms(UserInfoBean userInfo) {
      if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getTel()) && TextUtils.isEmpty(userInfo.getMobile())) {
            getView().showFailing(getString(R.string.txt_user_no_phonenum));
            return;
        }
        if (TextUtils.isEmpty(userInfo.getTel()) || TextUtils.isEmpty(userInfo.getMobile())) {
            if (!TextUtils.isEmpty(userInfo.getTel())) {
                callPhone((userInfo.getTel()));
            } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
                callPhone(userInfo.getMobile());
            }
        } else {
            ActionSheet actionSheet = new ActionSheet(getContext());
            actionSheet.setMenuListener(new ActionSheet.MenuListener() {
                @Override
                public void onItemSelected(int index, String title) {
                    // The tapped title is the number itself, so it is passed straight to
                    // callPhone.
                    callPhone(title);
                }
            });
            actionSheet
                    .addMenuItem(userInfo.getTel(), ActionSheet.SheetItemColor.Blue)
                    .addMenuItem(userInfo.getMobile(), ActionSheet.SheetItemColor.Blue);
            actionSheet.show();


        }
    }

    /**
     * Dialling happens only when the user confirms in the prompt; closing it does nothing.
     */
    private void callPhone(final String phone) {
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(getContext(), phone, 3);
        showPromptDialog.setMenuListener(new ShowPromptDialog.IGroupDialogListener() {
            @Override
            public void sureDialog() {
                JumpActivityUtils.getInstance(getContext()).jumpCallPhone(phone);

            }

            @Override
            public void finishDialog() {

            }
        });
        showPromptDialog.show();

    }



}

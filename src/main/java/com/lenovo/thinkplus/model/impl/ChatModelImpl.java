/*
 * Wraps the RongIMClient singleton and the HTTP helpers inherited from BaseHttpRequest behind
 * IChatModel, giving callers one asynchronous interface for history paging, unread state, drafts,
 * read receipts, recall, deletion and sending of text, image, file, location and custom messages,
 * plus translation, link previews, image upload and emoji tab sync. Most methods forward to one
 * SDK or HTTP call and adapt its callback onto the caller's OnResponseListener or SDK callback.
 * The send methods share one pattern: stamp the content with the current user's UserInfo and a
 * SendInfoBean extra, wrap it with Message.obtain, build a push notification text, then send.
 * Non-GIF images go through two stages: the file is uploaded to the app's own endpoint inside the
 * SDK's attach callback, and the returned URL is handed back to the SDK. The emoji methods keep
 * the server tab list, shared preferences, the local collected-emoji table and a SyncMessage
 * addressed to the user's own id in step.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.bean.EmojiTabBean;
import com.lenovo.thinkplus.bean.FetchUrlInfo;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.ChineseAndEnglishUtils;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.CustomShopShareMessage;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.PnImageMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;
import com.lenovo.thinkplus.widget.SyncMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no chat state of its own. User id, name and icon come from Constants and IconHelper
 * through mContext on every call, and every IM operation goes through RongIMClient.getInstance(),
 * so results always reflect the current login and the singleton's current state.
 */
public class ChatModelImpl extends BaseHttpRequest implements IChatModel {
    // Credentials of the translation service
    private static final String TRANSLATE_APP_ID = "YOUR_APP_ID";
    /**
     * Goes into the signature string in getParmesMap together with the app id, but is never put
     * into the request map itself.
     */
    private static final String TRANSLATE_SECRET_KEY = "YOUR_SECRET_KEY";

    public ChatModelImpl(Context context) {
        super(context);
    }

    /**
     * Pages local history older than oldestMessageId. The list the SDK returns is reversed in
     * place before it reaches resultCallback, so callers get the opposite order to the SDK's.
     * ErrorCode values pass through unchanged.
     */
    @Override
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, long oldestMessageId, int count, int pageSize, final RongIMClient.ResultCallback<List<Message>> resultCallback) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, count, pageSize, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                Collections.reverse(list);
                resultCallback.onSuccess(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                resultCallback.onError(e);
            }
        });

    }

    /**
     * Same reversal as getHistoryMessages, but the result goes to an OnResponseListener. A failure
     * delivers the SDK error's message text as the first argument and an empty string as the
     * second.
     */
    @Override
    public void getRoomHistory(Conversation.ConversationType conversationType, String targetId, int oldestMessageId, int pageSize, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, pageSize, new RongIMClient.ResultCallback<List<Message>>() {
            /**
             * 获取历史记录成功回调
             */
            @Override
            public void onSuccess(List<Message> roomMessage) {
                Collections.reverse(roomMessage);
                onResponseListener.onSuccess(roomMessage);
            }


            /**
             * 获取历史记录失败回调
             */
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed(e.getMessage(), "");
            }
        });

    }

    /**
     * Fetches the newest count messages of the conversation and reverses them before delivery. A
     * failure is reported as "servererror:" plus the numeric code, so an ErrorCode whose value is
     * 7 arrives as "servererror:7" with an empty second argument.
     */
    @Override
    public void getEnterRoomHistoryMsg(Conversation.ConversationType conversationType, String targetId, int count, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, count, new RongIMClient.ResultCallback<List<Message>>() {
            /**
             * 获取历史记录成功回调
             */
            @Override
            public void onSuccess(List<Message> roomMessage) {
                Collections.reverse(roomMessage);
                onResponseListener.onSuccess(roomMessage);

            }

            /**
             * 获取历史记录失败回调
             */
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed("servererror:" + e.getValue(), "");
            }
        });
    }

    /**
     * The listener is optional here; when present it receives the SDK's Boolean, where true means
     * the unread state was cleared, or the "servererror:" code string on failure.
     */
    @Override
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {

            /**
             * 调用成功的回调
             *
             * @param bool true 为执行成功，false 为执行失败。
             */
            @Override
            public void onSuccess(Boolean bool) {
                if (onResponseListener != null) {
                    onResponseListener.onSuccess(bool);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (onResponseListener != null) {
                    onResponseListener.onFailed("servererror:" + e.getValue(), "");
                }
            }
        });
    }

    @Override
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, long timestamp, OnResponseListener onResponseListener) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, timestamp, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess() {

            }
        });

    }

    /**
     * Changes the locally stored received status of one message, addressed by its local message id
     * rather than its UId. A null listener is tolerated on both outcomes.
     */
    @Override
    public void alterMessageStatus(int messageId, Message.ReceivedStatus receivedStatus, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (onResponseListener != null) {
                    onResponseListener.onSuccess(bool);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (onResponseListener != null) {
                    onResponseListener.onFailed("servererror:" + e.getValue(), "");
                }
            }
        });

    }

    /**
     * Clears the conversation's messages through the SDK and forwards its Boolean result. Unlike
     * the unread methods, these callbacks don't check for null, so the listener must be non-null.
     */
    @Override
    public void clearMessages(Conversation.ConversationType conversationType, String targetId, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                onResponseListener.onSuccess(bool);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed("servererror:" + e.getValue(), "");
            }
        });
    }

    /**
     * Same shape as clearMessages but calls the SDK's deleteMessages for the conversation; the
     * listener must be non-null because both callbacks dereference it.
     */
    @Override
    public void deleteMessages(Conversation.ConversationType conversationType, String targetId, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().deleteMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                onResponseListener.onSuccess(bool);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed("servererror:" + e.getValue(), "");
            }
        });
    }

    /**
     * Picks the deletion route by send status. A message whose send FAILED is removed only from
     * the local store by its local id. Any other message is wrapped in a one-element list and goes
     * through the remote delete overload below.
     */
    @Override
    public void deleteMessage(Conversation.ConversationType conversationType, String targetId, Message message, final OnResponseListener onResponseListener) {
        if (message.getSentStatus() == Message.SentStatus.FAILED) {
            deleteLocalItemMessage(new int[]{message.getMessageId()}, onResponseListener);
        } else {
            List<Message> messageList = new ArrayList<>();
            messageList.add(message);
            deleteMessage(conversationType, targetId, messageList, onResponseListener);
        }
    }

    /**
     * deleteRemoteMessages takes an array, so the list is copied element by element into one of
     * the same size. Success is reported as true; an empty list yields an empty array, which is
     * still passed to the SDK.
     */
    @Override
    public void deleteMessage(Conversation.ConversationType conversationType, String targetId, List<Message> messages, final OnResponseListener onResponseListener) {
        Message[] messages1 = new Message[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            messages1[i] = messages.get(i);
        }
        RongIMClient.getInstance().deleteRemoteMessages(conversationType, targetId, messages1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (onResponseListener != null) {
                    onResponseListener.onSuccess(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed(e.getMessage(), "");
            }
        });
    }

    /**
     * Deletes local rows by local message id, such as the single id built from
     * Message.getMessageId in deleteMessage. The listener receives the SDK's Boolean.
     */
    @Override
    public void deleteLocalItemMessage(int[] messageIds, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                onResponseListener.onSuccess(bool);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed("servererror:" + e.getValue(), "");
            }
        });
    }

    @Override
    public void saveTextMessageDraft(Conversation.ConversationType conversationType, String targetId, String content, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, content, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });

    }

    /**
     * The stored draft string is passed to onSuccess as it comes from the SDK.
     */
    @Override
    public void getTextMessageDraft(Conversation.ConversationType conversationType, String targetId, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String content) {
                onResponseListener.onSuccess(content);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @Override
    public void clearTextMessageDraft(Conversation.ConversationType conversationType, String targetId, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().clearTextMessageDraft(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });

    }

    /**
     * Forwards the typing indicator directly; contentType is passed through to the SDK unchanged
     * and nothing is reported back.
     */
    @Override
    public void sendTypingStatus(Conversation.ConversationType conversationType, String targetId, String contentType) {
        RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, contentType);
    }

    /*
        消息撤回
     */
    @Override
    public void recallMessage(Message message, String pushContent, final RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                if (callback != null) {
                    callback.onSuccess(recallNotificationMessage);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /*
       回执消息接口
    */
    @Override
    public void sendReadReceiptMessage(Conversation.ConversationType conversationType, String targetId, long time) {
        RongIMClient.getInstance().sendReadReceiptMessage(conversationType, targetId, time, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("已读回执====" + message.getUId());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Asks the receivers of rongimMessage for read receipts. When the SDK rejects the call as
     * MSG_SEND_OVERFREQUENCY, the caller is told of that first error and the request is retried
     * 300 ms later with a null callback. A retry that hits the limit again schedules another one,
     * and the original callback never hears of the retries.
     */
    @Override
    public void sendReadReceiptRequest(final Message rongimMessage, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().sendReadReceiptRequest(rongimMessage, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
                if (e == RongIMClient.ErrorCode.MSG_SEND_OVERFREQUENCY) {
                    // new Handler() binds to the looper of the thread running this SDK callback,
                    // so that thread must have a Looper for the delayed retry to be posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendReadReceiptRequest(rongimMessage, null);
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * Sends read responses for the listed messages; callback is dereferenced on both outcomes and
     * must be non-null.
     */
    @Override
    public void sendReadReceiptResponse(Conversation.ConversationType conversationType, String targetId, List<Message> messageList, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().sendReadReceiptResponse(conversationType, targetId, messageList, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Sends an image using the SDK's own upload. The listener gets onAttached when the message is
     * stored locally, onProgress with the SDK's int progress, and onSuccess, while a failure
     * triggers both onError(message) and onFailed with the "servererror:" code.
     */
    @Override
    public void sendImage(String targetId, String targetName, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isHideName, final OnResponseListener listener) {
        // Hiding the name replaces only the display name with "******"; the user id and the icon
        // URI looked up by IconHelper are still attached to the content.
        messageContent.setUserInfo(new UserInfo(Constants.getUserId(mContext), isHideName ?
                "******" : Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(targetName);
        // The extra on the sender's UserInfo is the JSON of SendInfoBean(targetName), so the
        // conversation name travels with the message.
        messageContent.getUserInfo().setExtra(JsonUtils.toJson(bean).toString());
        Message rongimMessage = Message.obtain(targetId, conversationType, messageContent);
        //推送文字
        String pushContent = "";
        // A private chat gets "name:[图片]"; any other type adds the target in brackets, so user
        // "amy" posting in "Dev" produces "amy(Dev):[图片]".
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pushContent = Constants.getUserNameEn(mContext) + ":[图片]";
        } else {
            pushContent = Constants.getUserNameEn(mContext) + "(" + targetName + "):[图片]";
        }
        RongIMClient.getInstance().sendImageMessage(rongimMessage, pushContent, null, new RongIMClient.SendImageMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                listener.onAttached(message);
            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
                listener.onFailed("servererror:" + errorCode.getValue(), "");
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);
            }

            /**
             * 消息发送进度更新的回调。
             *
             * @param message  发送消息的实体。
             * @param progress 发送附件进度。
             */
            @Override
            public void onProgress(Message message, int progress) {
                listener.onProgress(progress);
            }
        });

    }

    /**
     * Same stamping as the image send, but the real name is always used because there is no hide
     * option. The push text is "name:[商品分享]" in private chats or "name(target):[商品分享]" elsewhere,
     * and failures report only onError(message).
     */
    @Override
    public void sendShopShare(String targetId, String targetName, Conversation.ConversationType conversationType, MessageContent messageContent, final OnResponseListener listener) {
        messageContent.setUserInfo(new UserInfo(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(targetName);
        messageContent.getUserInfo().setExtra(JsonUtils.toJson(new SendInfoBean(targetName)).toString());
        Message rongimMessage = Message.obtain(targetId, conversationType, messageContent);
        //推送文字
        String pushContent = "";
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pushContent = Constants.getUserNameEn(mContext) + ":[商品分享]";
        } else {
            pushContent = Constants.getUserNameEn(mContext) + "(" + targetName + "):[商品分享]";
        }
        RongIMClient.getInstance().sendMessage(rongimMessage, pushContent, null, new IRongCallback.ISendMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                listener.onAttached(message);
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);
            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
            }
        });


    }

    /**
     * messageContent must be a LocationMessage; otherwise the cast further down throws
     * ClassCastException after the user info has already been changed.
     */
    @Override
    public void sendLocation(String targetId, String targetName, String positionName, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isHideName, final OnResponseListener listener) {
        messageContent.setUserInfo(new UserInfo(Constants.getUserId(mContext), isHideName ?
                "******" : Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(targetName);
        // positionName is stored as the bean's detail, and the same JSON is written both to the
        // sender's UserInfo extra and to the LocationMessage's own extra, so a receiver can read
        // the place name from either.
        bean.setDetial(positionName);
        messageContent.getUserInfo().setExtra(JsonUtils.toJson(bean).toString());
        ((LocationMessage) messageContent).setExtra(JsonUtils.toJson(bean).toString());
        Message rongimMessage = Message.obtain(targetId, conversationType, messageContent);

        //推送文字
        String pushContent = "";
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pushContent = Constants.getUserNameEn(mContext) + ":[位置]";
        } else {
            pushContent = Constants.getUserNameEn(mContext) + "(" + targetName + "):[位置]";
        }
        RongIMClient.getInstance().sendLocationMessage(rongimMessage, pushContent, null, new IRongCallback.ISendMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                listener.onAttached(message);
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);
            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
            }
        });

    }

    /**
     * Chooses the upload route: a GIF is sent with the SDK's built-in image upload, while every
     * other image goes through sendImageUploadClient, which uploads picPath to the app's endpoint
     * and passes isFull on as the "original" flag.
     */
    @Override
    public void sendImage(String targetId, String targetName, Conversation.ConversationType conversationType, MessageContent messageContent, String picPath, boolean isFull, boolean isGif, boolean isHideName, final OnResponseListener listener) {
        messageContent.setUserInfo(new UserInfo(Constants.getUserId(mContext), isHideName ?
                "******" : Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(targetName);
        messageContent.getUserInfo().setExtra(JsonUtils.toJson(bean).toString());
        Message rongimMessage = Message.obtain(targetId, conversationType, messageContent);
        //推送文字
        String pushContent = "";
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            pushContent = Constants.getUserNameEn(mContext) + ":[图片]";
        } else {
            pushContent = Constants.getUserNameEn(mContext) + "(" + targetName + "):[图片]";
        }

        if (isGif) {
            RongIMClient.getInstance().sendImageMessage(rongimMessage, pushContent, null, new RongIMClient.SendImageMessageCallback() {
                /**
                 * 消息保存到本地数据库之后的回调。
                 *
                 * @param message 保存到本地的消息, 包含了消息 ID 等信息。
                 */
                @Override
                public void onAttached(Message message) {
                    listener.onAttached(message);
                }

                /**
                 * 消息发送失败的回调。
                 *
                 * @param message 保存到本地的消息, 包含了消息 ID 等信息。
                 */
                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    listener.onError(message);
                }

                /**
                 * 消息发送成功的回调。
                 *
                 * @param message 发送成功的消息。
                 */
                @Override
                public void onSuccess(Message message) {
                    listener.onSuccess(message);
                }

                /**
                 * 消息发送进度更新的回调。
                 *
                 * @param message  发送消息的实体。
                 * @param progress 发送附件进度。
                 */
                @Override
                public void onProgress(Message message, int progress) {
                    // Progress is logged and forwarded as a bare int; this GIF branch reports
                    // onError without calling onFailed.
                    LogUtils.e("onProgress====" + progress);
                    listener.onProgress(progress);
                }
            });
        } else {
            sendImageUploadClient(rongimMessage, pushContent, picPath, isFull, isGif, listener);
        }


    }

    /**
     * Two-stage image send. The SDK stores the message and calls onAttached with an
     * UploadImageStatusListener; this code then uploads picPath itself and reports progress, the
     * remote URI or an error back through that listener. The caller's listener mirrors the SDK's
     * attach, success, error and progress events.
     */
    public void sendImageUploadClient(final Message rongimMessage, String pushContent, final String picPath, final boolean isFull, final boolean isGif, final OnResponseListener listener) {
        RongIMClient.getInstance().sendImageMessage(rongimMessage, pushContent, null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             * @param uploadImageStatusListener 用于设置上传进度和结果的回调。
             */
            @Override
            public void onAttached(final Message message, final RongIMClient.UploadImageStatusListener uploadImageStatusListener) {
                // The upload can only start here, because uploadImageStatusListener is available
                // only in this callback. Its success(uri) gives the SDK the remote image, and
                // error() is called for both HTTP failures and unparsable responses.
                uploadImage(isFull, picPath, new OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String responseString) {
                        try {
                            // The upload response is read for "image", "smallImage" and "size". A
                            // full-size non-GIF produces an extra like
                            // {"isGif":false,"mediumUrl":...,"size":...}, while every other case
                            // stores only isGif. Any exception here, including malformed JSON,
                            // ends in error().
                            JSONObject jsonObject = new JSONObject(responseString);
                            JSONObject extraJson = new JSONObject();
                            extraJson.put("isGif", isGif);
                            if (isFull && !isGif) {
                                extraJson.put("mediumUrl", Uri.parse(jsonObject.optString("smallImage")));
                                extraJson.put("size", Uri.parse(jsonObject.optString("size")));
                            }
                            ((ImageMessage) message.getContent()).setExtra(extraJson.toString());
                            uploadImageStatusListener.success(Uri.parse(jsonObject.optString("image")));
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploadImageStatusListener.error();
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        uploadImageStatusListener.error();
                    }

                    @Override
                    public void onProgress(long progress) {
                        super.onProgress(progress);
                        // The upload helper reports progress as a long; it is narrowed to int
                        // because the SDK listener's update takes an int.
                        uploadImageStatusListener.update((int) progress);
                    }
                });
                // The caller learns of the locally stored message only after the upload has been
                // started.
                listener.onAttached(message);
            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {

                listener.onSuccess(message);
            }

            /**
             * 消息发送进度更新的回调。
             *
             * @param message  发送消息的实体。
             * @param progress 发送附件进度。
             */
            @Override
            public void onProgress(Message message, int progress) {
                // This path uses the two-argument onProgress(message, progress), unlike the other
                // image paths, which call onProgress(progress).
                listener.onProgress(message, progress);
            }
        });
    }

    /**
     * General send for text, reply, rich content and custom messages. It stamps user info, derives
     * the push text from the content's class and the conversation type, and reports each callback
     * only when the listener is non-null, so sendMsg and other fire-and-forget callers are
     * allowed.
     */
    @Override
    public void send(String targetId, String targetName, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isHideName, final OnResponseListener listener) {
        // User info is set here only when both the id from Constants.getLenovoId and the English
        // name are non-empty; otherwise the content keeps whatever UserInfo it already carried.
        if (!TextUtils.isEmpty(Constants.getLenovoId(mContext)) && !TextUtils.isEmpty(Constants.getUserNameEn(mContext))) {
            messageContent.setUserInfo(new UserInfo(Constants.getLenovoId(mContext), isHideName ?
                    "******" : Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(
                    Constants.getLenovoId(mContext)))));
        }

        Message rongimMessage;
        // Text and reply content carry SendInfoBean(targetName, "1", "", "").toString() in their
        // own extra, and their UserInfo is set again unconditionally. The reversed ternary gives
        // the same name choice as above.
        if (messageContent instanceof MyTextMessage) {
            ((MyTextMessage) messageContent).setExtra(new SendInfoBean(targetName,
                    "1", "", "").toString());
            messageContent.setUserInfo(new UserInfo(Constants.getLenovoId(mContext), !isHideName ?
                    Constants.getUserNameEn(mContext) : "******", Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getLenovoId(mContext)))));
        } else if (messageContent instanceof ReplyMessage) {
            ((ReplyMessage) messageContent).setExtra(new SendInfoBean(targetName,
                    "1", "", "").toString());
            messageContent.setUserInfo(new UserInfo(Constants.getLenovoId(mContext), !isHideName ?
                    Constants.getUserNameEn(mContext) : "******", Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getLenovoId(mContext)))));

        } else if (!(messageContent instanceof RichContentMessage)) {
            messageContent.getUserInfo().setExtra(JsonUtils.toJson(new SendInfoBean(targetName)).toString());
        }
        // targetName is reused as the push prefix from here on: the sender's own name in private
        // chats and "name(target)" in groups, e.g. "amy(Dev)". Any other conversation type keeps
        // the name that was passed in.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            targetName = Constants.getUserNameEn(mContext);
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            targetName = Constants.getUserNameEn(mContext) + "(" + targetName + ")";
        }
        rongimMessage = Message.obtain(targetId, conversationType, messageContent);

        //推送文字
        String pushContent = "";
        // Text and reply bodies pass through PrepostUtil.afterPost, and any exception there falls
        // back to the raw content. Each other known type maps to a bracketed label, and a class
        // that matches none of them, such as SyncMessage, is sent with an empty push text.
        if (messageContent instanceof MyTextMessage) {
            try {
                pushContent = targetName + ":" + PrepostUtil.afterPost(((MyTextMessage) messageContent).getContent());
            } catch (Exception e) {
                e.printStackTrace();
                pushContent = targetName + ":" + ((MyTextMessage) messageContent).getContent();
            }
        } else if (messageContent instanceof ReplyMessage) {
            try {
                pushContent = targetName + ":" + PrepostUtil.afterPost(((ReplyMessage) messageContent).getContent());
            } catch (Exception e) {
                e.printStackTrace();
                pushContent = targetName + ":" + ((ReplyMessage) messageContent).getContent();
            }
        } else if (messageContent instanceof FileMessage) {
            pushContent = targetName + ":[文件]";
        } else if (messageContent instanceof ImageMessage) {
            pushContent = targetName + ":[图片]";
        } else if (messageContent instanceof VoiceMessage) {
            pushContent = targetName + ":[语音]";
        } else if (messageContent instanceof RichContentMessage) {
            pushContent = targetName + ":[链接]";
        } else if (messageContent instanceof PnImageMessage) {
            pushContent = targetName + ":[图片]";
        } else if (messageContent instanceof CustomEmojiMessage) {
            pushContent = targetName + ":[表情]";
        } else if (messageContent instanceof CustomShopShareMessage) {
            pushContent = targetName + ":[商品分享]";
        } else if (messageContent instanceof EmojiMessage) {
            pushContent = targetName + ":[表情]";
        }
        LogUtils.e("oplla" + pushContent);
        RongIMClient.getInstance().sendMessage(rongimMessage, pushContent, null, new IRongCallback.ISendMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                LogUtils.e("-onAttached--");
                if (listener != null) {
                    listener.onAttached(message);
                }
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                LogUtils.e("--onSuccess--");
                if (listener != null) {
                    listener.onSuccess(message);
                }

            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("--onError--", message.toString());
                if (listener != null) {
                    listener.onError(message);
                }
            }
        });

    }

    /**
     * Sends an already built Message, for example one being resent, with no push text, and
     * forwards every callback to the listener, which must be non-null.
     */
    @Override
    public void send(String targetId, Conversation.ConversationType conversationType, Message message, final OnResponseListener listener) {
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                listener.onAttached(message);
            }


            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);

            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
            }
        });
    }

    /**
     * Sends file-like media through sendMediaMessage with the same user info stamping. The push
     * label is [小视频] for a SightMessage and [文件] for anything else, with the "(target)" part added
     * outside private chats.
     */
    @Override
    public void sendFile(String targetId, String targetName, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isHideName, final OnResponseListener listener) {
        messageContent.setUserInfo(new UserInfo(Constants.getUserId(mContext), isHideName ?
                "******" : Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(targetName);
        messageContent.getUserInfo().setExtra(JsonUtils.toJson(bean).toString());
        Message rongimMessage = Message.obtain(targetId, conversationType, messageContent);
        //推送文字
        String pushContent = "";
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            if (messageContent instanceof SightMessage) {
                pushContent = Constants.getUserNameEn(mContext) + ":[小视频]";
            } else {
                pushContent = Constants.getUserNameEn(mContext) + ":[文件]";
            }

        } else {
            if (messageContent instanceof SightMessage) {
                pushContent = Constants.getUserNameEn(mContext) + "(" + targetName + "):[小视频]";
            } else {
                pushContent = Constants.getUserNameEn(mContext) + "(" + targetName + "):[文件]";
            }

        }
        RongIMClient.getInstance().sendMediaMessage(rongimMessage, pushContent, null, new IRongCallback.ISendMediaMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                LogUtils.e("onAttached", message.toString());
                listener.onAttached(message);
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);
                LogUtils.e("onSuccess", message.toString());
            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
                LogUtils.e("onError", errorCode.getMessage());
            }

            /**
             * 消息发送进度更新的回调。
             *
             * @param message  发送消息的实体。
             * @param progress 发送附件进度。
             */
            @Override
            public void onProgress(Message message, int progress) {
                // Only a FileMessage gets progress. The value is written into the content's public
                // progress field and delivered through onSuccess, so the listener's onSuccess
                // fires repeatedly during an upload before the final success. Progress for other
                // media, such as SightMessage, is not forwarded.
                if (message.getContent() instanceof FileMessage) {
                    FileMessage fileContent = (FileMessage) message.getContent();
                    fileContent.progress = progress;
                    message.setContent(fileContent);
                    listener.onSuccess(message);
                }

            }

            /**
             * 消息发送取消的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onCanceled(Message message) {
                LogUtils.e("message", message.toString());
            }
        });

    }

    /**
     * Resends an existing image message. The push text always uses the private form "name:[图片]"
     * whatever the conversation type, and isHideName is not consulted.
     */
    @Override
    public void sendImage(String targetId, Conversation.ConversationType conversationType, Message message, boolean isHideName, final OnResponseListener listener) {
        String pushContent = "";
        pushContent = Constants.getUserNameEn(mContext) + ":[图片]";
        boolean isGif = false;
        if (!TextUtils.isEmpty(((ImageMessage) message.getContent()).getExtra())) {
            JSONObject extraJson;
            try {
                extraJson = new JSONObject(((ImageMessage) message.getContent()).getExtra());
            } catch (JSONException e) {
                extraJson = null;
                e.printStackTrace();
            }
            // A missing extra, malformed JSON or an absent isGif key all count as not GIF, which
            // sends the image through the custom upload path.
            isGif = extraJson != null && extraJson.optBoolean("isGif");
        }
        if (isGif) {
            RongIMClient.getInstance().sendImageMessage(message, pushContent, null, new RongIMClient.SendImageMessageCallback() {
                /**
                 * 消息保存到本地数据库之后的回调。
                 *
                 * @param message 保存到本地的消息, 包含了消息 ID 等信息。
                 */
                @Override
                public void onAttached(Message message) {
                }

                /**
                 * 消息发送失败的回调。
                 *
                 * @param message 保存到本地的消息, 包含了消息 ID 等信息。
                 */
                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    listener.onError(message);
                    listener.onFailed("servererror:" + errorCode.getValue(), "");
                }

                /**
                 * 消息发送成功的回调。
                 *
                 * @param message 发送成功的消息。
                 */
                @Override
                public void onSuccess(Message message) {
                    listener.onSuccess(message);
                }

                /**
                 * 消息发送进度更新的回调。
                 *
                 * @param message  发送消息的实体。
                 * @param progress 发送附件进度。
                 */
                @Override
                public void onProgress(Message message, int progress) {
                    listener.onProgress(progress);
                }
            });
        } else {
            sendImageUploadClient(message, pushContent, ((ImageMessage) message.getContent()).getLocalPath().toString().substring(7),
                    ((ImageMessage) message.getContent()).isFull(), isGif, listener);
        }

    }

    /**
     * Sends a prebuilt media message with no push text. A failure calls both onError(message) and
     * onFailed with "servererror:" plus the code, and cancellation is not reported.
     */
    @Override
    public void sendMediaMessage(String targetId, Conversation.ConversationType conversationType, Message message, final OnResponseListener listener) {
        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            /**
             * 消息保存到本地数据库之后的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onAttached(Message message) {
                listener.onAttached(message);
            }

            /**
             * 消息发送失败的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                listener.onError(message);
                listener.onFailed("servererror:" + errorCode.getValue(), "");
            }

            /**
             * 消息发送成功的回调。
             *
             * @param message 发送成功的消息。
             */
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);
            }

            /**
             * 消息发送进度更新的回调。
             *
             * @param message  发送消息的实体。
             * @param progress 发送附件进度。
             */
            @Override
            public void onProgress(Message message, int progress) {
                listener.onProgress(progress);
            }

            /**
             * 消息发送取消的回调。
             *
             * @param message 保存到本地的消息, 包含了消息 ID 等信息。
             */
            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * Writes a message into the local store only. The current user's UserInfo is attached, and
     * senderUserId is recorded solely inside the SendInfoBean extra rather than as the sender. A
     * successful insert passes the stored Message on.
     */
    @Override
    public void insertMessage(Conversation.ConversationType conversationType, final String targetId, String senderUserId, String objectName, MessageContent content, long sentTime, final OnResponseListener onResponseListener) {
        content.setUserInfo(new UserInfo(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(senderUserId);
        content.getUserInfo().setExtra(JsonUtils.toJson(bean).toString());
        RongIMClient.getInstance().insertMessage(conversationType, targetId, objectName, content, sentTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                onResponseListener.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Stores an outgoing message locally with status SENDING and the given sentTime, stamped with
     * the current user's info and a SendInfoBean(senderUserId) extra. A failure reports the
     * "servererror:" code.
     */
    @Override
    public void insertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, String senderUserId, String objectName, MessageContent content, long sentTime, final OnResponseListener onResponseListener) {
        content.setUserInfo(new UserInfo(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(Constants.getUserId(mContext)))));
        SendInfoBean bean = new SendInfoBean(senderUserId);
        content.getUserInfo().setExtra(JsonUtils.toJson(bean).toString());

        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, content, sentTime, new RongIMClient.ResultCallback<Message>() {

            @Override
            public void onSuccess(Message message) {
                onResponseListener.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed("servererror:" + e.getValue(), "");
            }
        });

    }

    /**
     * Success with true echoes the extra string back to the listener rather than the Boolean; a
     * false result becomes onFailed("", ""), and an SDK error becomes the "servererror:" code.
     */
    @Override
    public void setMessageExtra(Message message, final String extra, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                if (bool) {
                    onResponseListener.onSuccess(extra);
                } else {
                    onResponseListener.onFailed("", "");
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed("servererror:" + e.getValue(), "");
            }
        });
    }

    /**
     * GETs the translation endpoint with the signed parameters from getParmesMap and passes back
     * only the first translated string. HTTP failures pass their errorType and errorMessage
     * through unchanged.
     */
    @Override
    public void translate(String content, final OnResponseListener onResponseListener) {
        get(Constants.TRANSLATIONURL, getParmesMap(content), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String string) {
                try {
                    if (baseBean.getJson() != null) {
                        // A body such as {"trans_result":[{"dst":"你好"}]} yields "你好". A missing
                        // key or an empty array throws JSONException, which lands in the catch and
                        // becomes onFailed("", "").
                        JSONArray jsonArray = new JSONObject(baseBean.getJson()).getJSONArray("trans_result");
                        if (jsonArray != null) {
                            String dst = jsonArray.getJSONObject(0).getString("dst");
                            onResponseListener.onSuccess(dst);
                        } else {
                            onResponseListener.onFailed("", "");
                        }
                    } else {
                        onResponseListener.onFailed("", "");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    onResponseListener.onFailed("", "");
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String errorType, String errorMessage) {
                onResponseListener.onFailed(errorType, errorMessage);
            }
        });
    }

    /**
     * Pulls server-side history older than dataTime. A non-null list is reversed in place, a null
     * list is passed on as null, and every error is flattened to onFailed("", "") without its
     * code.
     */
    @Override
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dataTime, int count, final OnResponseListener listener) {
        RongIMClient.getInstance().getRemoteHistoryMessages(type, targetId, dataTime, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null) {
                    Collections.reverse(messages);
                }
                listener.onSuccess(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                listener.onFailed("", "");
            }
        });
    }

    /**
     * Looks a message up by its global UId. A null result is treated the same as an SDK error, and
     * both become onFailed("", "").
     */
    @Override
    public void getMessageByUid(String messageUid, final OnResponseListener listener) {
        RongIMClient.getInstance().getMessageByUid(messageUid, new RongIMClient.ResultCallback<Message>() {

            @Override
            public void onSuccess(Message message) {
                if (message != null) {
                    listener.onSuccess(message);
                } else {
                    listener.onFailed("", "");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                listener.onFailed("", "");
            }
        });
    }

    /**
     * Cancels an in-progress media send. Success is signalled with an empty string, and errors
     * lose their code.
     */
    @Override
    public void cancleSendMessage(Message messages, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().cancelSendMediaMessage(messages, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                onResponseListener.onSuccess("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                onResponseListener.onFailed("", "");
            }
        });
    }

    /**
     * Forwards the conversation's notification status. The callback is optional on success but
     * dereferenced on error.
     */
    @Override
    public void getNoDisturb(Conversation.ConversationType conversationType, String targetId, final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (callback != null) {
                    callback.onSuccess(conversationNotificationStatus);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });

    }

    /**
     * POSTs the content and URL for a link preview. The "_data" field of the response, itself a
     * JSON string, is parsed into FetchUrlInfo. An empty body, unparsable JSON or a missing
     * "_data" still calls onSuccess, but with null, so listeners must handle a null result.
     */
    @Override
    public void fetchUrlInfo(String content, String url, final OnResponseListener listener) {
        post(Constants.FETCH_URL_INFO, getFetchParmes(content, url), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String string) {
                FetchUrlInfo fetchUrlInfo = null;
                if (baseBean != null && !TextUtils.isEmpty(baseBean.getJson())) {
                    com.alibaba.fastjson.JSONObject object = JsonUtils.getJsonObject(baseBean.getJson());
                    if (object != null) {
                        String result = object.getString("_data");
                        if (!TextUtils.isEmpty(result)) {
                            fetchUrlInfo = JsonUtils.getBaseBean(result, FetchUrlInfo.class);
                        }
                    }

                }
                listener.onSuccess(fetchUrlInfo);
            }

            @Override
            public void onFailure(BaseBean baseBean, String errorType, String errorMessage) {
                listener.onFailed(errorType, errorMessage);
            }
        });
    }

    /**
     * Uploads one file to the image endpoint with the original flag from getMap. The raw JSON body
     * goes to onSuccess only when its "success" field is true. A missing field unboxes null and
     * throws, which the catch turns into onFailed("", string), the same as false or an empty body.
     */
    @Override
    public void uploadImage(boolean original, String imagePath, final OnResponseListener onResponseListener) {
        File file = new File(imagePath);
        upLoadFile(Constants.UPLOADIMAGE, file, getMap(original, Constants.getUserId(mContext)), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String string) {
                LogUtils.e("uploadFile============" + baseBean.toString());
                LogUtils.e("uploadFile============" + baseBean.getJson().toString());
                try {
                    if (!TextUtils.isEmpty(baseBean.getJson())) {
                        boolean isSuccess = com.alibaba.fastjson.JSONObject.parseObject(baseBean.getJson()).getBoolean("success");
                        if (isSuccess) {
                            onResponseListener.onSuccess(baseBean.getJson());
                        } else {
                            onResponseListener.onFailed("", string);
                        }

                    } else {
                        onResponseListener.onFailed("", string);
                    }

                } catch (Exception e) {
                    onResponseListener.onFailed("", string);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String errorType, String errorMessage) {
                LogUtils.e("uploadFile============error" + errorType.toString());
                onResponseListener.onFailed(errorType, errorMessage);
            }

            @Override
            public void onProgress(long progress) {
                super.onProgress(progress);
                // Upload progress is forwarded unchanged as a long; sendImageUploadClient narrows
                // it for the SDK.
                onResponseListener.onProgress(progress);
            }
        });
    }

    /**
     * Pushes the comma-separated tab list to the server as a JSON array, after adding the
     * getHeader() headers to the request. With a listener, a 200 response parses "_data" into a
     * string list, broadcasts the raw data as a SyncMessage tagged "EmojiTab" and then reports the
     * list. Without a listener, nothing is parsed or broadcast.
     */
    @Override
    public void updateEmojiTabs(String emojitabs, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_UPDATE_EMOJI_TAGS, getJson(emojitabs), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String string) {
                if (listener != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    // Only _code 200 counts as success; any other code reports the server's
                    // message together with the raw response string.
                    if (bean.get_code() == 200) {
                        LogUtils.e("EmojiTab", "EmojiTab");
                        List<String> beanList = JsonUtils.getArrayBean(bean.get_data().toString(), String.class);
                        sendMsg("EmojiTab", bean.get_data().toString());
                        listener.onSuccess(beanList);
                    } else {
                        listener.onFailed(bean.getMessage(), string);
                    }
                }

            }

            @Override
            public void onFailure(BaseBean baseBean, String errorType, String errorMessage) {
                if (listener != null) {
                    listener.onFailed(errorType, errorMessage);
                }

            }
        });
    }

    /**
     * Builds a SyncMessage from the JSON and tag and sends it through send() into a PRIVATE
     * conversation whose target id is the current user's own id, with the user's own name as
     * targetName. Both callbacks are empty, so the outcome is discarded.
     */
    public void sendMsg(String tag, String json) {
        SyncMessage syncMessage = SyncMessage.obtain(json, tag);
        send(Constants.getLenovoId(mContext), Constants.getUserNameEn(mContext), Conversation.ConversationType.PRIVATE, syncMessage, false,
                new OnResponseListener<Message>() {
                    @Override
                    public void onSuccess(Message bean) {
                    }

                    @Override
                    public void onFailed(String errcode, String errmsg) {
                    }
                });
    }

    /**
     * Loads the user's emoji tabs after adding the getHeader() headers. On code 200 the tabs are
     * cached in shared preferences and the parsed BaseBean goes to the listener; other codes and
     * HTTP failures go to onFailed.
     */
    @Override
    public void getEmojiTabs(final OnResponseListener listener) {
        addHead(getHeader());
        get(String.format(Constants.APP_GET_EMOJI_TABS, Constants.getLenovoId(mContext)), null, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String string) {
                BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                if (bean.get_code() == 200) {
                    if (bean.get_data() != null) {
                        EmojiTabBean emojitab = JsonUtils.getBaseBean(bean.get_data().toString(), EmojiTabBean.class);
                        StringBuilder builder = new StringBuilder();
                        List<String> emoji = emojitab.getEmojiTabList();
                        for (String s : emoji) {
                            builder.append(s);
                            builder.append(",");
                        }
                        // Tabs are joined with commas and the trailing comma is trimmed, so
                        // ["a","b","c"] is stored as "a,b,c" under "default_emoji_tab", and an
                        // empty list is stored as an empty string.
                        SharedPreferencesUtils.getInstance(mContext).put("default_emoji_tab", builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString());
                    } else {
                        // When the server has no data, an empty tab list is posted back with the
                        // same listener. The listener can therefore get onSuccess twice: first
                        // with this BaseBean, later with the List<String> from updateEmojiTabs.
                        updateEmojiTabs("", listener);
                    }
                    if (listener != null) {
                        listener.onSuccess(bean);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(bean.getMessage(), string);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String errorType, String errorMessage) {
                if (listener != null) {
                    listener.onFailed(errorType, errorMessage);
                }
            }
        });
    }

    /**
     * Fetches the collected emojis after adding the getHeader() headers and, on code 200, replaces
     * the local table with the server list.
     */
    @Override
    public void getCustomEmoji(final OnResponseListener listener) {
        addHead(getHeader());
        get(String.format(Constants.APP_GET_THINKPLUS_EMOJI, Constants.getLenovoId(mContext)), null, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String string) {
                LogUtils.e("----表情的tab" + baseBean.getJson());
                BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                if (bean.get_code() == 200) {
                    final List<CollectEmojiBean> list = JsonUtils.getArrayBean(bean.get_data().toString(), CollectEmojiBean.class);
                    // deleteAndsave replaces the stored emojis with the server list. The listener
                    // is told only once the save callback fires, and it gets the downloaded list
                    // whether the save flag is true or false.
                    CollectEmojiHelper.getInstance(mContext).deleteAndsave(list, new ISaveListener() {
                        @Override
                        public void onSave(boolean flag) {
                            if (listener != null) {
                                listener.onSuccess(list);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.onFailed(bean.getMessage(), string);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String errorType, String errorMessage) {
                if (listener != null) {
                    listener.onFailed(errorType, errorMessage);
                }
            }
        });
    }

    /**
     * Passes the local message lookup straight through; resultCallback must be non-null for both
     * outcomes.
     */
    @Override
    public void getMessage(int messageId, RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.getInstance().getMessage(messageId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                resultCallback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                resultCallback.onError(errorCode);
            }
        });
    }

    /**
     * Builds the query for the translation GET: text, automatic source language, target language,
     * app id, a random salt and a signature. The same salt value goes into both the map and the
     * signed string, so the two must stay together.
     */
    public Map<String, Object> getParmesMap(String queryText) {
        Map<String, Object> map = new HashMap<>();
        int random = CommonUtil.getNum(100000000);
        map.put("q", queryText);
        map.put("from", "auto");
        // Text judged English and not Chinese is translated to "zh", and everything else to "en";
        // so "hello" maps to "zh" and "你好" maps to "en".
        String to = !ChineseAndEnglishUtils.isChinese(queryText) && ChineseAndEnglishUtils.isEnglish(queryText) ? "zh" : "en";
        map.put("to", to);
        map.put("appid", TRANSLATE_APP_ID);
        map.put("salt", random);
        // The signed input is app id, query, salt and key concatenated with no separators; app id
        // "A", text "hi", salt 42 and key "K" give "Ahi42K".
        String sign = TRANSLATE_APP_ID + queryText + random + TRANSLATE_SECRET_KEY;
        try {
            // If PrepostUtil.prePostMD5 throws, the exception is only printed and the map is
            // returned without a "sign" entry.
            map.put("sign", PrepostUtil.prePostMD5(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Adds "userId" and "url" to the base JSON from JsonUtils.getJson; fetchUrlInfo passes its
     * content argument as the first parameter.
     */
    public com.alibaba.fastjson.JSONObject getFetchParmes(String userId, String url) {
        com.alibaba.fastjson.JSONObject object = JsonUtils.getJson(mContext);
        object.put("userId", userId);
        object.put("url", url);
        return object;
    }


    /**
     * The request gets only the "original" entry, as the string "true" or "false", e.g. a
     * full-size image sends original=true.
     */
    public Map<String, String> getMap(boolean origial, String userId) {
        Map<String, String> header = new HashMap<>();
        header.put("original", origial ? "true" : "false");
        return header;
    }

    /**
     * Adds a numeric "id" field on top of the base JSON from JsonUtils.getJson.
     */
    public com.alibaba.fastjson.JSONObject getJson(long id) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("id", id);
        return jsonObject;
    }

    /**
     * Body for updateEmojiTabs: the current user's id under "itcode" and the tabs as a JSON array.
     * "a,b" becomes ["a","b"], and an empty or null string becomes an empty list, which mirrors
     * the join done in getEmojiTabs.
     */
    @Override
    public com.alibaba.fastjson.JSONObject getJson(String emojitabs) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("itcode", Constants.getLenovoId(mContext));
        jsonObject.put("emojiTab", TextUtils.isEmpty(emojitabs) ? new ArrayList() : Arrays.asList(emojitabs.split(",")));
        return jsonObject;
    }


}

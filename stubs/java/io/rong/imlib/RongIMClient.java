// Stand-in for the RongCloud IM SDK (local store, no server): signs in a token a caller registered and keeps the signed-in user's messages in memory.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.location.RealTimeLocationType;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "未知错误"),
        PARAMETER_ERROR(33003, "参数错误"),
        IPC_DISCONNECT(-2, "未登录"),
        RC_NET_CHANNEL_INVALID(30001, "连接不可用"),
        RC_MEDIA_EXCEPTION(34011, "文件不可用"),
        MSG_SEND_OVERFREQUENCY(20604, "发送消息频率过高");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            DISCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /**
     * Handed to the caller that uploads an image itself; it reports the upload back here.
     */
    public class UploadImageStatusListener {
        private final Message message;
        private final SendImageMessageWithUploadListenerCallback callback;

        UploadImageStatusListener(Message message, SendImageMessageWithUploadListenerCallback callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            callback.onProgress(message, progress);
        }

        public void success(Uri remoteUri) {
            ((MediaMessageContent) message.getContent()).setMediaUrl(remoteUri);
            ErrorCode error = complete(message);
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }

        public void error() {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION);
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList);
    }

    public interface SyncConversationReadStatusListener {
        void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }

    public interface RealTimeLocationListener {
        void onStatusChange(RealTimeLocationConstant.RealTimeLocationStatus status);

        void onReceiveLocation(double latitude, double longitude, String userId);

        void onReceiveLocationWithType(double latitude, double longitude, RealTimeLocationType type, String userId);

        void onParticipantsJoin(String userId);

        void onParticipantsQuit(String userId);

        void onError(RealTimeLocationConstant.RealTimeLocationErrorCode errorCode);
    }

    /**
     * The state of one conversation of the signed-in user.
     */
    private static class ConversationState {
        boolean listed;
        boolean top;
        Conversation.ConversationNotificationStatus notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        String draft;
    }

    /**
     * One user's messages and conversations.
     */
    private static class Store {
        final List<Message> messages = new ArrayList<>();
        final Map<String, ConversationState> conversations = new LinkedHashMap<>();
        String quietStartTime = "";
        int quietSpanMinutes;
    }

    private static class LocationShare {
        RealTimeLocationConstant.RealTimeLocationStatus status = RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE;
        final List<String> participants = new ArrayList<>();
        RealTimeLocationListener listener;
    }

    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    /**
     * Messages, conversation states and quiet hours live only in this in-memory map, one store per
     * user id, so they last only until the process ends; the SDK keeps them in a local database on
     * the device.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RongIMClient instance;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageWrapperListener receiveMessageListener;
    private static OnRecallMessageListener recallMessageListener;
    private static ReadReceiptListener readReceiptListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, LocationShare> locationShares = new HashMap<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String token;
    private String currentUserId;
    private Store store;
    private int nextMessageId = 1;

    /**
     * Both arguments are ignored and nothing is set up beyond the singleton, whereas the SDK uses
     * the app key here to prepare its link to the service.
     */
    public static void init(Context appContext, String key) {
        getInstance();
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /**
     * Lets a caller (the sign-in side or a test) make a token valid for a user id.
     */
    public static synchronized void registerToken(String token, String userId) {
        TOKENS.put(token, userId);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException(type.getName());
        }
        MESSAGE_TYPES.put(tag.value(), type);
    }

    /**
     * The listener is dropped and never called, whereas the SDK reports its log lines through it.
     */
    public static void setRCLogInfoListener(RCLogInfoListener listener) {
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveMessageListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallMessageListener = listener;
    }

    /**
     * Only onReadReceiptReceived is ever called, from receiveMessage; in this stub the request and
     * response callbacks never fire.
     */
    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    /**
     * No server checks the token: it is valid only if registerToken mapped it to a user, and the
     * status then moves through CONNECTING to CONNECTED at once.
     */
    public static void connect(String token, final ConnectCallback callback) {
        final RongIMClient client = getInstance();
        final String userId;
        synchronized (RongIMClient.class) {
            userId = TOKENS.get(token);
        }
        if (userId == null) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            client.post(() -> {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            });
            return;
        }
        synchronized (client) {
            client.token = token;
            client.currentUserId = userId;
            client.store = STORES.get(userId);
            if (client.store == null) {
                client.store = new Store();
                STORES.put(userId, client.store);
            }
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        client.post(() -> {
            if (callback instanceof ConnectCallbackEx) {
                ((ConnectCallbackEx) callback).OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    /**
     * Delivers a message from someone else to the signed-in user, as the server would: it is stored
     * (when its type is persisted) and handed to the receive listener.
     */
    public static void receiveMessage(Message message) {
        RongIMClient client = getInstance();
        synchronized (client) {
            if (client.store == null) {
                return;
            }
            if (message.getMessageDirection() == null) {
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
            }
            if (message.getSenderUserId() == null && message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                message.setSenderUserId(message.getTargetId());
            }
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            if (message.getUId() == null) {
                message.setUId(UUID.randomUUID().toString());
            }
            if (message.getContent() instanceof RecallCommandMessage) {
                client.recallByCommand(message);
                return;
            }
            if (message.getContent() instanceof ReadReceiptMessage) {
                long time = ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime();
                for (Message stored : client.messagesOf(message.getConversationType(), message.getTargetId())) {
                    if (stored.getMessageDirection() == Message.MessageDirection.SEND && stored.getSentTime() <= time
                            && stored.getSentStatus() == Message.SentStatus.SENT) {
                        stored.setSentStatus(Message.SentStatus.READ);
                    }
                }
                if (readReceiptListener != null) {
                    readReceiptListener.onReadReceiptReceived(message);
                }
            }
            client.save(message);
        }
        if (receiveMessageListener != null) {
            // left, hasPackage and offline are always 0, false and false here because messages
            // arrive one at a time; the SDK uses them to report batches and offline delivery.
            receiveMessageListener.onReceived(message, 0, false, false);
        }
    }

    /**
     * Reports that the signed-in account was signed in on another device.
     */
    public static void kickOffline() {
        getInstance().setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /**
     * Ignored in this stub.
     */
    public void setReconnectKickEnable(boolean enable) {
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Always 0 here because there is no server clock, whereas the SDK returns the gap between the
     * device clock and the server's.
     */
    public long getDeltaTime() {
        return 0;
    }

    public void reconnect(final ConnectCallback callback) {
        if (token != null) {
            connect(token, callback);
        } else if (callback != null) {
            post(() -> {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            });
        }
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        synchronized (this) {
            token = null;
            currentUserId = null;
            store = null;
        }
    }

    // ---- conversations ----

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        getConversationListByPage(callback, 0, Integer.MAX_VALUE, types);
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          Conversation.ConversationType... types) {
        if (noUser(callback)) {
            return;
        }
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (String key : store.conversations.keySet()) {
                if (!store.conversations.get(key).listed) {
                    continue;
                }
                String[] parts = key.split(":", 2);
                Conversation conversation = buildConversation(Conversation.ConversationType.setValue(Integer.parseInt(parts[0])), parts[1]);
                boolean typeMatches = types.length == 0;
                for (Conversation.ConversationType type : types) {
                    typeMatches |= type == conversation.getConversationType();
                }
                if (typeMatches && (timestamp <= 0 || conversation.getSentTime() < timestamp)) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        successLater(callback, list.size() > count ? new ArrayList<>(list.subList(0, count)) : list);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (noUser(callback)) {
            return;
        }
        Conversation conversation;
        synchronized (this) {
            conversation = buildConversation(type, targetId);
        }
        successLater(callback, conversation);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        synchronized (this) {
            state(type, targetId).listed = false;
        }
        successLater(callback, true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        synchronized (this) {
            ConversationState state = state(type, targetId);
            state.top = isTop;
            state.listed = true;
        }
        successLater(callback, true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (noUser(callback)) {
            return;
        }
        Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            status = state(type, targetId).notificationStatus;
        }
        successLater(callback, status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (noUser(callback)) {
            return;
        }
        synchronized (this) {
            state(type, targetId).notificationStatus = notificationStatus;
        }
        successLater(callback, notificationStatus);
    }

    /**
     * Always true here without asking anything, whereas the SDK reads this setting from the
     * server.
     */
    public void getPushContentShowStatus(ResultCallback<Boolean> callback) {
        successLater(callback, true);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        synchronized (this) {
            store.quietStartTime = startTime;
            store.quietSpanMinutes = spanMinutes;
        }
        successLater(callback);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        setNotificationQuietHours("", 0, callback);
    }

    public void getNotificationQuietHours(final GetNotificationQuietHoursCallback callback) {
        if (store == null) {
            post(() -> {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            });
            return;
        }
        final String startTime = store.quietStartTime;
        final int spanMinutes = store.quietSpanMinutes;
        post(() -> {
            callback.onSuccess(startTime, spanMinutes);
        });
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        synchronized (this) {
            state(type, targetId).draft = content;
        }
        successLater(callback, true);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        if (noUser(callback)) {
            return;
        }
        String draft;
        synchronized (this) {
            draft = state(type, targetId).draft;
        }
        successLater(callback, draft == null ? "" : draft);
    }

    public void clearTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        saveTextMessageDraft(type, targetId, null, callback);
    }

    // ---- unread state ----

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        if (noUser(callback)) {
            return;
        }
        int count = 0;
        synchronized (this) {
            for (Message message : store.messages) {
                if (isUnread(message)) {
                    count++;
                }
            }
        }
        successLater(callback, count);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        if (noUser(callback)) {
            return;
        }
        int count;
        synchronized (this) {
            count = buildConversation(type, targetId).getUnreadMessageCount();
        }
        successLater(callback, count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        markRead(type, targetId, Long.MAX_VALUE);
        successLater(callback, true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp, OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        markRead(type, targetId, timestamp);
        successLater(callback);
    }

    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp, OperationCallback callback) {
        clearMessagesUnreadStatus(type, targetId, timestamp, callback);
    }

    /**
     * The listener is dropped, so no read-status sync is ever reported, unlike in the SDK.
     */
    public void setSyncConversationReadStatusListener(SyncConversationReadStatusListener listener) {
    }

    // ---- reading messages ----

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        if (noUser(callback)) {
            return;
        }
        Message found = findById(messageId);
        if (found == null) {
            errorLater(callback, ErrorCode.PARAMETER_ERROR);
        } else {
            successLater(callback, found);
        }
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        if (noUser(callback)) {
            return;
        }
        Message found = findByUid(uid);
        if (found == null) {
            errorLater(callback, ErrorCode.PARAMETER_ERROR);
        } else {
            successLater(callback, found);
        }
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /**
     * Messages older than oldestMessageId (-1: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, final int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        query(type, targetId, m -> oldestMessageId <= 0 || m.getMessageId() < oldestMessageId, count, true, callback);
    }

    /**
     * The messages around a time: up to before older ones and up to after ones from that time on, newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, final long dateTime, int before, int after,
                                   ResultCallback<List<Message>> callback) {
        if (noUser(callback)) {
            return;
        }
        List<Message> list;
        synchronized (this) {
            list = select(type, targetId, m -> m.getSentTime() >= dateTime, after, false);
            Collections.reverse(list);
            list.addAll(select(type, targetId, m -> m.getSentTime() < dateTime, before, true));
        }
        successLater(callback, list);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, final String objectName, final int oldestMessageId,
                                   int count, final RongCommonDefine.GetMessageDirection direction, ResultCallback<List<Message>> callback) {
        final boolean front = direction == RongCommonDefine.GetMessageDirection.FRONT;
        query(type, targetId, m -> (objectName == null || objectName.equals(m.getObjectName()))
                && (front ? oldestMessageId <= 0 || m.getMessageId() < oldestMessageId : m.getMessageId() > oldestMessageId), count, front, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, final List<String> objectNames, final long timestamp,
                                   int count, final RongCommonDefine.GetMessageDirection direction, ResultCallback<List<Message>> callback) {
        final boolean front = direction == RongCommonDefine.GetMessageDirection.FRONT;
        query(type, targetId, m -> (objectNames == null || objectNames.contains(m.getObjectName()))
                && (front ? timestamp <= 0 || m.getSentTime() < timestamp : m.getSentTime() > timestamp), count, front, callback);
    }

    /**
     * There is no server: the remote history is the history kept here.
     */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, final long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        query(type, targetId, m -> dateTime <= 0 || m.getSentTime() < dateTime, count, true, callback);
    }

    public void searchMessages(Conversation.ConversationType type, String targetId, final String keyword, int count, final long beginTime,
                               ResultCallback<List<Message>> callback) {
        query(type, targetId, m -> (beginTime <= 0 || m.getSentTime() < beginTime) && matches(m.getContent(), keyword), count, true, callback);
    }

    // ---- changing messages ----

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        Message found = findById(message.getMessageId());
        if (found != null) {
            found.setSentStatus(message.getSentStatus());
        }
        successLater(callback, found != null);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        Message found = findById(messageId);
        if (found != null) {
            found.setReceivedStatus(receivedStatus);
        }
        successLater(callback, found != null);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        Message found = findById(messageId);
        if (found != null) {
            found.setExtra(extra);
        }
        successLater(callback, found != null);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        removeMessages(type, targetId, m -> true);
        successLater(callback, true);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        clearMessages(type, targetId, callback);
    }

    public void deleteMessages(final int[] messageIds, ResultCallback<Boolean> callback) {
        if (noUser(callback)) {
            return;
        }
        removeMessages(null, null, m -> {
            for (int id : messageIds) {
                if (id == m.getMessageId()) {
                    return true;
                }
            }
            return false;
        });
        successLater(callback, true);
    }

    /**
     * With no server, this only removes the matching messages from the in-memory store.
     */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, final Message[] messages, OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        removeMessages(type, targetId, m -> {
            for (Message message : messages) {
                if (message.getMessageId() == m.getMessageId()) {
                    return true;
                }
            }
            return false;
        });
        successLater(callback);
    }

    /**
     * With no server, this only removes messages from the in-memory store: every message of the
     * conversation when recordTime is 0 or less, otherwise those sent at or before it.
     */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, final long recordTime, OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        removeMessages(type, targetId, m -> recordTime <= 0 || m.getSentTime() <= recordTime);
        successLater(callback);
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content,
                              long sentTime, ResultCallback<Message> callback) {
        if (noUser(callback)) {
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        boolean own = senderUserId != null && senderUserId.equals(currentUserId);
        message.setMessageDirection(own ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        message.getReceivedStatus().setRead();
        message.setSentTime(sentTime);
        synchronized (this) {
            save(message);
        }
        successLater(callback, message);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (noUser(callback)) {
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        synchronized (this) {
            save(message);
        }
        successLater(callback, message);
    }

    /**
     * pushContent is ignored and no recall command reaches anyone else; only the local copy, and
     * the passed message, turn into a recall notice.
     */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        if (noUser(callback)) {
            return;
        }
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            errorLater(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        Message stored = findById(message.getMessageId());
        RecallNotificationMessage notification = recall(stored == null ? message : stored, currentUserId);
        message.setContent(notification);
        message.setObjectName(tagOf(notification));
        successLater(callback, notification);
    }

    // ---- sending ----

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode refused = attach(message);
        if (refused != null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(message, refused);
                }
            });
            return;
        }
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
        });
        post(() -> {
            ErrorCode error = complete(message);
            if (callback == null) {
                return;
            }
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        });
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * There is no upload: the file stays where it is and its local uri becomes the remote one.
     */
    public void sendMediaMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    // Progress is reported once, at 100, instead of rising as an upload advances.
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                if (message.getSentStatus() == Message.SentStatus.CANCELED) {
                    callback.onCanceled(message);
                } else {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, final SendImageMessageCallback callback) {
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                // As with media messages, progress jumps straight to 100 because nothing is
                // uploaded.
                callback.onProgress(message, 100);
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    /**
     * The caller uploads the image itself and reports through the UploadImageStatusListener.
     */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageWithUploadListenerCallback callback) {
        final ErrorCode refused = attach(message);
        post(() -> {
            if (refused != null) {
                callback.onError(message, refused);
            } else {
                callback.onAttached(message, new UploadImageStatusListener(message, callback));
            }
        });
    }

    public void cancelSendMediaMessage(Message message, OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        Message stored = findById(message.getMessageId());
        Message target = stored == null ? message : stored;
        if (target.getSentStatus() == Message.SentStatus.SENDING) {
            target.setSentStatus(Message.SentStatus.CANCELED);
            successLater(callback);
        } else {
            errorLater(callback, ErrorCode.PARAMETER_ERROR);
        }
    }

    /**
     * There is no download: a media message whose file is on this device hands back its local uri.
     */
    public void downloadMediaMessage(final Message message, final IRongCallback.IDownloadMediaMessageCallback callback) {
        post(() -> {
            MediaMessageContent content = message.getContent() instanceof MediaMessageContent
                    ? (MediaMessageContent) message.getContent() : null;
            Uri local = content == null ? null : isLocalFile(content.getLocalPath()) ? content.getLocalPath()
                    : isLocalFile(content.getMediaUrl()) ? content.getMediaUrl() : null;
            if (local == null) {
                callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION);
                return;
            }
            content.setLocalPath(local);
            message.getReceivedStatus().setDownload();
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        });
    }

    public void cancelDownloadMediaMessage(Message message, OperationCallback callback) {
        // Always succeeds at once, since no download ever runs that could be cancelled.
        successLater(callback);
    }

    /**
     * Does nothing: no typing status is sent to anyone.
     */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    // ---- read receipts ----

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, new ReadReceiptMessage(timestamp)), null, null, callback);
    }

    /**
     * This only gives the message and its stored copy an empty ReadReceiptInfo; no request reaches
     * other members, so no responses ever arrive.
     */
    public void sendReadReceiptRequest(Message message, OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        Message stored = findById(message.getMessageId());
        for (Message target : new Message[]{message, stored}) {
            if (target != null) {
                if (target.getReadReceiptInfo() == null) {
                    target.setReadReceiptInfo(new ReadReceiptInfo());
                }
                if (target.getReadReceiptInfo().getRespondUserIdList() == null) {
                    target.getReadReceiptInfo().setRespondUserIdList(new HashMap<>());
                }
            }
        }
        successLater(callback);
    }

    /**
     * This only marks the given messages as responded; no response is sent to their senders.
     */
    public void sendReadReceiptResponse(Conversation.ConversationType type, String targetId, List<Message> messages,
                                        OperationCallback callback) {
        if (noUser(callback)) {
            return;
        }
        for (Message message : messages) {
            if (message.getReadReceiptInfo() == null) {
                message.setReadReceiptInfo(new ReadReceiptInfo());
            }
            message.getReadReceiptInfo().setHasRespond(true);
        }
        successLater(callback);
    }

    // ---- location sharing ----

    public void addRealTimeLocationListener(Conversation.ConversationType type, String targetId, RealTimeLocationListener listener) {
        share(type, targetId).listener = listener;
    }

    public void removeRealTimeLocationObserver(Conversation.ConversationType type, String targetId) {
        share(type, targetId).listener = null;
    }

    public RealTimeLocationConstant.RealTimeLocationStatus getRealTimeLocationCurrentState(Conversation.ConversationType type, String targetId) {
        return share(type, targetId).status;
    }

    public List<String> getRealTimeLocationParticipants(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(share(type, targetId).participants);
    }

    /**
     * The start message is stored like any sent message, but no other user sees it, and the
     * participant list only gains users who join on this device.
     */
    public void startRealTimeLocation(Conversation.ConversationType type, String targetId) {
        sendMessage(Message.obtain(targetId, type, new RealTimeLocationStartMessage("")), null, null, null);
        joinShare(type, targetId, RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_OUTGOING);
    }

    public void joinRealTimeLocation(Conversation.ConversationType type, String targetId) {
        joinShare(type, targetId, RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_CONNECTED);
    }

    public void quitRealTimeLocation(Conversation.ConversationType type, String targetId) {
        final LocationShare share = share(type, targetId);
        final String userId = currentUserId;
        share.participants.remove(userId);
        share.status = RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE;
        post(() -> {
            if (share.listener != null) {
                share.listener.onParticipantsQuit(userId);
                share.listener.onStatusChange(share.status);
            }
        });
    }

    /**
     * The location goes only to this device's own listener, with the signed-in user as sender,
     * whereas the SDK sends it to the other participants.
     */
    public void updateRealTimeLocationStatus(Conversation.ConversationType conversationType, String targetId, final double latitude,
                                             final double longitude, final RealTimeLocationType type) {
        final LocationShare share = share(conversationType, targetId);
        final String userId = currentUserId;
        if (!share.participants.contains(userId)) {
            return;
        }
        post(() -> {
            if (share.listener != null) {
                share.listener.onReceiveLocationWithType(latitude, longitude, type, userId);
            }
        });
    }

    // ---- the store ----

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(() -> {
            if (connectionStatusListener != null) {
                connectionStatusListener.onChanged(newStatus);
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private <T> void successLater(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(() -> {
                callback.onSuccess(result);
            });
        }
    }

    private void successLater(final OperationCallback callback) {
        if (callback != null) {
            post(() -> {
                callback.onSuccess();
            });
        }
    }

    private void errorLater(final ResultCallback<?> callback, final ErrorCode errorCode) {
        if (callback != null) {
            post(() -> {
                callback.onError(errorCode);
            });
        }
    }

    private void errorLater(final OperationCallback callback, final ErrorCode errorCode) {
        if (callback != null) {
            post(() -> {
                callback.onError(errorCode);
            });
        }
    }

    private boolean noUser(ResultCallback<?> callback) {
        if (store == null) {
            errorLater(callback, ErrorCode.IPC_DISCONNECT);
            return true;
        }
        return false;
    }

    private boolean noUser(OperationCallback callback) {
        if (store == null) {
            errorLater(callback, ErrorCode.IPC_DISCONNECT);
            return true;
        }
        return false;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    private static String tagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private ConversationState state(Conversation.ConversationType type, String targetId) {
        ConversationState state = store.conversations.get(key(type, targetId));
        if (state == null) {
            state = new ConversationState();
            store.conversations.put(key(type, targetId), state);
        }
        return state;
    }

    /**
     * A received message of a counted type that was not read yet.
     */
    private boolean isUnread(Message message) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE && tag != null && (tag.flag() & MessageTag.ISCOUNTED) != 0
                && (message.getReceivedStatus() == null || !message.getReceivedStatus().isRead());
    }

    private List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message message : store.messages) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                list.add(message);
            }
        }
        return list;
    }

    private Conversation buildConversation(Conversation.ConversationType type, String targetId) {
        ConversationState state = state(type, targetId);
        Conversation conversation = new Conversation();
        conversation.setConversationType(type);
        conversation.setTargetId(targetId);
        conversation.setTop(state.top);
        conversation.setNotificationStatus(state.notificationStatus);
        conversation.setDraft(state.draft);
        int unread = 0;
        int mentioned = 0;
        for (Message message : messagesOf(type, targetId)) {
            conversation.setLatestMessage(message.getContent());
            conversation.setSentTime(message.getSentTime());
            conversation.setSenderUserId(message.getSenderUserId());
            conversation.setSentStatus(message.getSentStatus());
            if (isUnread(message)) {
                unread++;
                MentionedInfo info = message.getContent() == null ? null : message.getContent().getMentionedInfo();
                if (info != null && (info.getType() == MentionedInfo.MentionedType.ALL
                        || info.getMentionedUserIdList() != null && info.getMentionedUserIdList().contains(currentUserId))) {
                    mentioned++;
                }
            }
        }
        conversation.setUnreadMessageCount(unread);
        conversation.setMentionedCount(mentioned);
        return conversation;
    }

    /**
     * Keeps a message whose type is stored, giving it an id; its conversation shows in the list.
     */
    private void save(Message message) {
        if (message.getObjectName() == null) {
            message.setObjectName(tagOf(message.getContent()));
        }
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        message.setMessageId(nextMessageId++);
        store.messages.add(message);
        state(message.getConversationType(), message.getTargetId()).listed = true;
    }

    /**
     * Stores an outgoing message as being sent. Returns the error that stops it, or null.
     */
    private synchronized ErrorCode attach(Message message) {
        if (store == null) {
            return ErrorCode.IPC_DISCONNECT;
        }
        if (message.getContent() == null || tagOf(message.getContent()) == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        save(message);
        return null;
    }

    /**
     * Finishes sending: without a connection the message fails, otherwise it is sent and gets its uid.
     */
    private synchronized ErrorCode complete(Message message) {
        if (message.getSentStatus() == Message.SentStatus.CANCELED) {
            return ErrorCode.UNKNOWN;
        }
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            return ErrorCode.RC_NET_CHANNEL_INVALID;
        }
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) {
                if (!isLocalFile(media.getLocalPath())) {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    return ErrorCode.RC_MEDIA_EXCEPTION;
                }
                media.setMediaUrl(media.getLocalPath());
            }
        }
        message.setSentStatus(Message.SentStatus.SENT);
        message.setUId(UUID.randomUUID().toString());
        return null;
    }

    private static boolean isLocalFile(Uri uri) {
        return uri != null && uri.getPath() != null && (uri.getScheme() == null || "file".equals(uri.getScheme()))
                && new File(uri.getPath()).isFile();
    }

    private synchronized Message findById(int messageId) {
        if (store != null) {
            for (Message message : store.messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    private synchronized Message findByUid(String uid) {
        if (store != null && uid != null) {
            for (Message message : store.messages) {
                if (uid.equals(message.getUId())) {
                    return message;
                }
            }
        }
        return null;
    }

    private synchronized List<Message> select(Conversation.ConversationType type, String targetId, Predicate<Message> filter,
                                              int count, boolean newestFirst) {
        List<Message> list = new ArrayList<>();
        List<Message> all = messagesOf(type, targetId);
        if (newestFirst) {
            Collections.reverse(all);
        }
        for (Message message : all) {
            if (count > 0 && list.size() >= count) {
                break;
            }
            if (filter.test(message)) {
                list.add(message);
            }
        }
        return list;
    }

    private void query(Conversation.ConversationType type, String targetId, Predicate<Message> filter, int count,
                       boolean newestFirst, ResultCallback<List<Message>> callback) {
        if (noUser(callback)) {
            return;
        }
        successLater(callback, select(type, targetId, filter, count, newestFirst));
    }

    private synchronized void removeMessages(Conversation.ConversationType type, String targetId, Predicate<Message> filter) {
        for (Iterator<Message> it = store.messages.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if ((type == null || message.getConversationType() == type && message.getTargetId().equals(targetId)) && filter.test(message)) {
                it.remove();
            }
        }
    }

    private synchronized void markRead(Conversation.ConversationType type, String targetId, long timestamp) {
        for (Message message : messagesOf(type, targetId)) {
            if (isUnread(message) && message.getSentTime() <= timestamp) {
                message.getReceivedStatus().setRead();
            }
        }
    }

    private static boolean matches(MessageContent content, String keyword) {
        if (keyword == null || content == null) {
            return false;
        }
        List<String> words = new ArrayList<>();
        if (content instanceof TextMessage) {
            words.add(((TextMessage) content).getContent());
        } else if (content instanceof RichContentMessage) {
            words.add(((RichContentMessage) content).getTitle());
            words.add(((RichContentMessage) content).getContent());
        } else if (content instanceof FileMessage) {
            words.add(((FileMessage) content).getName());
        } else if (content.getSearchableWord() != null) {
            words.addAll(content.getSearchableWord());
        }
        for (String word : words) {
            if (word != null && word.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private RecallNotificationMessage recall(Message message, String operatorId) {
        RecallNotificationMessage notification = new RecallNotificationMessage(operatorId, System.currentTimeMillis(), message.getObjectName());
        message.setContent(notification);
        message.setObjectName(tagOf(notification));
        return notification;
    }

    private void recallByCommand(Message command) {
        Message stored = findByUid(((RecallCommandMessage) command.getContent()).getMessageUId());
        if (stored == null) {
            return;
        }
        RecallNotificationMessage notification = recall(stored, command.getSenderUserId());
        if (recallMessageListener != null) {
            recallMessageListener.onMessageRecalled(stored, notification);
        }
    }

    private LocationShare share(Conversation.ConversationType type, String targetId) {
        LocationShare share = locationShares.get(key(type, targetId));
        if (share == null) {
            share = new LocationShare();
            locationShares.put(key(type, targetId), share);
        }
        return share;
    }

    private void joinShare(Conversation.ConversationType type, String targetId, RealTimeLocationConstant.RealTimeLocationStatus newStatus) {
        final LocationShare share = share(type, targetId);
        final String userId = currentUserId;
        if (!share.participants.contains(userId)) {
            share.participants.add(userId);
        }
        share.status = newStatus;
        post(() -> {
            if (share.listener != null) {
                share.listener.onStatusChange(share.status);
                share.listener.onParticipantsJoin(userId);
            }
        });
    }
}

/*
 * A reply message for the messaging library, tagged LC:ReplyMsg, that is counted and persisted.
 * Its four fields travel two ways. As JSON, writeJson writes them and the byte[] constructor reads
 * them back under the same keys. As a Parcel, writeToParcel writes them after the base class's
 * data and the Parcel constructor reads them back in that same order. obtain() builds one for
 * sending, since the no-argument constructor is protected.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text message quoting an earlier one: replyMessage holds the quoted message as JSON, with its
 * sender name and sent time.
 */
@MessageTag(value = "LC:ReplyMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReplyMessage extends BaseJsonMessage {
    private String content;
    private String replyMessageSendName;
    private String replyMessage;
    /**
     * Stays 0 when the decoded JSON has no replyMessageSendTime key.
     */
    private long replyMessageSendTime;

    protected ReplyMessage() {
    }

    /**
     * Sets every field through its setter. extra is passed to the base class through setExtra and
     * is not held in a field here.
     */
    public static ReplyMessage obtain(String content, String extra, String replyMessageSendName, String replyMessage, long replyMessageSendTime) {
        ReplyMessage message = new ReplyMessage();
        message.setContent(content);
        message.setExtra(extra);
        message.setReplyMessageSendName(replyMessageSendName);
        message.setReplyMessage(replyMessage);
        message.setReplyMessageSendTime(replyMessageSendTime);
        return message;
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves a String field null
     * and the time 0. JSONObject.put removes a key whose value is null, so a field that was null
     * when writeJson ran is absent here and comes back null.
     */
    public ReplyMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
        if (jsonObject.has("content")) {
            content = jsonObject.optString("content");
        }
        if (jsonObject.has("replyMessageSendName")) {
            replyMessageSendName = jsonObject.optString("replyMessageSendName");
        }
        if (jsonObject.has("replyMessage")) {
            replyMessage = jsonObject.optString("replyMessage");
        }
        if (jsonObject.has("replyMessageSendTime")) {
            replyMessageSendTime = jsonObject.optLong("replyMessageSendTime");
        }
    }

    /**
     * The keys must stay identical to those the byte[] constructor reads. If one side is renamed,
     * that field is lost when the bytes are decoded.
     */
    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("content", content);
        jsonObject.put("replyMessageSendName", replyMessageSendName);
        jsonObject.put("replyMessage", replyMessage);
        jsonObject.put("replyMessageSendTime", replyMessageSendTime);
    }

    /**
     * Parcelable requires this; it rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ReplyMessage> CREATOR = new Parcelable.Creator<ReplyMessage>() {
        @Override
        public ReplyMessage createFromParcel(Parcel source) {
            return new ReplyMessage(source);
        }

        @Override
        public ReplyMessage[] newArray(int size) {
            return new ReplyMessage[size];
        }
    };

    /**
     * A Parcel carries no keys, so the Parcel constructor must read the base class's data first
     * and then the four fields in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, replyMessageSendName);
        ParcelUtils.writeToParcel(dest, replyMessage);
        ParcelUtils.writeToParcel(dest, replyMessageSendTime);
    }

    /**
     * Mirrors writeToParcel: super(in) consumes the base part, then the fields follow in the order
     * written. The time uses the long reader to match the long that was written.
     */
    public ReplyMessage(Parcel in) {
        super(in);
        content = ParcelUtils.readFromParcel(in);
        replyMessageSendName = ParcelUtils.readFromParcel(in);
        replyMessage = ParcelUtils.readFromParcel(in);
        replyMessageSendTime = ParcelUtils.readLongFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyMessageSendName() {
        return replyMessageSendName;
    }

    public void setReplyMessageSendName(String replyMessageSendName) {
        this.replyMessageSendName = replyMessageSendName;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public long getReplyMessageSendTime() {
        return replyMessageSendTime;
    }

    public void setReplyMessageSendTime(long replyMessageSendTime) {
        this.replyMessageSendTime = replyMessageSendTime;
    }
}

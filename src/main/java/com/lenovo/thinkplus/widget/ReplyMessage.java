package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A text message quoting an earlier one: replyMessage holds the quoted message as JSON, with its
 * sender name and sent time.
 * encode() and the byte[] constructor keep the same JSON keys.
 */
@MessageTag(value = "LC:ReplyMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReplyMessage extends MessageContent {
    private static final String TAG = "ReplyMessage";
    private String content;
    private String extra;
    private String replyMessageSendName;
    private String replyMessage;
    private long replyMessageSendTime;

    protected ReplyMessage() {
    }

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
     * Builds a message from bytes written by encode(). Keys that are absent leave their fields
     * unset; malformed JSON leaves every field unset.
     */
    public ReplyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("extra")) {
                extra = jsonObject.optString("extra");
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
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        } catch (NullPointerException e) {
            RLog.e(TAG, "no data");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("extra", extra);
            jsonObject.put("replyMessageSendName", replyMessageSendName);
            jsonObject.put("replyMessage", replyMessage);
            jsonObject.put("replyMessageSendTime", replyMessageSendTime);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
            return null;
        }
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, replyMessageSendName);
        ParcelUtils.writeToParcel(dest, replyMessage);
        ParcelUtils.writeToParcel(dest, replyMessageSendTime);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ReplyMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        replyMessageSendName = ParcelUtils.readFromParcel(in);
        replyMessage = ParcelUtils.readFromParcel(in);
        replyMessageSendTime = ParcelUtils.readLongFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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

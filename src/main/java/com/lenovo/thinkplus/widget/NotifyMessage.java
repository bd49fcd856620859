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
 * A notice shown as a centred system line; notifyType picks its text.
 * encode() and the byte[] constructor keep the same JSON keys.
 */
@MessageTag(value = "LC:NotifyMsg", flag = MessageTag.ISPERSISTED)
public class NotifyMessage extends MessageContent {
    private static final String TAG = "NotifyMessage";
    private String notifyUserId;
    private String notifyContent;
    private String notifyType;
    private String notifyUserName;
    private String extra;

    protected NotifyMessage() {
    }

    public static NotifyMessage obtain(String notifyUserId, String notifyContent) {
        NotifyMessage message = new NotifyMessage();
        message.setNotifyUserId(notifyUserId);
        message.setNotifyContent(notifyContent);
        return message;
    }

    /**
     * Builds a message from bytes written by encode(). Keys that are absent leave their fields
     * unset; malformed JSON leaves every field unset.
     */
    public NotifyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("notifyUserId")) {
                notifyUserId = jsonObject.optString("notifyUserId");
            }
            if (jsonObject.has("notifyContent")) {
                notifyContent = jsonObject.optString("notifyContent");
            }
            if (jsonObject.has("notifyType")) {
                notifyType = jsonObject.optString("notifyType");
            }
            if (jsonObject.has("notifyUserName")) {
                notifyUserName = jsonObject.optString("notifyUserName");
            }
            if (jsonObject.has("extra")) {
                extra = jsonObject.optString("extra");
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
            jsonObject.put("notifyUserId", notifyUserId);
            jsonObject.put("notifyContent", notifyContent);
            jsonObject.put("notifyType", notifyType);
            jsonObject.put("notifyUserName", notifyUserName);
            jsonObject.put("extra", extra);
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

    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, notifyUserId);
        ParcelUtils.writeToParcel(dest, notifyContent);
        ParcelUtils.writeToParcel(dest, notifyType);
        ParcelUtils.writeToParcel(dest, notifyUserName);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public NotifyMessage(Parcel in) {
        notifyUserId = ParcelUtils.readFromParcel(in);
        notifyContent = ParcelUtils.readFromParcel(in);
        notifyType = ParcelUtils.readFromParcel(in);
        notifyUserName = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getNotifyUserId() {
        return notifyUserId;
    }

    public void setNotifyUserId(String notifyUserId) {
        this.notifyUserId = notifyUserId;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getNotifyUserName() {
        return notifyUserName;
    }

    public void setNotifyUserName(String notifyUserName) {
        this.notifyUserName = notifyUserName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

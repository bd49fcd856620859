/*
 * A system notice message with four optional string fields. The byte[] constructor and writeJson
 * map them to JSON keys of the same name beside BaseJsonMessage's shared keys, and writeToParcel
 * and the Parcel constructor move them in one fixed order. Its tag sets only ISPERSISTED, unlike
 * the ISCOUNTED | ISPERSISTED of the other message types here.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notice shown as a centred system line; notifyType picks its text.
 */
@MessageTag(value = "LC:NotifyMsg", flag = MessageTag.ISPERSISTED)
public class NotifyMessage extends BaseJsonMessage {
    private String notifyUserId;
    private String notifyContent;
    private String notifyType;
    private String notifyUserName;

    protected NotifyMessage() {
    }

    /**
     * Sets only the user id and content; notifyType and notifyUserName stay null until their
     * setters are called.
     */
    public static NotifyMessage obtain(String notifyUserId, String notifyContent) {
        NotifyMessage message = new NotifyMessage();
        message.setNotifyUserId(notifyUserId);
        message.setNotifyContent(notifyContent);
        return message;
    }

    /**
     * Each key is read only when present, so absent ones leave their field null; decode gives an
     * empty object for bad bytes, leaving all four null.
     */
    public NotifyMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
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
    }

    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        // JSONObject.put removes the key for a null value, so null fields are absent from the
        // encoded JSON.
        jsonObject.put("notifyUserId", notifyUserId);
        jsonObject.put("notifyContent", notifyContent);
        jsonObject.put("notifyType", notifyType);
        jsonObject.put("notifyUserName", notifyUserName);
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
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first and the four strings follow in the order the Parcel constructor
        // reads them; a new field must be added at the same place in both.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, notifyUserId);
        ParcelUtils.writeToParcel(dest, notifyContent);
        ParcelUtils.writeToParcel(dest, notifyType);
        ParcelUtils.writeToParcel(dest, notifyUserName);
    }

    public NotifyMessage(Parcel in) {
        super(in);
        notifyUserId = ParcelUtils.readFromParcel(in);
        notifyContent = ParcelUtils.readFromParcel(in);
        notifyType = ParcelUtils.readFromParcel(in);
        notifyUserName = ParcelUtils.readFromParcel(in);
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
}

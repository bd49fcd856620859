/*
 * Carries one text field as a chat message: content goes into the JSON under "content" beside
 * BaseJsonMessage's shared keys, and into a Parcel after the shared fields.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text message whose content is sent encrypted (PrepostUtil.prePost).
 */
@MessageTag(value = "LC:MyTxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MyTextMessage extends BaseJsonMessage {
    private String content;

    protected MyTextMessage() {
    }

    public static MyTextMessage obtain(String content) {
        MyTextMessage message = new MyTextMessage();
        message.setContent(content);
        return message;
    }

    /**
     * decode returns an empty object for bad data, leaving content null; a null content is also
     * dropped by JSONObject.put on encode and comes back null here.
     */
    public MyTextMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
        if (jsonObject.has("content")) {
            content = jsonObject.optString("content");
        }
    }

    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("content", content);
    }

    public static final Parcelable.Creator<MyTextMessage> CREATOR = new Parcelable.Creator<MyTextMessage>() {
        @Override
        public MyTextMessage createFromParcel(Parcel source) {
            return new MyTextMessage(source);
        }

        @Override
        public MyTextMessage[] newArray(int size) {
            return new MyTextMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, content);
    }

    /**
     * Must read in the order writeToParcel writes, base fields first and then content, or every
     * later value is read from the wrong place.
     */
    public MyTextMessage(Parcel in) {
        super(in);
        content = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

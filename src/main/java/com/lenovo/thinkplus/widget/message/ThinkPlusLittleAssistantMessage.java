/*
 * A message with one field, tagged LC:AssistantMsg, that is counted and persisted. writeJson sends
 * content out as JSON, and the byte[] constructor reads it back under the key content. In a Parcel
 * it follows the base class's data, and the Parcel constructor reads it back in that order.
 */
package com.lenovo.thinkplus.widget.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.lenovo.thinkplus.widget.BaseJsonMessage;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notice from the assistant account; content is the JSON of a ThinkPlusLittleAssistantBean.
 */
@MessageTag(value = "LC:AssistantMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ThinkPlusLittleAssistantMessage extends BaseJsonMessage {
    private String content;

    protected ThinkPlusLittleAssistantMessage() {
    }

    /**
     * Builds an outgoing message. content is stored as given, with no check that it is JSON.
     */
    public static ThinkPlusLittleAssistantMessage obtain(String content) {
        ThinkPlusLittleAssistantMessage message = new ThinkPlusLittleAssistantMessage();
        message.setContent(content);
        return message;
    }

    /**
     * Without a content key, content stays null. JSONObject.put removes a key given null, so a
     * null content comes back null as well.
     */
    public ThinkPlusLittleAssistantMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
        if (jsonObject.has("content")) {
            content = jsonObject.optString("content");
        }
    }

    /**
     * The key must match the one the byte[] constructor reads.
     */
    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("content", content);
    }

    public static final Parcelable.Creator<ThinkPlusLittleAssistantMessage> CREATOR = new Parcelable.Creator<ThinkPlusLittleAssistantMessage>() {
        @Override
        public ThinkPlusLittleAssistantMessage createFromParcel(Parcel source) {
            return new ThinkPlusLittleAssistantMessage(source);
        }

        @Override
        public ThinkPlusLittleAssistantMessage[] newArray(int size) {
            return new ThinkPlusLittleAssistantMessage[size];
        }
    };

    /**
     * The Parcel constructor reads content right after super(in), so this order must hold on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, content);
    }

    public ThinkPlusLittleAssistantMessage(Parcel in) {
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

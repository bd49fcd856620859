// Stand-in for the RongCloud IM SDK (local store, no server): the command that recalls a message by its uid.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:RcCmd", flag = MessageTag.NONE)
public class RecallCommandMessage extends MessageContent {
    private String messageUId;

    public RecallCommandMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        messageUId = json.optString("messageUId", null);
    }

    public RecallCommandMessage(String messageUId) {
        this.messageUId = messageUId;
    }

    public String getMessageUId() {
        return messageUId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("messageUId", messageUId);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<RecallCommandMessage> CREATOR = new Creator<RecallCommandMessage>() {
        @Override
        public RecallCommandMessage createFromParcel(Parcel source) {
            return new RecallCommandMessage(source.createByteArray());
        }

        @Override
        public RecallCommandMessage[] newArray(int size) {
            return new RecallCommandMessage[size];
        }
    };
}

// Stand-in for the RongCloud IM SDK (local store, no server): a grey notice line in a conversation.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;
    private String extra;

    /**
     * Only a byte-array constructor here, with no getters or obtain factory, while RongCloud's
     * class offers obtain(String) and getMessage().
     */
    public InformationNotificationMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        message = json.optString("message", null);
        extra = json.optString("extra", null);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("message", message);
            json.putOpt("extra", extra);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<InformationNotificationMessage> CREATOR = new Creator<InformationNotificationMessage>() {
        @Override
        public InformationNotificationMessage createFromParcel(Parcel source) {
            return new InformationNotificationMessage(source.createByteArray());
        }

        @Override
        public InformationNotificationMessage[] newArray(int size) {
            return new InformationNotificationMessage[size];
        }
    };
}

// Stand-in for the RongCloud IM SDK (local store, no server): the notice that someone started sharing a location.
package io.rong.imlib.location.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:SRSMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RealTimeLocationStartMessage extends MessageContent {
    private String content;

    public RealTimeLocationStartMessage(String content) {
        this.content = content;
    }

    public RealTimeLocationStartMessage(byte[] data) {
        content = decodeJson(data).optString("content", null);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<RealTimeLocationStartMessage> CREATOR = new Creator<RealTimeLocationStartMessage>() {
        @Override
        public RealTimeLocationStartMessage createFromParcel(Parcel source) {
            return new RealTimeLocationStartMessage(source.createByteArray());
        }

        @Override
        public RealTimeLocationStartMessage[] newArray(int size) {
            return new RealTimeLocationStartMessage[size];
        }
    };
}

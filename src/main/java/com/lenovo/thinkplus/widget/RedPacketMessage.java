/*
 * A counted, persisted chat message with a single money_greeting string. It goes into JSON under
 * "money_greeting" beside BaseJsonMessage's shared keys, and into a Parcel after the shared
 * fields, read back in the same order.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A red packet; only its greeting is shown.
 */
@MessageTag(value = "LC:RedPacketMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPacketMessage extends BaseJsonMessage {
    private String money_greeting;

    protected RedPacketMessage() {
    }

    /**
     * Builds a message ready to send with only the greeting set; the base fields stay unset.
     */
    public static RedPacketMessage obtain(String money_greeting) {
        RedPacketMessage message = new RedPacketMessage();
        message.setMoney_greeting(money_greeting);
        return message;
    }

    /**
     * The greeting stays null if the key is absent or the bytes do not parse, since decode then
     * returns an empty object.
     */
    public RedPacketMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
        if (jsonObject.has("money_greeting")) {
            money_greeting = jsonObject.optString("money_greeting");
        }
    }

    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("money_greeting", money_greeting);
    }

    public static final Parcelable.Creator<RedPacketMessage> CREATOR = new Parcelable.Creator<RedPacketMessage>() {
        @Override
        public RedPacketMessage createFromParcel(Parcel source) {
            return new RedPacketMessage(source);
        }

        @Override
        public RedPacketMessage[] newArray(int size) {
            return new RedPacketMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must precede the greeting, matching the Parcel constructor, or the
        // greeting would be read from the wrong position.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, money_greeting);
    }

    public RedPacketMessage(Parcel in) {
        super(in);
        money_greeting = ParcelUtils.readFromParcel(in);
    }

    public String getMoney_greeting() {
        return money_greeting;
    }

    public void setMoney_greeting(String money_greeting) {
        this.money_greeting = money_greeting;
    }
}

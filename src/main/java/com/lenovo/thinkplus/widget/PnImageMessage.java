/*
 * A chat message carrying one picture address in url. It is saved in JSON under "url" beside
 * BaseJsonMessage's shared keys and written to a Parcel after the shared fields; MyNotification
 * summarises it with the same photo text as ImageMessage.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picture sent by address.
 */
@MessageTag(value = "LC:PnImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PnImageMessage extends BaseJsonMessage {
    private String url;

    protected PnImageMessage() {
    }

    public static PnImageMessage obtain(String url) {
        PnImageMessage message = new PnImageMessage();
        message.setUrl(url);
        return message;
    }

    /**
     * An absent "url" key or unreadable bytes leave url null; a null url is also left out of the
     * JSON on encode.
     */
    public PnImageMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
        if (jsonObject.has("url")) {
            url = jsonObject.optString("url");
        }
    }

    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("url", url);
    }

    public static final Parcelable.Creator<PnImageMessage> CREATOR = new Parcelable.Creator<PnImageMessage>() {
        @Override
        public PnImageMessage createFromParcel(Parcel source) {
            return new PnImageMessage(source);
        }

        @Override
        public PnImageMessage[] newArray(int size) {
            return new PnImageMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, url);
    }

    /**
     * Reads the base fields, then url, in the exact order writeToParcel wrote them.
     */
    public PnImageMessage(Parcel in) {
        super(in);
        url = ParcelUtils.readFromParcel(in);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

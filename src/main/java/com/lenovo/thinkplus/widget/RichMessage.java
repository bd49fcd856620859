/*
 * A link-card message tagged LC:RichMsg, counted and persisted, carrying a title, a text and a
 * url. writeJson sends the fields out as JSON, and the byte[] constructor reads them back under
 * the same keys. In a Parcel they follow the base class's data in the order title, content, url,
 * and the Parcel constructor reads them back in that order.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A link card with a title.
 */
@MessageTag(value = "LC:RichMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RichMessage extends BaseJsonMessage {
    private String title;
    private String content;
    private String url;

    protected RichMessage() {
    }

    public static RichMessage obtain(String title, String content, String url) {
        RichMessage message = new RichMessage();
        message.setTitle(title);
        message.setContent(content);
        message.setUrl(url);
        return message;
    }

    /**
     * A key that is absent leaves its field null. JSONObject.put removes a key given null, so a
     * card whose url was null when writeJson ran decodes with url null rather than empty.
     */
    public RichMessage(byte[] data) {
        JSONObject jsonObject = decode(data);
        if (jsonObject.has("title")) {
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("content")) {
            content = jsonObject.optString("content");
        }
        if (jsonObject.has("url")) {
            url = jsonObject.optString("url");
        }
    }

    /**
     * The keys here and in the byte[] constructor must match one to one. Otherwise the renamed
     * field is dropped on decode.
     */
    @Override
    protected void writeJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("title", title);
        jsonObject.put("content", content);
        jsonObject.put("url", url);
    }

    public static final Parcelable.Creator<RichMessage> CREATOR = new Parcelable.Creator<RichMessage>() {
        @Override
        public RichMessage createFromParcel(Parcel source) {
            return new RichMessage(source);
        }

        @Override
        public RichMessage[] newArray(int size) {
            return new RichMessage[size];
        }
    };

    /**
     * The Parcel constructor reads title, content and url right after super(in), so neither side
     * may reorder, add or drop a field alone.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, url);
    }

    public RichMessage(Parcel in) {
        super(in);
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

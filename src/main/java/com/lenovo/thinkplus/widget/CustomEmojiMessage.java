/*
 * Defines the custom sticker message sent and stored under the tag "LC:CustomEmoji", flagged as
 * counted and persisted. It carries content, extra, type and an md5Code; ChatMorePopWindows uses
 * the md5Code to check whether the sticker is already collected. encode and the byte[] constructor
 * handle the UTF-8 JSON wire form. writeToParcel and the Parcel constructor must keep the same
 * field order. obtain builds an outgoing message without extra or user info.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Im消息
 */
@MessageTag(value = "LC:CustomEmoji", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomEmojiMessage extends MessageContent {



    private String content;
    private String extra;
    private String type;
    private String md5Code;


    /**
     * extra is not set here, so it stays null unless setExtra is called before sending.
     */
    public static CustomEmojiMessage obtain(String content, String type, String md5Code){
        CustomEmojiMessage emojiMessage=new CustomEmojiMessage();
        emojiMessage.setContent(content);
        emojiMessage.setType(type);
        emojiMessage.setMd5Code(md5Code);
        return emojiMessage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    public String getType() {
        return type;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }



    /**
     * Used by obtain; received messages are built by the byte[] and Parcel constructors.
     */
    protected CustomEmojiMessage() {
    }


    /**
     * Keys missing from the JSON leave their fields null. A JSONException stops parsing, keeping
     * only the fields read before it.
     */
    public CustomEmojiMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content")) {
                content=jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                extra=jsonObj.optString("extra");
            }

            if (jsonObj.has("type")) {
                type=jsonObj.optString("type");
            }
            // ChatMorePopWindows looks this value up in the collected-emoji store to decide
            // whether to offer add-face.
            if (jsonObj.has("md5Code")) {
                md5Code=jsonObj.optString("md5Code");
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("PnImageMessage", "JSONException" + e.getMessage());
        }
    }


    /**
     * All four keys are put unconditionally. Under org.json, putting a null value removes the key,
     * so null fields are simply left out of the JSON.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());

            jsonObj.put("type", getType());
            jsonObj.put("md5Code", getMd5Code());
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            Log.e("PnImageMessage", "----------" + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel src, int arg1) {
        ParcelUtils.writeToParcel(src, getContent());
        ParcelUtils.writeToParcel(src, getExtra());

        ParcelUtils.writeToParcel(src, getType());
        ParcelUtils.writeToParcel(src, getMd5Code());
        ParcelUtils.writeToParcel(src, getUserInfo());
    }

    /**
     * Must read fields in the order writeToParcel writes them, or values land in the wrong fields.
     */
    public CustomEmojiMessage(Parcel in) {

        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
        setMd5Code(ParcelUtils.readFromParcel(in));

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    public static final Parcelable.Creator<CustomEmojiMessage> CREATOR = new Parcelable.Creator<CustomEmojiMessage>() {

        @Override
        public CustomEmojiMessage createFromParcel(Parcel source) {
            return new CustomEmojiMessage(source);
        }

        @Override
        public CustomEmojiMessage[] newArray(int size) {
            return new CustomEmojiMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}

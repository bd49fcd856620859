package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A text message whose content is sent encrypted (PrepostUtil.prePost).
 * encode() and the byte[] constructor keep the same JSON keys.
 */
@MessageTag(value = "LC:MyTxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MyTextMessage extends MessageContent {
    private static final String TAG = "MyTextMessage";
    private String content;
    private String extra;

    protected MyTextMessage() {
    }

    public static MyTextMessage obtain(String content) {
        MyTextMessage message = new MyTextMessage();
        message.setContent(content);
        return message;
    }

    /**
     * Builds a message from bytes written by encode(). Keys that are absent leave their fields
     * unset; malformed JSON leaves every field unset.
     */
    public MyTextMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("extra")) {
                extra = jsonObject.optString("extra");
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        } catch (NullPointerException e) {
            RLog.e(TAG, "no data");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("extra", extra);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
            return null;
        }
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public MyTextMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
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
}

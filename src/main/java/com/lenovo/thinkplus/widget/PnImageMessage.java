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
 * A picture sent by address.
 * encode() and the byte[] constructor keep the same JSON keys.
 */
@MessageTag(value = "LC:PnImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PnImageMessage extends MessageContent {
    private static final String TAG = "PnImageMessage";
    private String url;
    private String extra;

    protected PnImageMessage() {
    }

    public static PnImageMessage obtain(String url) {
        PnImageMessage message = new PnImageMessage();
        message.setUrl(url);
        return message;
    }

    /**
     * Builds a message from bytes written by encode(). Keys that are absent leave their fields
     * unset; malformed JSON leaves every field unset.
     */
    public PnImageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("url")) {
                url = jsonObject.optString("url");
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
            jsonObject.put("url", url);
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public PnImageMessage(Parcel in) {
        url = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

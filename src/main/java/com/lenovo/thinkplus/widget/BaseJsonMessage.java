package com.lenovo.thinkplus.widget;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * The chat's own messages travel as JSON: each one writes its fields in writeJson and reads them
 * from decode(); extra, user and mentionedInfo travel here for all of them.
 */
public abstract class BaseJsonMessage extends MessageContent {
    private static final String TAG = "BaseJsonMessage";
    private String extra;

    protected BaseJsonMessage() {
    }

    protected BaseJsonMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
    }

    protected abstract void writeJson(JSONObject jsonObject) throws JSONException;

    /**
     * Reads bytes written by encode(), taking extra, user and mentionedInfo; the message reads
     * its own keys from the object returned, which is empty for malformed JSON.
     */
    protected JSONObject decode(byte[] data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(new String(data, "UTF-8"));
            if (jsonObject.has("extra")) {
                extra = jsonObject.optString("extra");
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException " + e.getMessage());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        } catch (NullPointerException e) {
            RLog.e(TAG, "no data");
        }
        return jsonObject;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            writeJson(jsonObject);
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes extra, the user and mentionedInfo first; a message writes its own fields after, in the order its
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

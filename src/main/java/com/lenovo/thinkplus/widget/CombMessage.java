/*
 * Defines the merged-message content type that the messaging library sends and stores under the
 * tag "LC:MsgComb", flagged so it is kept and counted as unread. It holds a title, content,
 * message ids, a list of combined message strings, an optional extra and the sender's user info.
 * encode and the byte[] constructor turn it into UTF-8 JSON and back. writeToParcel and the Parcel
 * constructor must keep the same field order for in-process passing, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合并消息类
 */
@MessageTag(value = "LC:MsgComb", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CombMessage extends MessageContent {

    /**
     * Every field is left null when decoding finds no matching JSON key.
     */
    private String title;

    private String content;

    private String messageIds;

    private String extra;

    private List<String> combineMessages;


    /**
     * Used by obtain; the library builds received messages through the byte[] or Parcel
     * constructors.
     */
    protected CombMessage() {
    }

    /**
     * Reads in the exact order writeToParcel writes: title, content, messageIds, combineMessages,
     * extra, user. Any change on one side must be mirrored on the other.
     */
    public CombMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setMessageIds(ParcelUtils.readFromParcel(in));
        setCombineMessages(ParcelUtils.readListFromParcel(in, String.class));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Payloads of 40 * 1024 = 40960 bytes or more are only logged, not rejected, and are still
     * parsed.
     */
    public CombMessage(byte[] data) {
        String jsonStr = null;
        try {
            if (data != null && data.length >= 40 * 1024)
                RLog.e("CombMessage","CombMessage length is larger than 40KB, length :" + data.length);
            jsonStr = new String(data, "UTF-8");
            LogUtils.e("---jsonStr----"+jsonStr);
        } catch (UnsupportedEncodingException e) {
            RLog.e("CombMessage", "UnsupportedEncodingException ", e);
        }

        // A JSONException stops parsing, so fields after the failing key stay null while earlier
        // ones stay set.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("messageIds")) {
                setMessageIds(jsonObj.optString("messageIds"));
            }

            if(jsonObj.has("extra")){
                setExtra(jsonObj.optString("extra"));
            }

            // combineMessages travels as a string that holds a JSON array, not as a nested array,
            // so it is read with optString and parsed by JsonUtils.getArrayBean.
            if (jsonObj.has("combineMessages")) {
                setCombineMessages(JsonUtils.getArrayBean(jsonObj.optString("combineMessages"),String.class));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            RLog.e("CombMessage", "JSONException " + e.getMessage());
        }
    }

    /**
     * Does not set extra or user info; set those separately before sending if they are needed.
     */
    public static CombMessage obtain(String title, String content, String messageIds,List<String> combineMessages) {
        CombMessage combMessage = new CombMessage();
        combMessage.setTitle(title);
        combMessage.setContent(content);
        combMessage.setMessageIds(messageIds);
        combMessage.setCombineMessages(combineMessages);
        return combMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", getTitle());

            jsonObj.put("content", getContent());

            jsonObj.put("messageIds", getMessageIds());

            // Turns the list into a JSON array and then into its text, matching the string form
            // the byte[] constructor expects.
            jsonObj.put("combineMessages", JsonUtils.toJsonArray(getCombineMessages()).toString());

            // extra is written only when non-empty, so decoding an empty extra yields null rather
            // than "".
            if(!TextUtils.isEmpty(getExtra())){
                jsonObj.put("extra",getExtra());
            }

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e("CombMessage", "JSONException " + e.getMessage());
        }

        try {
            // Returns null only if UTF-8 encoding fails, which does not happen on platforms that
            // support UTF-8.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("CombMessage", "UnsupportedEncodingException ", e);
        }
        return null;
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

    public String getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(String messageIds) {
        this.messageIds = messageIds;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<String> getCombineMessages() {
        return combineMessages;
    }

    public void setCombineMessages(List<String> combineMessages) {
        this.combineMessages = combineMessages;
    }

    @Override
    public List<String> getSearchableWord() {
        //如果需要消息内容可以被搜索,子类需要复写此方法
        return super.getSearchableWord();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtils.writeToParcel(out, title);
        ParcelUtils.writeToParcel(out, content);
        ParcelUtils.writeToParcel(out, messageIds);
        ParcelUtils.writeListToParcel(out,combineMessages);
        ParcelUtils.writeToParcel(out, getExtra());

        ParcelUtils.writeToParcel(out, getUserInfo());
    }

    public static final Parcelable.Creator<CombMessage> CREATOR = new Parcelable.Creator<CombMessage>() {

        @Override
        public CombMessage createFromParcel(Parcel source) {
            return new CombMessage(source);
        }

        @Override
        public CombMessage[] newArray(int size) {
            return new CombMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

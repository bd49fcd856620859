/*
 * Carries a small type-and-content payload as Rong IM message content, optionally with sender
 * UserInfo. Three forms are kept in step: JSON bytes through the byte-array constructor and
 * encode, an Android Parcel through writeToParcel and the Parcel constructor, and plain fields set
 * through obtain or the setters. The message tag gives the type name under which the library
 * matches incoming bytes to this class.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "LC:SyncMsg", flag = MessageTag.NONE)
public class SyncMessage extends MessageContent {
    /**
     * Free text payload; it stays null until it is set, decoded or read from a parcel.
     */
    private String content;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    protected SyncMessage() {
    }

    /**
     * Builds a message for sending. Both values go out as given in encode, where a null value
     * leaves its JSON key out.
     */
    public static SyncMessage obtain(String content,String type) {

        SyncMessage contactsMessage = new SyncMessage();
        contactsMessage.setContent(content);
        contactsMessage.setType(type);
        return contactsMessage;
    }

    public SyncMessage(byte[] data) {
        String jsonStr = null;
        try {
            // A payload of 40 KB (40960 bytes) or more is only logged, and decoding still goes on.
            if (data != null && data.length >= 1024 * 40)
                RLog.e("RedPacketMessage", "RedPacketMessage length is larger than 40KB, length :" + data.length);

            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("RedPacketMessage", "UnsupportedEncodingException ", e);
        }

        // Each key is read only when it is present, so a missing key leaves that field null. If
        // the text is not valid JSON, the exception is swallowed and the message keeps whatever
        // fields were set before the failure.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("type")) {
                type = jsonObject.optString("type");
            }
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("user")) {
                // getJSONObject throws if "user" is not an object. That also lands in the empty
                // catch, after type and content are already filled.
                this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {

        }

    }

    @Override
    public byte[] encode() {

        // Writes the same keys the byte-array constructor reads, so the two must change together.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", this.getType());
            jsonObject.put("content", this.getContent());
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            RLog.e("RedPacketMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e("RedPacketMessage", "UnsupportedEncodingException ", e);
            return null;
        }
    }
    public static final Parcelable.Creator<SyncMessage> CREATOR = new Parcelable.Creator<SyncMessage>() {
        @Override
        public SyncMessage createFromParcel(Parcel source) {
            return new SyncMessage(source);
        }

        @Override
        public SyncMessage[] newArray(int size) {
            return new SyncMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, content, then user info. The Parcel constructor reads them back in
        // exactly this order, so any change must be made on both sides.
        ParcelUtils.writeToParcel(dest, this.type);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public SyncMessage(Parcel in) {
        this.setType(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    /**
     * Replaces markers such as "[/u41]" with the character for that hexadecimal code point: 0x41
     * is 65, so the marker becomes "A". appendTail copies the text after the last marker
     * unchanged.
     */
    private String getEmotion(String emoji) {
        String patternString = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(emoji);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    @Override
    public List<String> getSearchableWord() {
        return super.getSearchableWord();
    }
}

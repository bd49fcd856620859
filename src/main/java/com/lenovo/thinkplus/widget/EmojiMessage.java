/*
 * Defines a chat text message whose content may hold tags such as [/u1F604], which are turned into
 * the characters they name on sending. encode converts the content, then writes it into UTF-8 JSON
 * with optional extra, user info and mention info, plus the burn-after-read settings. The byte[]
 * constructor reads the same keys back. writeToParcel and the Parcel constructor carry the raw
 * content and the other fields in a fixed order. A locally built message keeps its tags, while one
 * decoded from received bytes holds the converted characters.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于发送和接收的文字消息类型, 比如应用之间的文本聊天. 文字消息除了文本内容以外, 还包含用户信息, 和一个扩展域用于扩展自定义信息.
 */
@MessageTag(value = "LC:EmojiMsg", flag = 3)
public class EmojiMessage extends MessageContent {
    private static final String TAG = "TextMessage";
    private String content;
    /**
     * Free-form extension string; encode writes it only when it is non-empty.
     */
    protected String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Conversion happens only here, on the outgoing bytes; the content field itself keeps
            // its tags.
            jsonObj.put("content", getEmotion(getContent()));
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            // Both burn keys are always written, so a decoded message receives them even when the
            // sender never set them.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration",getDestructTime());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * Replaces each [/u<hex>] with the code point it names. For example, "hi[/u1F604]" becomes
     * "hi" followed by U+1F604, encoded as a surrogate pair of two chars. A tag that names no code
     * point (hex above 10FFFF, or too long for parseInt) stays as typed.
     */
    private String getEmotion(String content){
        // 定义正则表达式，用于匹配字符串中的[/u1F604]，并将其替换成emoji表情
        String regex = "\\[/u([0-9A-Fa-f]+)\\]";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);

        // 将输入的字符串中的emoji [/u1F604]替换成可以显示的emoji表情
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            try {
                // parseInt's NumberFormatException is a subclass of IllegalArgumentException, so
                // one catch covers both hex too long for an int and code points that
                // Character.toChars rejects. quoteReplacement keeps a $ or \ in the result from
                // being read as a group reference. For "[/u41]", group 1 is "41", parseInt gives
                // 65, and toChars gives "A".
                matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(Character.toChars(Integer.parseInt(matcher.group(1), 16)))));
            } catch (IllegalArgumentException e) {
                // The append position has not moved, so the tag text is appended with what follows.
            }
        }
        matcher.appendTail(sb);

        return sb.toString();
    }

    protected EmojiMessage() {
    }

    public static EmojiMessage obtain(String content) {
        EmojiMessage model = new EmojiMessage();
        model.setContent(content);
        return model;
    }

    public EmojiMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Payloads of 40960 bytes or more are only logged; decoding carries on.
            if (data != null && data.length >= 1024 * 40) {
                RLog.e(TAG, "TextMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }

        try {
            // Each key is read only if present. A JSONException, such as "mentionedInfo" not being
            // an object, stops decoding, and fields set before it stay set.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("isBurnAfterRead"))
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            if (jsonObj.has("burnDuration"))
                setDestructTime(jsonObj.getLong("burnDuration"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static final Parcelable.Creator<EmojiMessage> CREATOR = new Parcelable.Creator<EmojiMessage>() {

        @Override
        public EmojiMessage createFromParcel(Parcel source) {
            return new EmojiMessage(source);
        }

        @Override
        public EmojiMessage[] newArray(int size) {
            return new EmojiMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.getMentionedInfo());
        // The flag goes in as 1 or 0 because the Parcel constructor reads an int and compares it
        // to 1. The order must match that constructor: extra, content, user, mention info,
        // destruct flag, destruct time.
        ParcelUtils.writeToParcel(dest, isDestruct()? 1:0);
        ParcelUtils.writeToParcel(dest, getDestructTime());

    }

    /**
     * The content read here is the raw field text, since writeToParcel copies the field without
     * the tag conversion that encode applies.
     */
    public EmojiMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        this.setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    @Override
    public String toString() {
        return "TextMessage{" +
                "content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    public EmojiMessage(String content) {
        setContent(content);
    }

    public String getContent() {
        return content;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        words.add(content);
        return words;
    }
}

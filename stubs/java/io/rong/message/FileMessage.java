// Stand-in for the RongCloud IM SDK (local store, no server): a file body.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;
    public int progress;

    protected FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        readMedia(json);
        size = json.optLong("size");
        type = json.optString("type", null);
    }

    /**
     * A null Uri, or a path naming no file, still gives a body in this stub (File.length() is then
     * 0 and the name comes from the path), unlike the RongCloud SDK, whose obtain returns null
     * when the Uri is null or names no existing file.
     */
    public static FileMessage obtain(Uri localUrl) {
        FileMessage message = new FileMessage();
        message.setLocalPath(localUrl);
        if (localUrl != null && localUrl.getPath() != null) {
            File file = new File(localUrl.getPath());
            message.setName(file.getName());
            message.setSize(file.length());
            int dot = file.getName().lastIndexOf('.');
            message.setType(dot < 0 ? "" : file.getName().substring(dot + 1));
        }
        return message;
    }

    public Uri getFileUrl() {
        return getMediaUrl();
    }

    public void setFileUrl(Uri fileUrl) {
        setMediaUrl(fileUrl);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            putMedia(json);
            json.put("size", size);
            json.putOpt("type", type);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) {
            return new FileMessage(source.createByteArray());
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}

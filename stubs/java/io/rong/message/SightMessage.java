// Stand-in for the RongCloud IM SDK (local store, no server): a short video body.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;
    private long size;

    protected SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        readMedia(json);
        thumbUri = MediaMessageContent.uri(json, "thumbUri");
        duration = json.optInt("duration");
        size = json.optLong("size");
    }

    public static SightMessage obtain(Uri localUrl, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUrl);
        message.setDuration(duration);
        if (localUrl != null && localUrl.getPath() != null) {
            File file = new File(localUrl.getPath());
            message.setName(file.getName());
            message.setSize(file.length());
        }
        return message;
    }

    public static SightMessage obtain(Uri thumbUri, Uri localUrl, int duration) {
        SightMessage message = obtain(localUrl, duration);
        message.setThumbUri(thumbUri);
        return message;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri) {
        this.thumbUri = thumbUri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public byte[] encode() {
        // This stub writes the remote address as remoteUrl and the thumbnail as a uri under
        // thumbUri. The RongCloud SDK puts the video address under sightUrl and the thumbnail as
        // base64 under content.
        JSONObject json = new JSONObject();
        try {
            putMedia(json);
            json.putOpt("thumbUri", thumbUri == null ? null : thumbUri.toString());
            json.put("duration", duration);
            json.put("size", size);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel source) {
            return new SightMessage(source.createByteArray());
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}

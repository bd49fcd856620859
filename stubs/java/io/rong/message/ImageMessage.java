// Stand-in for the RongCloud IM SDK (local store, no server): an image body; the remote uri is the uploaded file.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean isFull;
    private String base64;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        readMedia(json);
        thumUri = MediaMessageContent.uri(json, "thumUri");
        isFull = json.optBoolean("isFull");
        base64 = json.optString("base64", null);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.setThumUri(thumUri);
        message.setLocalPath(localUri);
        message.setIsFull(isFull);
        return message;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public void setLocalUri(Uri localUri) {
        setLocalPath(localUri);
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setRemoteUri(Uri remoteUri) {
        setMediaUrl(remoteUri);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setIsFull(boolean isFull) {
        this.isFull = isFull;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    @Override
    public byte[] encode() {
        // The JSON keys written here and read back in the byte-array constructor belong to this
        // stub only. The RongCloud SDK instead carries an image's base64 thumbnail under content
        // and its remote address under imageUri.
        JSONObject json = new JSONObject();
        try {
            putMedia(json);
            json.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
            json.put("isFull", isFull);
            json.putOpt("base64", base64);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}

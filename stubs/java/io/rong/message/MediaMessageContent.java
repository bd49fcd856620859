// Stand-in for the RongCloud IM SDK (local store, no server): the base of bodies that carry a file.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;
    private String extra;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    void putMedia(JSONObject json) throws JSONException {
        json.putOpt("localPath", localPath == null ? null : localPath.toString());
        json.putOpt("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
        json.putOpt("name", name);
        json.putOpt("extra", extra);
    }

    void readMedia(JSONObject json) {
        localPath = uri(json, "localPath");
        mediaUrl = uri(json, "remoteUrl");
        name = json.optString("name", null);
        extra = json.optString("extra", null);
    }

    static Uri uri(JSONObject json, String key) {
        String value = json.optString(key, null);
        return value == null ? null : Uri.parse(value);
    }
}

// Stand-in for the RongCloud IM SDK (local store, no server): a location body.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String extra;

    protected LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        lat = json.optDouble("lat");
        lng = json.optDouble("lng");
        poi = json.optString("poi", null);
        imgUri = MediaMessageContent.uri(json, "imgUri");
        extra = json.optString("extra", null);
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.setLat(lat);
        message.setLng(lng);
        message.setPoi(poi);
        message.setImgUri(imgUri);
        return message;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        // This stub writes the position under lat and lng and the preview image as a uri under
        // imgUri. The RongCloud SDK uses latitude and longitude, and sends the preview as a base64
        // thumbnail under content.
        JSONObject json = new JSONObject();
        try {
            json.put("lat", lat);
            json.put("lng", lng);
            json.putOpt("poi", poi);
            json.putOpt("imgUri", imgUri == null ? null : imgUri.toString());
            json.putOpt("extra", extra);
        } catch (JSONException e) {
            return null;
        }
        return encodeJson(json);
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel source) {
            return new LocationMessage(source.createByteArray());
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}

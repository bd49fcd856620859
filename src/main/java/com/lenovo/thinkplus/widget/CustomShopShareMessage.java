/*
 * Defines a chat message content for a shared product: title, description, image link, product
 * page link, mobile page link and the sender's user info. It has two encoded forms. encode and the
 * byte[] constructor convert it to and from a UTF-8 JSON object. writeToParcel and the Parcel
 * constructor copy it through a Parcel. The static obtain factory fills the five text fields for
 * sending, while the protected no-arg constructor leaves them null.
 */
package com.lenovo.thinkplus.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class if for implement shop product message.
 */

@MessageTag(value = "LC:ShareProduct", flag = 9)
public class CustomShopShareMessage extends MessageContent {
    private static final String TAG = "PnImageMessage";

    private String describe;//商品描述
    private String mainImageUrl;//商品图片链接
    private String title;//商品标题
    private String productUrl;//商品落地页链接
    private String mobileProductUrl;

    /**
     * Arguments come in the order title, mainImageUrl, describe, productUrl, mobileProductUrl,
     * which differs from the field order, so callers must follow this signature.
     */
    public static CustomShopShareMessage obtain(String title,String mainImageUrl, String describe, String productUrl, String mobileProductUrl) {
        CustomShopShareMessage shopMessage = new CustomShopShareMessage();
        shopMessage.setDescribe(describe);
        shopMessage.setMainImageUrl(mainImageUrl);
        shopMessage.setTitle(title);
        shopMessage.setProductUrl(productUrl);
        shopMessage.setMobileProductUrl(mobileProductUrl);
        return shopMessage;
    }

    public void setMobileProductUrl(String mobileProductUrl) {
        this.mobileProductUrl = mobileProductUrl;
    }

    public String getMobileProductUrl() {
        return mobileProductUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    protected CustomShopShareMessage() {
    }

    /**
     * Decodes what encode produced. Keys absent from the JSON leave their fields null. On a
     * JSONException the error is logged and fields already set stay set, so a malformed "user"
     * value still leaves the five text fields filled, because "user" is read last.
     */
    public CustomShopShareMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("describe"))
                setDescribe(jsonObj.optString("describe"));

            if (jsonObj.has("mainImageUrl"))
                setMainImageUrl(jsonObj.optString("mainImageUrl"));

            if (jsonObj.has("productUrl"))
                setProductUrl(jsonObj.optString("productUrl"));

            if (jsonObj.has("mobileProductUrl"))
                setMobileProductUrl(jsonObj.optString("mobileProductUrl"));

            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));

            if (jsonObj.has("user")) {
                JSONObject userJson = jsonObj.getJSONObject("user");
                this.setUserInfo(parseJsonToUserInfo(userJson));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException" + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Android's org.json removes a key when put is given a null value, so an unset field
            // is absent from the output and comes back null after decoding.
            jsonObj.put("describe", getDescribe());
            jsonObj.put("title",getTitle());
            jsonObj.put("mainImageUrl", getMainImageUrl());
            jsonObj.put("productUrl", getProductUrl());
            jsonObj.put("mobileProductUrl",getMobileProductUrl());

            // User info is written only when the base class yields a JSON form of it; the byte[]
            // constructor reads it back under the same "user" key.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
            Log.e(TAG, "----------" + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        return null;
    }


    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CustomShopShareMessage> CREATOR = new Parcelable.Creator<CustomShopShareMessage>() {

        @Override
        public CustomShopShareMessage createFromParcel(Parcel source) {
            return new CustomShopShareMessage(source);
        }

        @Override
        public CustomShopShareMessage[] newArray(int size) {
            return new CustomShopShareMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     *
     * @param in 实现了Parcelable接口的类的Parcel。
     */
    public CustomShopShareMessage(Parcel in) {

        // Reads must follow writeToParcel's exact order: describe, mainImageUrl, title,
        // productUrl, mobileProductUrl, then user info. Swapping two lines would shift every later
        // value into the wrong field.
        setDescribe(ParcelUtils.readFromParcel(in));
        setMainImageUrl(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setProductUrl(ParcelUtils.readFromParcel(in));
        setMobileProductUrl(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    /**
     * 将当前对象写入 Parcel。
     *
     * @param dest  写入当前对象实例的外部Parcel
     * @param flags 当前对象写入到外部Parcel的方式
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Keep this order in step with the Parcel constructor; the two URL fields are written
        // directly and hold the same values their getters return.
        ParcelUtils.writeToParcel(dest,getDescribe());
        ParcelUtils.writeToParcel(dest, getMainImageUrl());
        ParcelUtils.writeToParcel(dest,getTitle());
        ParcelUtils.writeToParcel(dest, productUrl);
        ParcelUtils.writeToParcel(dest, mobileProductUrl);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public String toString() {
        // Gives the superclass text, so none of the product fields appear in it.
        return super.toString();
    }
}

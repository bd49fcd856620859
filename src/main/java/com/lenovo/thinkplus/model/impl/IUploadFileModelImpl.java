/*
 * Sends media to the server and reports the parsed reply to a listener: a face image file as a
 * multipart upload, new icon URLs as a JSON PUT, and an emoji URL as a form post. Both upload
 * calls treat the reply's boolean "success" as the verdict and map the whole body to PhotoPath,
 * while the icon update judges success by the reply's message text. Each payload is tied to the
 * stored lenovoId or to the given URL rather than to any per-call user parameter.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.PhotoPath;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.UploadFIleModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IUploadFileModelImpl extends BaseHttpRequest implements UploadFIleModel {
    public IUploadFileModelImpl(Context context) {
        super(context);
    }

    @Override
    public void uploadFace(File file, final OnResponseListener listener) {
        // The only form field is the stored lenovoId, so the upload is always attributed to the
        // current user.
        Map<String, String> map = getMap(Constants.getLenovoId(mContext));
        upLoadFile(Constants.UPLOAD_FILE, file, map, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                LogUtils.e("uploadFile============" + baseBean.getJson());
                // Parsing happens before the try, so only errors from reading the flag or mapping
                // the bean reach the catch, which passes the exception message to onFailed.
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(baseBean.getJson());
                try {
                    Boolean isSuccess = jsonObject.getBoolean("success");
                    // A missing flag counts as failure just like false; on success the whole body,
                    // not a nested data field, is mapped to PhotoPath.
                    if (isSuccess != null && isSuccess) {
                        PhotoPath photoPath = JsonUtils.getBaseBean(baseBean.getJson(), PhotoPath.class);
                        listener.onSuccess(photoPath);
                    } else {
                        listener.onFailed(baseBean.getMessage(), message);
                    }
                } catch (Exception e) {
                    listener.onFailed(e.getMessage(), message);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                listener.onFailed(message, url);
            }
        });
    }



    @Override
    public void updateIcon(final String bigImage, String middleImage, String smallImage, final OnResponseListener listener) {
        JSONObject jsonObject = getJson(bigImage, middleImage, smallImage);
        doPut(Constants.UPDATE_ICON, jsonObject, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                // An empty body triggers neither callback.
                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    // Success is judged by the message text equalling "success", not by a code,
                    // and the listener receives the big image URL string rather than a bean.
                    if ("success".equals(bean.getMessage())) {
                        listener.onSuccess(bigImage);
                    } else {
                        listener.onFailed(bean.getMessage(), "");
                    }
                }

            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                // The url is dropped; onFailed always gets an empty second argument here.
                listener.onFailed(message, "");
            }
        });
    }

    @Override
    public void emojiUpload(String url, final OnResponseListener listener) {
        // Sends the emoji URL as a single form field named url, then handles the reply the same
        // way uploadFace does.
        postFrom(Constants.APP_UPLOD_EMOJIURL, getForwardUploadJParams(url), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                LogUtils.e("---上传url" + baseBean.getJson());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(baseBean.getJson());
                try {
                    Boolean isSuccess = jsonObject.getBoolean("success");
                    if (isSuccess != null && isSuccess) {
                        PhotoPath photoPath = JsonUtils.getBaseBean(baseBean.getJson(), PhotoPath.class);
                        listener.onSuccess(photoPath);
                    } else {
                        listener.onFailed(baseBean.getMessage(), message);
                    }
                } catch (Exception e) {
                    listener.onFailed(e.getMessage(), message);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                listener.onFailed(message, url);
            }
        });

    }

    /**
     * Icon update payload tagged with the stored lenovoId as accountId, with one key for each
     * image size.
     */
    protected JSONObject getJson(String bigImageUrl, String middleImageUrl, String smallImageUrl) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("accountId", Constants.getLenovoId(mContext));
        jsonObject.put("image", bigImageUrl);
        jsonObject.put("mediumImage", middleImageUrl);
        jsonObject.put("smallImage", smallImageUrl);
        return jsonObject;
    }

    public Map<String, String> getMap(String lenovoId) {
        Map<String, String> map = new HashMap<>();
        map.put("lenovoId", lenovoId);
        return map;
    }

    private Map<String, String> getForwardUploadJParams(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        return params;
    }
}

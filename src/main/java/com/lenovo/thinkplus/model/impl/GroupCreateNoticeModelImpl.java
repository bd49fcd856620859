/*
 * Handles group notices and the images attached to them. createGroupNotice posts a body from
 * getJson and updateGroupBullentin one from getUpdateJson. Both unwrap the response envelope and,
 * on code 200, parse its data into a GroupNoticesBean for the listener. updateImages uses the base
 * class upload call with no addHead step, and judges success by a top-level "success" flag rather
 * than the envelope code. The remaining overloads lay their fields over the JsonUtils base object.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.bean.PhotoPath;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupCreateNoticeModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

public class GroupCreateNoticeModelImpl extends BaseHttpRequest implements IGroupCreateNoticeModel {

    public GroupCreateNoticeModelImpl(Context context) {
        super(context);
    }

    @Override
    public void createGroupNotice(String userId, String groupId, String txt, JSONObject extras, JSONArray urls, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_CREATE_GROUP_NOTICE, getJson(userId, groupId, txt, extras, urls), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                // When the response text is empty, neither listener method is called. The caller
                // hears back only for a non-empty reply or a transport failure.
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        // Parsing the data part is guarded, so a malformed or mismatched payload
                        // turns into onFailed with an empty message instead of an exception
                        // leaving the callback.
                        try {
                            GroupNoticeBean.GroupNoticesBean noticesBean = JsonUtils.getBaseBean(baseBean.get_data().toString(), GroupNoticeBean.GroupNoticesBean.class);
                            listener.onSuccess(noticesBean);
                        } catch (Exception e) {
                            listener.onFailed("", errCode);
                        }
                    } else {
                        // A non-200 envelope reports getMsg with the transport error code.
                        listener.onFailed(baseBean.getMsg(), errCode);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                listener.onFailed(errMsg, errCode);
            }
        });
    }

    @Override
    public void updateGroupBullentin(String groupId, String noticeId, long dt, String txt, String type, JSONArray urls, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        // Handles the response the same way as createGroupNotice, including no callback on an
        // empty reply. getUpdateJson differs only by also sending the type argument as "type".
        postUnencrypted(Constants.APP_UPDATE_GROUP_NOTICE, getUpdateJson(groupId, noticeId, dt, txt, type, urls), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        try {
                            GroupNoticeBean.GroupNoticesBean noticesBean = JsonUtils.getBaseBean(baseBean.get_data().toString(), GroupNoticeBean.GroupNoticesBean.class);
                            onResponseListener.onSuccess(noticesBean);
                        } catch (Exception e) {
                            onResponseListener.onFailed("", errCode);
                        }
                    } else {
                        onResponseListener.onFailed(baseBean.getMsg(), errCode);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                onResponseListener.onFailed(errMsg, errCode);
            }
        });
    }

    @Override
    public void updateImages(String accountId, String file, final OnResponseListener listener) {
        updateImages(Constants.APP_GROUP_UPLOADPHOTO, accountId, getJson(file), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                LogUtils.e("updateImages============" + bean.getJson());
                // The response is read as plain JSON, not as an envelope. For example,
                // {"success":true,...} parses the whole text into PhotoPath, while a missing or
                // false flag leads to onFailed.
                JSONObject jsonObject = JSONObject.parseObject(bean.getJson());
                try {
                    Boolean success = jsonObject.getBoolean("success");
                    if (success != null && success) {
                        PhotoPath photoPath = JsonUtils.getBaseBean(bean.getJson(), PhotoPath.class);
                        listener.onSuccess(photoPath);
                    } else {
                        listener.onFailed(bean.getMessage(), errCode);
                    }
                }catch (Exception e){
                    listener.onFailed(bean.getMessage(), errCode);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                listener.onFailed(errMsg, errCode);
            }
        });
    }

    /**
     * Builds an image body with accountId from Constants and the three image variants under image,
     * mediumImage and smallImage.
     */
    protected JSONObject getJson(String icon, String businessIcon, String headIcon) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("accountId", Constants.getLenovoId(mContext));
        baseJson.put("image", icon);
        baseJson.put("mediumImage", businessIcon);
        baseJson.put("smallImage", headIcon);
        return baseJson;
    }

    /**
     * extras 中的字段直接平铺到请求体中
     */
    private JSONObject getJson(String accountId, String groupId, String txt, JSONObject extras, JSONArray url) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        // Here lenovoId comes from the accountId argument, not from Constants as in the other
        // notice builders.
        baseJson.put("lenovoId", accountId);
        baseJson.put("groupId", groupId);
        baseJson.put("txt", txt);
        baseJson.put("url", url);

        // Extras are copied after the fixed keys, so a clashing key wins. For example, txt "a"
        // with extras {"txt":"b"} sends "txt":"b".
        for (String key : extras.keySet()) {
            baseJson.put(key, extras.get(key));
        }

        LogUtils.e("getJson", baseJson.toJSONString());
        return baseJson;
    }

    /**
     * Builds a notice body with the id and timestamp dt but no type field; getUpdateJson is the
     * variant that adds it.
     */
    protected JSONObject getJson(String groupId, String noticeId, long dt, String txt, JSONArray url) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("lenovoId", Constants.getLenovoId(mContext));
        baseJson.put("groupId", groupId);
        baseJson.put("noticeId", noticeId);
        baseJson.put("dt", dt);
        baseJson.put("txt", txt);
        baseJson.put("url", url);
        return baseJson;
    }

    protected JSONObject getUpdateJson(String groupId, String noticeId, long dt, String txt, String operate, JSONArray url) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("lenovoId", Constants.getLenovoId(mContext));
        baseJson.put("groupId", groupId);
        baseJson.put("noticeId", noticeId);
        baseJson.put("dt", dt);
        baseJson.put("txt", txt);
        baseJson.put("type", operate);
        baseJson.put("url", url);
        LogUtils.e("getUpdateJson", baseJson.toJSONString());
        return baseJson;
    }

    /**
     * Builds the smallest notice body: lenovoId, groupId and text only.
     */
    protected JSONObject getJson(String groupId, String txt) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("lenovoId", Constants.getLenovoId(mContext));
        baseJson.put("groupId", groupId);
        baseJson.put("txt", txt);
        return baseJson;
    }
}

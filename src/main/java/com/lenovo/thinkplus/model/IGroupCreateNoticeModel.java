/*
 * Declares creating and updating group bulletins and uploading images for them, passing the body
 * and attachment ids as fastjson JSONObject and JSONArray.
 */
package com.lenovo.thinkplus.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupCreateNoticeModel {
    void createGroupNotice(String appId, String strGroupId, String strGroupBullentinName
            , JSONObject jdata, JSONArray jaAttachmentsId, OnResponseListener callback);

    /**
     * Unlike createGroupNotice, which takes a group id, this addresses an existing bulletin by its
     * id and numeric code.
     */
    void updateGroupBullentin(final String appId, final String groupBullentinId, final long groupBullentinCode
            , final String isDestribution, final String strGroupBullentinName, final JSONArray jaResult
            , final OnResponseListener callback);

    //上传图片
    void updateImages(String url, String strFileName, OnResponseListener onResponseListener);
}

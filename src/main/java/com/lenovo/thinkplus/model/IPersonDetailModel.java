/*
 * Declares adding or cancelling attention and adding or deleting a group admin. Each call carries
 * an operation string and answers through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IPersonDetailModel {
    //请求关注数据
    void addAttention(String appId, String strOperation, OnResponseListener callback);

    //请求取消上次关注的数据
    void disAttention(String appId, String strOperation, OnResponseListener callback);

    //群管理添加
    void addGroupAdmin(String appID, String strSelfUserId, String strOperation, OnResponseListener callback);

    //删除管理员
    void deleteAdmin(String appId, String strSelfUserId, String strOperation, OnResponseListener callback);

}

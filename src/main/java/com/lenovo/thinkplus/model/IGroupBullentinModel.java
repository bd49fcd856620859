package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

/**
 * Group bulletins. Deleting needs both the numeric bulletin id and its String code.
 */
public interface IGroupBullentinModel {
    //群公告列表
    void getGroupBullentin(String appId, String strGroupId, OnResponseListener callback);

    //删除群公告
    void delGroupBullentin(String appId, String strGroupId, long groupBullentinId, String strGroupBullentinCode
            , OnResponseListener callback);

    //创建群公告
    void createGroupBullentin(String appId, String strGroupId, OnResponseListener callback);

    //更新群公告
    void updateGroupBullentin(String appId, String type, long groupBullentinId, String strGroupId
            , String strGroupDesc, OnResponseListener callback);
}

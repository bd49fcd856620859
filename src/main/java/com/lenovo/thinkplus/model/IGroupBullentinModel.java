package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

/**
 * Group bulletins.
 */
public interface IGroupBullentinModel {
    //群公告列表
    void getGroupBullentin(String groupId, String id, OnResponseListener callback);

    //删除群公告
    void delGroupBullentin(String groupId, String id, long dt, String txt
            , OnResponseListener callback);

    //创建群公告
    void createGroupBullentin(String groupId, String txt, OnResponseListener callback);

    //更新群公告
    void updateGroupBullentin(String groupId, String id, long dt, String txt
            , String type, OnResponseListener callback);
}

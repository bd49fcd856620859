/*
 * Declares do-not-disturb calls: muting one receiver, plus getting, setting and removing quiet
 * hours. Each answers through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface INoDisturbingModel {
    /**
     * isNoDisturbing carries the new state directly, so one method both turns muting on and turns
     * it off.
     */
    void setNoDisturbing(String appId, String strSelfUserId, String strReceiverType
            , boolean isNoDisturbing, OnResponseListener callback);

    //获取消息免打扰时间
    void getNotificationQuietHours(OnResponseListener callback);

    void setNotificationQuietHours(String appId, int i, OnResponseListener callback);

    //远程数据库删除时间信息
    void removeNotificationQuietHours(OnResponseListener callback);

}

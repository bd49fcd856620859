/*
 * Declares fetching a group's bulletin list, delivered to an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupNoticeModel {
    //取得群公告列表
    void getGroupNoticeList(String appId, String strGroupId, OnResponseListener onResponseListener);

}

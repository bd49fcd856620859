/*
 * Declares fetching a user's group list by user id via listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ITeamGroupModel {
    //通过uid获取组群信息
    void getGroupList(String userId, OnResponseListener callback);
}

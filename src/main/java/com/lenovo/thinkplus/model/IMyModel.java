/*
 * Declares profile operations: updating avatar and nickname, reading user info locally, syncing it
 * from the server, and logging out. Logout alone takes no callback, so it reports nothing.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IMyModel {
    //修改用户信息
    void updateUserInfo(String avatar, String nickname, OnResponseListener callback);

    //从数据库获取用户信息
    void getUserInfo(String userId, String appId, OnResponseListener callback);

    //与服务器同步数据
    void getUserDetail(String userId, String appId, OnResponseListener callback);

    //退出登录
    void loginBack(String userId, String url, String cookice, boolean isSignout);
}

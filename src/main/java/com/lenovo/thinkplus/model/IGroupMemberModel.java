/*
 * Declares group member queries: two full-member fetches, a filtered fetch with modle and a
 * friends flag, and a history lookup by token.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public interface IGroupMemberModel {

    // 获取群成员
    void getAllGroupMember(String target, OnResponseListener callback);

    // 获取群成员2
    void getAllGroupMember2(String target, OnResponseListener callback);

    //获取群成员
    void getGroupMember(String target, int modle, boolean isNeedFriends, OnResponseListener callback);

    void findHistoryGroupMemberData(String token, OnResponseListener callBack);

    /**
     * Looks up a message by int id and returns it through RongIMClient's ResultCallback rather
     * than OnResponseListener.
     */
    void getMessage(int i, RongIMClient.ResultCallback<Message> callback);
}

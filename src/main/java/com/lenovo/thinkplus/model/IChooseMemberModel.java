/*
 * Declares a friend lookup, adding members to a group and creating a group, each answering through
 * an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface IChooseMemberModel {
    void getMyFriend(String appId, String target, OnResponseListener callback);

    //加人
    void addMember(String groupId, String type, List<String> selectMember, OnResponseListener callback);

    //建群
    void createGroup(String strGroupName, String groupType, List<String> selectMember
            , OnResponseListener callback);
}

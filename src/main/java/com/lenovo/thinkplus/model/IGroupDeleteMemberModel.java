/*
 * Declares removing several group members at once by a list of id strings.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface IGroupDeleteMemberModel {
    //删除群成员
    void deleteGroupMember(String appId, List<String> idList, OnResponseListener callback);
}

/*
 * Declares renaming a group, with the outcome sent to an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupNameModel {
    //群名称
    void modifyGroupName(String appId, String strGroupId, String strGroupName, OnResponseListener callback);
}

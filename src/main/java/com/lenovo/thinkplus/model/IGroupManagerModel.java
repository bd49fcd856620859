/*
 * Declares one call that sets a group's name and nature together.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupManagerModel {
    //设置群性质群资料同时设置群性质
    void alterGroupNature(String strGroupId, String strGroupName, String strNature, OnResponseListener callback);
}

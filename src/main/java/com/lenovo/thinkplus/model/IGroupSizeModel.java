/*
 * Declares one group-size lookup by appId, answered through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupSizeModel {
    void getGroupSize(String appId, OnResponseListener callBack);
}

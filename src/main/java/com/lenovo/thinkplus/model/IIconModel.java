/*
 * Declares one icon lookup by appId and group id, answered via listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IIconModel {
    //选择icon
    void getIcon(String appId, String strGroupId, OnResponseListener callback);

}

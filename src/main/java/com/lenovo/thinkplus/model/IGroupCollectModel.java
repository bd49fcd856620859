/*
 * Declares a collect-list fetch keyed by appId, bulletin id and numeric code.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupCollectModel {
    void getCollectList(String appId, String groupBullentinId, long groupBullentinCode, OnResponseListener callback);
}

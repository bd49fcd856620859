/*
 * Declares fetching the subordinates list for appId through a listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ISubordinatesListModel {
    //获得下属列表
    void getSubList(String appId, OnResponseListener callback);
}

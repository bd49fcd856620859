/*
 * Declares adding a group collect with a close time string and member ids given as Long values.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface IGroupCreateCollectModel {
    //添加一个投票
    void addGroupCollect(String appId, String strGroupId, String strCloseTime, List<Long> member
            , OnResponseListener callback);

}

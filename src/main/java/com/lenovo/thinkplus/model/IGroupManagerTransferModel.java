/*
 * Declares transferring the group master role, answered through a listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupManagerTransferModel {
    //转让群主
    void transfer(String strGroupId, String strGroupMaster, OnResponseListener callback);
}

/*
 * Declares one call that loads the attachment list into a listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IFileDocumentModel {
    //附件列表
    void getDocumentList(OnResponseListener onResponseListener);
}

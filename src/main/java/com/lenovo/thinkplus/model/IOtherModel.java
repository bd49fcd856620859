/*
 * Declares one call that takes a File and answers through a listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.io.File;

public interface IOtherModel {
    //得到数组
    void getPathFile(File file, OnResponseListener callback);
}

package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

/**
 * File download.
 */
public interface ISettingModel {


    /**
     * Downloads url and saves it under fileName in path.
     */
    void downloadFile(String url, String path, String fileName, OnResponseListener callback);

}

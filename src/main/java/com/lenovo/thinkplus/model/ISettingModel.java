package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

/**
 * File download.
 */
public interface ISettingModel {


    /**
     * Identified by fileCode and saved under strFileName in path.
     */
    void downloadFile(String fileCode, String strFileName, String path, OnResponseListener callback);

}

/*
 * Declares uploading a face image file for a phone and setting a group face from a media string,
 * both reporting through a listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.io.File;

public interface UpdateGroupHeadModel {
    void uploadFace(File filePath, String phone, OnResponseListener onResponseListener);

    void updateGroupFace(String media, OnResponseListener onResponseListener);
}

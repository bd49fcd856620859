/*
 * Declares uploading a face image file, uploading an emoji from a media string and updating a
 * user's icon, each reporting through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.io.File;

public interface UploadFIleModel {

    void uploadFace(File filePath, OnResponseListener onResponseListener);

    void emojiUpload(String media, OnResponseListener filePath);

    void updateIcon(String userId, String height, String icon, OnResponseListener onResponseListener);
}

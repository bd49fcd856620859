/*
 * Declares an image preview view that supplies an image URL, shows a file size, and finishes with
 * or without a result.
 */
package com.lenovo.thinkplus.view;

public interface IShotImagePreviewView extends IBaseView {

    String getIntentImgUrl();

    void setFileSize(String fileSize);

    void finishActivity();

    void finishResultActivity();

    void setTvFileSizeVisible(boolean l);
}

/*
 * Declares custom emoji handling: adding, uploading, downloading, deleting, pinning to top and
 * forward-uploading images, each reporting through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface IFaceGalleryModel {
    //添加自定义表情
    void addCustomEmoji(String appId, String emojiUrl, String category, OnResponseListener onResponseListener);

    //上传图片
    void updateImages(String emojiUrl, String category, OnResponseListener onResponseListener);

    void downLoadImage(String appId, OnResponseListener onResponseListener);

    /**
     * deleteEmoji and TopEmoji take the whole selection as a List of CollectEmojiBean rather than
     * one item per call.
     */
    void deleteEmoji(List<CollectEmojiBean> selectImages, OnResponseListener onResponseListener);

    void TopEmoji(List<CollectEmojiBean> selectImages, OnResponseListener onResponseListener);

    void forwardUpload(String url, OnResponseListener onResponseListener);
}

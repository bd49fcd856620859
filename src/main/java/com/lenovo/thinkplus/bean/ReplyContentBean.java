/*
 * Holds six strings: content, messageUId, objectName, targetId, extra and imageUrl. Instances come
 * either from obtain() or from the implicit no-arg constructor followed by setters.
 */
package com.lenovo.thinkplus.bean;

public class ReplyContentBean {

    private String content;
    private String messageUId;
    private String objectName;
    private String targetId;
    private String extra;
    private String imageUrl;

    /**
     * Builds a new instance and assigns all six fields directly in one call, so a field is null
     * only if the caller passes null. No argument is checked, and each call returns a fresh object
     * rather than a reused one.
     */
    public static ReplyContentBean obtain(String content, String messageUId, String objectName, String targetId, String extra, String imageUrl) {
        ReplyContentBean bean = new ReplyContentBean();
        bean.content = content;
        bean.messageUId = messageUId;
        bean.objectName = objectName;
        bean.targetId = targetId;
        bean.extra = extra;
        bean.imageUrl = imageUrl;
        return bean;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

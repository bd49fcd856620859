/*
 * Holds twelve string fields as one serializable object, each set and read back unchanged through
 * its own accessor pair, with no checks or defaults. It implements Serializable and every field is
 * a String, so Java serialization can write the whole object without custom handling.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's fields. Adding, removing
 * or retyping a field changes that value, and forms written before the change will no longer read
 * back.
 */
public class SharedBean implements Serializable {

    private String title;
    private String content;
    private String logo;
    private String url;
    private String path;
    private String thumbImage;
    private String userName;
    /**
     * miniProgramType is text rather than an int, so any numeric handling is left to the caller.
     */
    private String miniProgramType;
    private String applets;
    private String articleId;
    /**
     * isShowShareBtn and isAddShareCount are Strings, not booleans, so their getters keep the get
     * prefix and callers compare text; an unset value is null, not false.
     */
    private String isShowShareBtn;
    private String isAddShareCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getApplets() {
        return applets;
    }

    public void setApplets(String applets) {
        this.applets = applets;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getIsShowShareBtn() {
        return isShowShareBtn;
    }

    public void setIsShowShareBtn(String isShowShareBtn) {
        this.isShowShareBtn = isShowShareBtn;
    }

    public String getIsAddShareCount() {
        return isAddShareCount;
    }

    public void setIsAddShareCount(String isAddShareCount) {
        this.isAddShareCount = isAddShareCount;
    }
}

/*
 * Pairs a filePath with an httpUrl. The two strings are set independently, and nothing here checks
 * that they match.
 */
package com.lenovo.thinkplus.bean;

public class PhotoPath {

    private String filePath;
    private String httpUrl;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }
}

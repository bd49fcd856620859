// Stand-in for the Umeng share SDK: a shared mini-program card (fallback web link, page path, program id).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

// Stand-in for the Umeng share SDK: a shared web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds one tag group and a list of app entries, with plain accessors and a toString that prints
 * both; either field stays null until set.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class AppStoreBean {

    private AppStoreTagBean tags;
    private List<AppsInfoBean> app;

    public AppStoreTagBean getTags() {
        return tags;
    }

    public void setTags(AppStoreTagBean tags) {
        this.tags = tags;
    }

    public List<AppsInfoBean> getApp() {
        return app;
    }

    public void setApp(List<AppsInfoBean> app) {
        this.app = app;
    }

    @Override
    public String toString() {
        return "AppStoreBean{" +
                "tags=" + tags +
                ", app=" + app +
                '}';
    }
}

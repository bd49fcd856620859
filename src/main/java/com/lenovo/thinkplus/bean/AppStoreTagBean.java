/*
 * Describes one tag with an id, two titles, a brief, an int sn and a list of app id strings.
 * Accessors read and replace fields directly, and toString prints every field.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class AppStoreTagBean {

    private String _id;
    private String title;
    private String titleEn;
    private String brief;
    /**
     * sn defaults to 0 when never set.
     */
    private int sn;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * callers share one list and changes made through either are seen by both.
     */
    private List<String> app_ids;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public List<String> getApp_ids() {
        return app_ids;
    }

    public void setApp_ids(List<String> app_ids) {
        this.app_ids = app_ids;
    }

    @Override
    public String toString() {
        return "AppStoreTagBean{" +
                "_id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", titleEn='" + titleEn + '\'' +
                ", brief='" + brief + '\'' +
                ", sn=" + sn +
                ", app_ids=" + app_ids +
                '}';
    }
}

/*
 * Holds one app entry as eighteen String fields with plain setters and getters. They cover paired
 * name and brief values with English variants, strings such as logo, bg and theme_colour, a
 * packageName, a url, and several status-like values. There is only the default constructor and no
 * validation, so any field the source omits stays null. Flag-like values such as recommended,
 * newapp and is_append are Strings, so callers compare text rather than booleans.
 */
package com.lenovo.thinkplus.bean;

public class MyAppsBean {

    private String id;
    private String name;
    /**
     * nameEn and briefEn sit beside name and brief. Nothing in this class picks between the two
     * values of a pair; the caller decides which one to read.
     */
    private String nameEn;
    private String brief;
    private String briefEn;
    private String logo;
    private String bg;
    /**
     * The snake_case accessor names, such as setTheme_colour and getIs_append, decapitalize to
     * exactly the field names. Mapping by field and mapping by bean property therefore read and
     * write the same keys.
     */
    private String theme_colour;
    private String type;
    /**
     * packageName and url can both be set. This class neither requires either of them nor checks
     * their form.
     */
    private String packageName;
    private String url;
    private String sn;
    private String use_gesture;
    private String app_status;
    private String tag_id;
    private String recommended;
    private String newapp;
    private String is_append;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBriefEn(String briefEn) {
        this.briefEn = briefEn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setTheme_colour(String theme_colour) {
        this.theme_colour = theme_colour;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUse_gesture(String use_gesture) {
        this.use_gesture = use_gesture;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public void setNewapp(String newapp) {
        this.newapp = newapp;
    }

    public void setIs_append(String is_append) {
        this.is_append = is_append;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getBrief() {
        return brief;
    }

    public String getBriefEn() {
        return briefEn;
    }

    public String getLogo() {
        return logo;
    }

    public String getBg() {
        return bg;
    }

    public String getTheme_colour() {
        return theme_colour;
    }

    public String getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getSn() {
        return sn;
    }

    public String getUse_gesture() {
        return use_gesture;
    }

    public String getApp_status() {
        return app_status;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getRecommended() {
        return recommended;
    }

    public String getNewapp() {
        return newapp;
    }

    public String getIs_append() {
        return is_append;
    }
}

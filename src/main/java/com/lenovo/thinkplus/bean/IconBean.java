/*
 * Holds two strings, tabs_setting_cn and tabs_setting_en, with plain accessors. The underscores
 * stay in the accessor names, so bean tools derive the property names tabs_setting_cn and
 * tabs_setting_en.
 */
package com.lenovo.thinkplus.bean;

public class IconBean {


    private String tabs_setting_cn;
    private String tabs_setting_en;

    public String getTabs_setting_cn() {
        return tabs_setting_cn;
    }

    public void setTabs_setting_cn(String tabs_setting_cn) {
        this.tabs_setting_cn = tabs_setting_cn;
    }

    public String getTabs_setting_en() {
        return tabs_setting_en;
    }

    public void setTabs_setting_en(String tabs_setting_en) {
        this.tabs_setting_en = tabs_setting_en;
    }
}

/*
 * Groups a user's settings: a gesture object, a screen object, notification choices, a last-login
 * time, device and region values, stored tokens and keys, tab settings in two variants and three
 * my_ entries. Each accessor reads or writes one field, and nothing is checked or derived.
 */
package com.lenovo.thinkplus.bean;

public class SettingBean {
    /**
     * gesture and screen are held by reference. Their getters return the same objects, so edits
     * made through them change this bean's settings.
     */
    private GestureBean gesture;
    private ScreenBean screen;
    /**
     * The notification settings are strings, not booleans, so callers compare them as text. The
     * values they may hold are not defined here.
     */
    private String vibrate_notification;
    private String voice_notification;
    /**
     * lastLogin is a long that stays 0 until set, and no unit is fixed here.
     */
    private long lastLogin;
    private String imei;
    private String regionEx;
    private String cityname;
    private String notification_type;
    /**
     * num_pwd, rongcloudToken and enter_key are stored and returned exactly as given, with no
     * encoding or checks in this class.
     */
    private String num_pwd;
    private String rongcloudToken;
    /**
     * Only enter_key starts as an empty string, so getEnter_key returns "" rather than null before
     * any setter runs. Every other String field starts null.
     */
    private String enter_key = "";
    /**
     * The _en and _cn tab settings are separate strings, and setting one leaves the other
     * unchanged. Callers must keep them in step.
     */
    private String tabs_setting_en;
    private String tabs_setting_cn;
    /**
     * my_email, my_approvals and my_calendar are three independent string settings, each null
     * until set.
     */
    private String my_email;
    private String my_approvals;
    private String my_calendar;

    public String getMy_email() {
        return my_email;
    }

    public void setMy_email(String my_email) {
        this.my_email = my_email;
    }

    public String getMy_approvals() {
        return my_approvals;
    }

    public void setMy_approvals(String my_approvals) {
        this.my_approvals = my_approvals;
    }

    public String getMy_calendar() {
        return my_calendar;
    }

    public void setMy_calendar(String my_calendar) {
        this.my_calendar = my_calendar;
    }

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

    public void setEnter_key(String enter_key) {
        this.enter_key = enter_key;
    }

    public String getEnter_key() {
        return enter_key;
    }

    public void setRongcloudToken(String rongcloudToken) {
        this.rongcloudToken = rongcloudToken;
    }

    public String getRongcloudToken() {
        return rongcloudToken;
    }
    public String getNum_pwd() {
        return num_pwd;
    }

    public void setNum_pwd(String num_pwd) {
        this.num_pwd = num_pwd;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getRegionEx() {
        return regionEx;
    }

    public void setRegionEx(String regionEx) {
        this.regionEx = regionEx;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getVoice_notification() {
        return voice_notification;
    }

    public void setVoice_notification(String voice_notification) {
        this.voice_notification = voice_notification;
    }

    public String getVibrate_notification() {
        return vibrate_notification;
    }

    public void setVibrate_notification(String vibrate_notification) {
        this.vibrate_notification = vibrate_notification;
    }

    public ScreenBean getScreen() {
        return screen;
    }

    public void setScreen(ScreenBean screen) {
        this.screen = screen;
    }

    public GestureBean getGesture() {
        return gesture;
    }

    public void setGesture(GestureBean gesture) {
        this.gesture = gesture;
    }

}

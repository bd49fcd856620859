/*
 * Holds two strings, a meeting URL and a phone access number, with plain getters and setters. Both
 * stay null until set, and no persistence or JSON annotations apply.
 */
package com.lenovo.thinkplus.bean;

public class LyncResponseBean {
    private String meetingUrl;
    private String phoneAccessNumber;

    public String getMeetingUrl() {
        return meetingUrl;
    }

    public void setMeetingUrl(String meetingUrl) {
        this.meetingUrl = meetingUrl;
    }

    public String getPhoneAccessNumber() {
        return phoneAccessNumber;
    }

    public void setPhoneAccessNumber(String phoneAccessNumber) {
        this.phoneAccessNumber = phoneAccessNumber;
    }
}

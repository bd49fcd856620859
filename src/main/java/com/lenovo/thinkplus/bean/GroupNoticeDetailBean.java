package com.lenovo.thinkplus.bean;

public class GroupNoticeDetailBean {

    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}

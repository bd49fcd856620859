/*
 * Pairs a tid string with an int chatType and a boolean notifyType, with no-arg, two-arg and
 * three-arg constructors.
 */
package com.lenovo.thinkplus.bean;

public class TopBean {

    private String tid;
    private int chatType;
    private boolean notifyType;

    /**
     * This boolean getter uses the get prefix rather than is.
     */
    public boolean getNotifyType() {
        return notifyType;
    }

    public TopBean(String tid, int chatType, boolean notifyType) {
        this.tid = tid;
        this.chatType = chatType;
        this.notifyType = notifyType;
    }

    public void setNotifyType(boolean notifyType) {
        this.notifyType = notifyType;
    }

    public TopBean() {
    }

    /**
     * This constructor leaves notifyType at false; use the three-argument form or setNotifyType to
     * set it.
     */
    public TopBean(String tid, int chatType) {
        this.tid = tid;
        this.chatType = chatType;
    }

    public String getTid() {
        return tid;
    }

    public int getChatType() {
        return chatType;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}

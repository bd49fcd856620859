package com.lenovo.thinkplus.bean;

import java.util.List;

/**
 * Holds a title, a content string, a list of strings in combineMessages, and a long send time. The
 * list stays null until set.
 */
public class CombMsgBean {

    private String title;
    private String content;
    private List<String> combineMessages;
    private long sentTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getCombineMessages() {
        return combineMessages;
    }

    public void setCombineMessages(List<String> combineMessages) {
        this.combineMessages = combineMessages;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}

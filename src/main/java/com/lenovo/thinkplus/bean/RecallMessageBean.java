/*
 * Holds an int messageId, the message content and a long sendTime. Extending LitePal's DataSupport
 * lets instances be stored and queried locally. Unlike MessageBean, the id here is an int rather
 * than a String.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.crud.DataSupport;

public class RecallMessageBean extends DataSupport {

    private int messageId;
    private String messageContent;
    private long sendTime;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}

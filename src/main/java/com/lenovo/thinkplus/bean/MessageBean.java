/*
 * Records a msgId, a roomId and a long sendTime. As a LitePal DataSupport subclass, instances can
 * be persisted and queried locally through that library.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.crud.DataSupport;

public class MessageBean extends DataSupport {

    private String msgId;
    private String roomId;
    private long sendTime;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}

/*
 * Wraps one chat-library Message, fixed at construction and with no setter.
 */
package com.lenovo.thinkplus.bean;

import io.rong.imlib.model.Message;

public class SightNotifyMessage {

    private Message message;

    public SightNotifyMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

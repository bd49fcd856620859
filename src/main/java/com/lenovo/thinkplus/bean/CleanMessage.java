/*
 * Wraps a list of imported Message objects. getInstance is the only way to build one, and it
 * stores the given list without copying.
 */
package com.lenovo.thinkplus.bean;

import io.rong.imlib.model.Message;

import java.util.List;

@SuppressWarnings("all")
public class CleanMessage {
    public static CleanMessage getInstance(List<Message> message) {
        return new CleanMessage(message);
    }

    private CleanMessage( List<Message> message){
        this.message = message;
    }

    public List<Message> getMessage() {
        return message;
    }

    /**
     * final fixes the reference, but this public list can still be changed by any code holding it.
     */
    public final List<Message> message;
}

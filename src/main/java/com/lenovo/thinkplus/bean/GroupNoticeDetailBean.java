/*
 * Holds a notice id and is Serializable; getNoticeId() returns the same id as getId().
 */
package com.lenovo.thinkplus.bean;

import java.io.Serializable;

public class GroupNoticeDetailBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeId() {
        return id;
    }
}

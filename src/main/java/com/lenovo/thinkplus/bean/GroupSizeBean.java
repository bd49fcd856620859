/*
 * Pairs a group id with an int size. The setters store their values without checks, so size can
 * hold any int, including a negative one.
 */
package com.lenovo.thinkplus.bean;

public class GroupSizeBean {

    private String groupId;

    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public int getSize() {
        return size;
    }

    public String getGroupId() {
        return groupId;
    }
}

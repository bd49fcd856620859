/*
 * LitePal row that ties a unique groupId to a property string and two separate depart-group
 * markers, an int departGroup and a boolean isDepartGroup. Neither marker is derived from the
 * other, and the three-argument constructor sets only the boolean, leaving the int at 0.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class GroupRoomTypeBean extends DataSupport {

    @Column(unique = true)
    private String groupId;
    private String property;

    private int departGroup = 0;
    private boolean isDepartGroup;

    public GroupRoomTypeBean() {
    }

    public GroupRoomTypeBean(String groupId, String property) {
        this.groupId = groupId;
        this.property = property;
    }

    public GroupRoomTypeBean(String groupId, String property, boolean isDepartGroup) {
        this.groupId = groupId;
        this.property = property;
        this.isDepartGroup = isDepartGroup;
    }

    /**
     * Reads the int as a flag where only exactly 1 gives true, so 0, 2 or -1 all give false.
     */
    public boolean getDepartGroup() {
        return departGroup == 1;
    }

    public void setDepartGroup(int departGroup) {
        this.departGroup = departGroup;
    }

    /**
     * Both accessors bind to the JSON key isDepartGroup and touch only the boolean, never the int
     * above.
     */
    @JSONField(name = "isDepartGroup")
    public boolean isDepartGroup() {
        return isDepartGroup;
    }

    @JSONField(name = "isDepartGroup")
    public void setisDepartGroup(boolean isDepartGroup) {
        this.isDepartGroup = isDepartGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    @Override
    public String toString() {
        return "GroupRoomTypeBean{" +
                "groupId='" + groupId + '\'' +
                ", property='" + property + '\'' +
                '}';
    }
}

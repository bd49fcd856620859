/*
 * Describes one group: its id, name, type and property, a lenovoId, membership and admin flags,
 * counts of notices and users, and the member list. Every field has a plain getter and setter, and
 * no method derives one value from another.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class GroupDetailBean {

    private String groupId;
    private String name;
    private String type;
    private String property;
    private String lenovoId;
    /**
     * The boolean flags default to false until set, so a fresh instance reads as not admin, not in
     * the group and not a departGroup.
     */
    private boolean is_admin;
    private boolean is_addressBook;
    private boolean inGroup;
    private boolean departGroup;
    private int notice_count;
    /**
     * users_count is a separate int that is not computed from users, so it can differ from
     * users.size() or be set while users is null.
     */
    private int users_count;
    /**
     * Members are LoginUserInfoBean objects, and the list is held as passed rather than copied.
     */
    private List<LoginUserInfoBean> users;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean isIs_addressBook() {
        return is_addressBook;
    }

    public void setIs_addressBook(boolean is_addressBook) {
        this.is_addressBook = is_addressBook;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public boolean isDepartGroup() {
        return departGroup;
    }

    public void setDepartGroup(boolean departGroup) {
        this.departGroup = departGroup;
    }

    public int getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(int notice_count) {
        this.notice_count = notice_count;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }

    public List<LoginUserInfoBean> getUsers() {
        return users;
    }

    public void setUsers(List<LoginUserInfoBean> users) {
        this.users = users;
    }
}

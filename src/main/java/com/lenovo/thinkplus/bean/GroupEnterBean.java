/*
 * Holds an in_group flag, an is_admin flag and a users_count, each with its own getter and setter.
 * Until they are set, both flags are false and the count is 0.
 */
package com.lenovo.thinkplus.bean;

public class GroupEnterBean {

    private boolean in_group;
    private boolean is_admin;
    private int users_count;

    public boolean isIn_group() {
        return in_group;
    }

    public void setIn_group(boolean in_group) {
        this.in_group = in_group;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }
}

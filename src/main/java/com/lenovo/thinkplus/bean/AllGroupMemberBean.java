package com.lenovo.thinkplus.bean;

import java.util.List;

/**
 * Holds a total and a user list. total is stored apart from users, so it can differ from
 * users.size().
 */
public class AllGroupMemberBean {

    private int total;
    private List<LoginUserInfoBean> users;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LoginUserInfoBean> getUsers() {
        return users;
    }

    public void setUsers(List<LoginUserInfoBean> users) {
        this.users = users;
    }
}

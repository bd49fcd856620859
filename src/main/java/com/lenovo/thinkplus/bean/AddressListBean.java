package com.lenovo.thinkplus.bean;

import org.litepal.crud.DataSupport;

/**
 * A contact record that LitePal persists, since it extends DataSupport. It holds a user id, a name
 * and an English user name, and each field has a getter and setter.
 */
public class AddressListBean extends DataSupport {

    private String userId;
    private String name;
    private String userNameEn;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserNameEn() {
        return userNameEn;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }
}

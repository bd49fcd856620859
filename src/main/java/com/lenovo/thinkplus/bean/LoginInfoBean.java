/*
 * Bundles token, ryToken and username strings, the admin, friend and departFriend flags, a
 * LoginUserInfoBean and two EnterpriseBean values. Each field is a plain property, and no method
 * checks or combines them.
 */
package com.lenovo.thinkplus.bean;

public class LoginInfoBean {

    private String token;
    private String ryToken;
    private String username;
    /**
     * The three flags default to false, so an instance built without them reads as not admin and
     * as neither kind of friend.
     */
    private boolean admin;
    private boolean friend;
    private boolean departFriend;
    private LoginUserInfoBean userInfo;
    /**
     * enterprise and enterpriseUserInfo share the EnterpriseBean type, so each holds a name, an
     * enterprise number and admin user ids. They are separate objects and are set independently.
     */
    private EnterpriseBean enterprise;
    private EnterpriseBean enterpriseUserInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isDepartFriend() {
        return departFriend;
    }

    public void setDepartFriend(boolean departFriend) {
        this.departFriend = departFriend;
    }

    public LoginUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public EnterpriseBean getEnterpriseUserInfo() {
        return enterpriseUserInfo;
    }

    public void setEnterpriseUserInfo(EnterpriseBean enterpriseUserInfo) {
        this.enterpriseUserInfo = enterpriseUserInfo;
    }
}

/*
 * Describes one member entry: userId, userName and userNameEn, organization, a status flag and two
 * click flags, all plain properties with getters and setters.
 */
package com.lenovo.thinkplus.bean;

public class GroupMemberBean {

    private String userId;
    private String userName;
    /**
     * userNameEn is a separate String that is not derived from userName.
     */
    private String userNameEn;
    private String organization;
    /**
     * status, click and noClick are independent booleans, all false until set, and nothing here
     * stops click and noClick from both being true.
     */
    private boolean status;
    private boolean click;
    private boolean noClick;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNameEn() {
        return userNameEn;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isNoClick() {
        return noClick;
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }
}

/*
 * Holds five strings, userName, mobile, tel, email and enterprise, each with a plain getter and
 * setter.
 */
package com.lenovo.thinkplus.bean;

public class UserInfoBean {

    private String userName;
    private String mobile;
    private String tel;
    private String email;
    /**
     * enterprise here is only a String, unlike the EnterpriseBean objects held by LoginInfoBean,
     * so it carries no number or admin ids.
     */
    private String enterprise;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }
}

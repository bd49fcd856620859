/*
 * Holds a user's keys, phone, identifiers, shop name, an isCheck flag and a role list as a plain
 * Serializable value with no logic. ShopListBean reuses it for its seller entries.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also requires the appRoleList value to be serializable at run
 * time, as ArrayList is.
 */
public class UserInfoBean implements Serializable {

    private String appKey;
    private String phone;
    private String auth;
    private String php_id;
    private String ruId;
    private String lx_userId;
    private String shopName;
    /**
     * isCheck is an int, not a boolean, so it reads 0 when unset and can hold values other than 0
     * and 1.
     */
    private int isCheck;
    private List<String> appRoleList;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getPhp_id() {
        return php_id;
    }

    public void setPhp_id(String php_id) {
        this.php_id = php_id;
    }

    public String getRuId() {
        return ruId;
    }

    public void setRuId(String ruId) {
        this.ruId = ruId;
    }

    public String getLx_userId() {
        return lx_userId;
    }

    public void setLx_userId(String lx_userId) {
        this.lx_userId = lx_userId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public List<String> getAppRoleList() {
        return appRoleList;
    }

    public void setAppRoleList(List<String> appRoleList) {
        this.appRoleList = appRoleList;
    }
}

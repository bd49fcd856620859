/*
 * Holds an enterprise's name, number and admin user ids, each read and replaced through a plain
 * getter and setter.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class EnterpriseBean {

    private String name;
    private String enterpriseNumber;
    /**
     * The setter keeps the given list itself rather than a copy, so later edits to that list show
     * through the getter.
     */
    private List<String> adminUserIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnterpriseNumber() {
        return enterpriseNumber;
    }

    public void setEnterpriseNumber(String enterpriseNumber) {
        this.enterpriseNumber = enterpriseNumber;
    }

    public List<String> getAdminUserIds() {
        return adminUserIds;
    }

    public void setAdminUserIds(List<String> adminUserIds) {
        this.adminUserIds = adminUserIds;
    }
}

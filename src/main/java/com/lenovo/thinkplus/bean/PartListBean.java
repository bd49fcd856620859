/*
 * Stores one department record: ids for itself, its parent and its enterprise, a name, an int
 * count, an untyped supervisor list and an enable flag, all reached through plain getters and
 * setters.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

/**
 * 部门
 */

public class PartListBean {
    private String id;
    private String departName;
    private int departNum;
    /**
     * Raw List, so its elements are not type-checked and readers must cast each entry. The getter
     * hands back this same list, so changes made through it show up in the bean.
     */
    private List departSupervisor;
    private String enterpriseNumber;
    private String parentDepartId;
    private boolean enable;
    public PartListBean(){}
    /**
     * Sets only id, departName and enterpriseNumber. departNum stays 0, enable stays false, and
     * parentDepartId and departSupervisor stay null until their setters run.
     */
    public PartListBean(String id, String departName, String enterpriseNumber) {
        this.id = id;
        this.departName = departName;
        this.enterpriseNumber = enterpriseNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public int getDepartNum() {
        return departNum;
    }

    public void setDepartNum(int departNum) {
        this.departNum = departNum;
    }

    public List getDepartSupervisor() {
        return departSupervisor;
    }

    public void setDepartSupervisor(List departSupervisor) {
        this.departSupervisor = departSupervisor;
    }

    public String getEnterpriseNumber() {
        return enterpriseNumber;
    }

    public void setEnterpriseNumber(String enterpriseNumber) {
        this.enterpriseNumber = enterpriseNumber;
    }

    public String getParentDepartId() {
        return parentDepartId;
    }

    public void setParentDepartId(String parentDepartId) {
        this.parentDepartId = parentDepartId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}

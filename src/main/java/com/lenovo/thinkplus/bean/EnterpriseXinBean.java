/*
 * Wraps an EnterpriseBean together with an isAdmin flag. Because the getter is named isIsAdmin,
 * bean tools see that flag as the property isAdmin.
 */
package com.lenovo.thinkplus.bean;

public class EnterpriseXinBean {

    private boolean isAdmin;
    private EnterpriseBean enterprise;

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }


}

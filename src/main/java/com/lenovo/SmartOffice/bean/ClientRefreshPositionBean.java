/*
 * Carries a name and phone pair fixed at construction. There are no setters, so changing either
 * means building a new instance.
 */
package com.lenovo.SmartOffice.bean;

public class ClientRefreshPositionBean {

    private String name;
    private String phone;

    public ClientRefreshPositionBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

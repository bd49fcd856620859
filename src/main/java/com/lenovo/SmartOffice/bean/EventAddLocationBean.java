/*
 * Carries a city and address pair given to the constructor. With no setters, both stay as
 * constructed for the life of the instance.
 */
package com.lenovo.SmartOffice.bean;

public class EventAddLocationBean {

    private String city;
    private String address;

    public EventAddLocationBean(String city, String address) {
        this.city = city;
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}

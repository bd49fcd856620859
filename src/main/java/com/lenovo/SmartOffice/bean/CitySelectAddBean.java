/*
 * Holds a Serializable city name and code pair, built empty and filled by setters or through the
 * two-argument constructor.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class CitySelectAddBean implements Serializable {

    private String city;
    private String code;

    public CitySelectAddBean() {
    }

    public CitySelectAddBean(String city, String code) {
        this.city = city;
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Pairs a display name with an email string; the only constructor takes both, and implementing
 * Serializable lets instances be written with Java object serialization.
 */
package com.lenovo.thinkplus.bean;

import java.io.Serializable;

public class UserEmail implements Serializable {

    private String showName;
    private String email;

    public UserEmail(String showName, String email) {
        this.showName = showName;
        this.email = email;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShowName() {
        return showName;
    }

    public String getEmail() {
        return email;
    }

}

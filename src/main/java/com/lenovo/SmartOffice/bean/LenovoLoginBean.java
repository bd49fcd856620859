/*
 * Holds a login reply as three public strings: userId, token and auth.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class LenovoLoginBean implements Serializable{

    public String userId;
    public String token;
    public String auth;

}

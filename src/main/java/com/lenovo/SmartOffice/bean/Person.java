/*
 * Holds one person's url, name, mobile and creation date as strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class Person implements Serializable{

    public String url;
    public String name;
    public String mobile;
    public String create_date;

}

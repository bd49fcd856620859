/*
 * Holds one menu entry as a public title and description string.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class MenuListBean implements Serializable{

    public String title;
    public String desc;

}

/*
 * Serializable holder of a role's icon, title and numeric id, all as public fields.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class RoleBean implements Serializable {
    public String icon;
    public String title;
    public int id;
}

/*
 * Serializable title and value pair; equals compares only value, so beans with value 2 and
 * different titles count as equal.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class StatuesBean implements Serializable{
    public String title;
    public int value;
    @Override
    public boolean equals(Object o) {
        return this.value == ((StatuesBean)o).value;
    }
}

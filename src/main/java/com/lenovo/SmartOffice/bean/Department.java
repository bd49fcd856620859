/*
 * Wraps a department name for picker views; getPickerViewText returns that name, null if
 * constructed with null.
 */
package com.lenovo.SmartOffice.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class Department implements Serializable, IPickerViewData{

    public String department;

    public Department(String department) {
        this.department = department;
    }


    @Override
    public String getPickerViewText() {
        return department;
    }
}

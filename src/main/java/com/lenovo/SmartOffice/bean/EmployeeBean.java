/*
 * Holds one employee's id, name and phone for a picker, which shows user_name; all fields stay
 * public and mutable.
 */
package com.lenovo.SmartOffice.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class EmployeeBean implements Serializable, IPickerViewData {

    public int user_id;
    public String user_name;
    public String mobile_phone;

    @Override
    public String getPickerViewText() {
        return user_name;
    }

    public EmployeeBean(int user_id, String user_name, String mobile_phone) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.mobile_phone = mobile_phone;
    }
}

/*
 * Groups a department name with its list of EmployeeBean children; both fields are public and
 * start null.
 */
package com.lenovo.SmartOffice.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

public class EmployeeInformationBean implements Serializable, IPickerViewData {

    public String department;
    public ArrayList<EmployeeBean> children;


    @Override
    public String getPickerViewText() {
        return null;
    }
}

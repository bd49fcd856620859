/*
 * Pairs a count with a status name; the constructor sets total and orderStatusName but leaves
 * orderStatus null.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class EnquiryOrderCountTotalBean implements Serializable {
    public int total;
    public String orderStatus;
    public String orderStatusName;

    public EnquiryOrderCountTotalBean(int total, String orderStatusName) {
        this.total = total;
        this.orderStatusName = orderStatusName;
    }
}

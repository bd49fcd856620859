/*
 * Serializable payment record with a numeric id and status code; order code, name, date and amount
 * are held as strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class SparePartPayInfoBean implements Serializable {
    public int id;
    public String payOrderCode; //订单编号

    public String payName; // 收费名称

    public int payStatus; // 付款状态: 0=未支付,1=已支付,2=审核中,3=拒绝

    public String payDate; //付款日期

    public String payMoney; // 收费金额
}

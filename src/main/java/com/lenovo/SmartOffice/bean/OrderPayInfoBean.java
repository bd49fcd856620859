/*
 * Holds a payment id and the payment amount, both as strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class OrderPayInfoBean implements Serializable {

    public String payId;
    public String payMoney;

}

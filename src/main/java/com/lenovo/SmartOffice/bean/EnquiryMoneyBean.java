/*
 * Holds money, xianniu_money and endDate as plain strings; none is parsed or checked.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

/**
 * 接件费用
 */
public class EnquiryMoneyBean implements Serializable {
    public String money;
    public String xianniu_money;
    public String endDate;
}

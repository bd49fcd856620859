/*
 * Holds one shipment's code, invoice number and carrier name as public strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsBean implements Serializable{

    public String shippingCode;
    public String invoiceNo;
    public String shippingName;

}

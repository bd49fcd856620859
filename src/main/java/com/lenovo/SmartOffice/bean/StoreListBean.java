/*
 * Serializable store entry with public numeric ruId and shopName fields.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

/**
 * 门店列表bean
 */

public class StoreListBean implements Serializable{
    public int ruId; // 门店id
    public String shopName; //门店名称
}

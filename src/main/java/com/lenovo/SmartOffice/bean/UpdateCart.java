/*
 * Declares no members, so an UpdateCart carries exactly what BaseShopBean declares.
 */
package com.lenovo.SmartOffice.bean;

public class UpdateCart extends BaseShopBean {
}

/*
 * Adds nothing to BaseShopBean; it gives that type a concrete subclass name with no extra fields.
 */
package com.lenovo.SmartOffice.bean;

public class ShopBaseBean extends BaseShopBean {
}

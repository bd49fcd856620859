/*
 * Adds nothing to BaseShopBean, so it carries only status and time.
 */
package com.lenovo.SmartOffice.bean;

public class CheckedCartBean extends BaseShopBean {
}

/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.lenovo.SmartOffice.bean;

public class ImVerifyBean {
}

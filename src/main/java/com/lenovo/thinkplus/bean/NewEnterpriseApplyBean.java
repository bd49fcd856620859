/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.lenovo.thinkplus.bean;

public class NewEnterpriseApplyBean {
}

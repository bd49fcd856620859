/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.lenovo.thinkplus.bean;

public class WorkScheleBean {
}

/*
 * Holds the app's custom permission name strings in the nested permission class, for code that
 * checks or requests those permissions.
 */
package com.lenovo.SmartOffice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.lenovo.SmartOffice.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.lenovo.SmartOffice.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG="com.lenovo.SmartOffice.permission.RECEIVE_MSG";
  }
}

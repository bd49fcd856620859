package com.lenovo.SmartOffice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lenovo.SmartOffice";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "3.0.0";
  public static final String HostURL = "https://mall.example/";
  public static final String HostURL_Lenovo = "https://partner.example/";
  public static final String HostURL_Shop = "https://shop.example/";
  public static final String HostURL_php = "https://admin.example/";
}

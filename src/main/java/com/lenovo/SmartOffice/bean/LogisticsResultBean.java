/*
 * Wraps a list of tracking entries with message, status and time strings, plus an inner
 * ErrorMessage whose code is an int.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流信息结果集
 */
public class LogisticsResultBean implements Serializable{

    public String message;
    public String status;
    public String time;
    public ErrorMessage errors;
    public ArrayList<LogisticsDetailBean> data;

    public class ErrorMessage implements Serializable {
        public int code;
        public String message;

    }
}

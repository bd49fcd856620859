/*
 * Holds one tracking entry: its context text and two time strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

/**
 * 物流信息
 */
public class LogisticsDetailBean implements Serializable{

    public String context;
    public String time;
    public String ftime;
}

/*
 * Holds the integer counts all, dgj and dsx, plus a wbStatus list that stays null until assigned.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 询价列表数量
 */
public class EnquiryOrderCountBean implements Serializable {
    public int all;
    public int dgj;
    public int dsx;

    public ArrayList<EnquiryOrderCountTotalBean> wbStatus;
}

/*
 * Carries one order's detail as public fields: mostly strings, a few int codes, a StatuesBean list
 * and two wb date strings, with nothing set or checked by the class itself.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EnquiryOrderDetailBean implements Serializable {
    public String sn;
    /**
     * orderStatus is an int here, while EnquiryOrderBean keeps orderStatus as a String, so copying
     * between the two needs a conversion.
     */
    public int orderStatus;
    public int orderId;
    public String orderStatusStr;
    public String headerDate;
    public String userName;
    public int isManager;
    public String sellerUserId;
    public String vendorName;
    public String linkCompany;
    public String linkMobile;
    public String money;
    public String department;
    public String mobilePhone;
    public String linkName;
    public String orderSource;
    public String refundFlagStr;
    public String refundFlag;
    public String serviceLevelFlagStr;
    public String serviceLevelFlag;
    public String serviceLLevelNow;
    public String inspectionFlagStr;
    public String inspectionFlag;
    public String mandayFlag;
    public String productName;
    public String customerName;
    public String remark;
    public String endDate;
    /**
     * Null until assigned, since no empty list is created here.
     */
    public ArrayList<StatuesBean> statusList;
    public String xianNiuMoney;//现牛积点

    public String wbStartDate;
    public String wbEndDate;
}

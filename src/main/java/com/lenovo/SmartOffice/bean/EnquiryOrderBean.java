/*
 * Holds one order row as public mutable fields; id and isShowRedHot default to 0 and every string
 * field defaults to null.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class EnquiryOrderBean implements Serializable {
    public String sn;
    public String orderStatus;
    public int id;
    public String orderStatusStr;
    public int isShowRedHot;
    public String createDate;
    public String linkPhone;
    public String remark;
    public String money;//总计费用
    public String xianNiuMoney;//现牛积点
}

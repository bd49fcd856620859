/*
 * Serializable record of one spare-part demand as public fields, mixing numeric codes with Str
 * text counterparts such as demandType and demandTypeStr. Money, tax rate, budget bounds and
 * remaining time are strings, so callers parse them before doing arithmetic.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class SparePartInfoBean implements Serializable{
    public int id; //备件id
    public String companyName;
    public String demandName;
    public int demandType;
    public String demandTypeStr;
    public int overt;
    public String overtStr;
    public String demandDesc;
    public String demandBaseCode;
    public String partConditionStr;
    /**
     * Numeric tax flag; includeTaxStr holds its text form, and nothing here keeps the two in step.
     */
    public int includeTax;
    public String includeTaxStr;
    public String taxRate;// 税率
    public String deadline;
    public String arrivalDate;

    public String guaranteedPeriodStr;//质保期
    public String demandStatusCode; // 需求状态
    public String demandStatusCodeStr;
    public String lastTime; // 剩余时间
    public String linkMobile;//电话
    public String money; //竞标出价
    public int haveQuotedPriceNum; //该需求已有多少条备件报价

    public String accId;
    public String regionNames; //收货城市(省份)

    public int bidRuId; //参与竞标备件的门店id（也是我的门店id）
    public String budgetMin; // 预算区间小值
    public String budgetMax; // 预算区间大值
    public String shopLogo;
    public int bid_user_id;
}

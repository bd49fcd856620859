/*
 * Serializable detail record for a spare-part demand and its bid, kept as public fields. Several
 * values come in pairs of a numeric code and a Str text form, such as partCondition,
 * guaranteedType, pack and guaranteedPeriod. Quantity, price and dates are strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class SparePartInfoOtherBean implements Serializable{

    public String partNumber; //备件编号
    public String productName;  //产品信息
    public String partCount; //数量
    public int partCondition; //备件新旧
    public String partConditionStr;  //备件新旧(字符串)
    public int guaranteedType;
    public String guaranteedTypeStr;
    public int pack;
    public String packStr;
    public int guaranteedPeriod;
    public String guaranteedPeriodStr;

    public String partTypeCodeStr; //备件类型code

    public String regionNames;  //收货地址
    public String arrivalDate; //要求到货天数

    public String demandDesc; //需求说明
    public String attachments; //备件的相关资料附件
    public String bidExplain; //投标说明
    /**
     * Unlike SparePartInfoBean, where includeTax is an int, here it is a String, so comparisons
     * must use string values.
     */
    public String includeTax;//是否含税（0:含税 1:不含税）
    public String includeTaxStr;
    public String money; //竞标价格
    public String deadline; //投标截止时间
    public String demandBaseCode;
    public String demandName;

    public String postscript;//需求说明
    public String accId;
    public String vendorName; //备件品牌（厂商名称）
    public String addr; //客户地址
    public String linkMobile; //客户电话
    public String createDate; //时间
    public String demandPartId; //需求备件id

}

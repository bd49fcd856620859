/*
 * Collects a part quote's bid result, demand evaluation, selected pay info, shipment list, a
 * string list named buts and a payId, all in public fields.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PartQuotedBean implements Serializable {

    public SparePartInfoOtherBean bidPartResult;
    public DemandEvaluateBean demandEvaluate;
    public SparePartPayInfoBean selectPayInfo;
    public String supportOfflineTransfer;
    public ArrayList<String> buts;
    public ArrayList<LogisticsBean> wlInfo;
    public String payId;


}

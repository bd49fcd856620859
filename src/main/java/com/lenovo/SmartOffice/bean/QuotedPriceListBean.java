/*
 * Wraps a public, mutable list of SparePartInfoBean entries, null until assigned.
 */
package com.lenovo.SmartOffice.bean;

import java.util.ArrayList;

public class QuotedPriceListBean {
    // 方案、报价列表
    public ArrayList<SparePartInfoBean> list;
}

/*
 * Holds one page of EnquiryOrderBean rows, a total count and a hasNextPage flag.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EnquiryOrderListBean implements Serializable {
    public boolean hasNextPage;
    public int total;
    public ArrayList<EnquiryOrderBean> list;
}

/*
 * Serializable group pairing its own title, dsc and fileUrl with ServiceBean items and ContentBean
 * entries; both lists stay null until assigned.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceListBean implements Serializable {
    public String title;
    public String dsc;
    public String fileUrl;
    public ArrayList<ServiceBean> list;
    public String jump_url;
    public String zxContentDetail; //s2,s3公司列表
    public ArrayList<ContentBean> contentDetailList;
}

/*
 * Serializable item whose public fields are all strings, including share and visit counts and the
 * isOpen flag.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class ServiceBean implements Serializable {
    public String title;
    public String dsc;
    public String fileUrl;
    public String articleId; //微页id
    public String shareCount;
    public String visitCount;
    public String isOpen; // 0 不公开（仅认证用可访问） 1 公开（实时访问）
}

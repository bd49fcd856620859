/*
 * Gathers string parameters for sharing and button actions, all public and unchecked; even
 * code-like values such as buttonType and isShow are kept as strings.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class JsParamsBean implements Serializable{

    public String url;         //网址
    public String title;       //分享标题
    public String content;     //分享内容描述
    public String phone;       //发送手机号码
    public String activityId;  //活动id
    public String logo;        //分享的logo
    public String buttonType;  //按钮类别 0活动类 1在线定制
    public String isShow;      //0分享按钮1客服按钮

    /**
     * The text built here leaves out phone, buttonType and isShow, so logs using it will not show
     * them.
     */
    @Override
    public String toString() {
        return "JsParamsBean{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", activityId='" + activityId + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}

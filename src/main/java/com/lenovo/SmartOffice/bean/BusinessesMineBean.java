package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 职场管家-首页-个人信息
 */

public class BusinessesMineBean implements Serializable {

    /**
     * The fields from mobile to position describe the supplier. The fields from userImg onward
     * describe the individual user.
     */
    public String mobile;//供应商手机号
    public String companyName;//供应商公司名称
    public String shopName;//供应商名称
    public String shopLogo;//商家logo
    public int visitCount;//浏览数
    public int shareCount;//转发数
    public ArrayList<String> feature;//商家特色
    public String city;
    public String position;

    public String userImg;//个人头像
    public String userName;//个人名称
    public String userMobile;//个人手机
    public String department;//部门
    public String userCity;//个人所在地
    public String companyInfo;//公司简介
    public String qInfo;//我的工作介绍
    /**
     * This is a string flag where "1" means leader. Compare it with "1" instead of parsing it as a
     * boolean.
     */
    public String isManager;//是否领导 1：是
    public ArrayList<MenuListBean> menuList;//菜单列表
}

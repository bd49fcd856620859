/*
 * Holds the values for every kind of approval-form item in one flat class, with getType turning
 * the stored type string into an integer code. Items can nest through children and
 * particularsLisst, both lists of this same type. picPath, userInfoBeanList and particularsLisst
 * start as empty lists. children, dataSource, contacts and selectData start null, so callers must
 * check them before use. Setters store the list passed in as is, without copying.
 */
package com.lenovo.thinkplus.bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class ApprovalFormItemBean {
    /**
     * name alone starts as an empty string; every other string field starts null until set.
     */
    private String name = "";
    private String type;
    /**
     * value, value2 and value3 are plain slots with no checks, and nothing in this class ties them
     * to the type.
     */
    private String value;
    private String value2;
    private String value3;
    private String placeholder;
    /**
     * Under JavaBeans naming, isNecessary and setNecessary expose this as the property necessary
     * rather than isNecessary. isLocate and isSeparator work the same way.
     */
    private boolean isNecessary;
    private String section;
    private String content;
    private String keyboardType;
    /**
     * children nests items of this same type and starts null, unlike particularsLisst, which
     * starts as an empty list.
     */
    private List<ApprovalFormItemBean> children;
    private List<String> dataSource;
    /**
     * maxCount defaults to 0, and nothing here checks it against picPath or any other list size.
     */
    private int maxCount;
    //金额
    private String money;

    //显示选项名称
    private String oneName;
    private String secondName;
    private String thirdName;
    /**
     * Starts as an empty list so the getter returns non-null until a setter passes null.
     */
    private List<LoginUserInfoBean> userInfoBeanList =new ArrayList<>();
    private List<PictureBrowsingBean> picPath = new ArrayList<>();
    private String number;
    private String formatter;//Various types of formatting marks
    //Date
    private String date;
    //DateSection
    private String startName;//开始/结束的名称
    private String startDate;//开始时间/结束时间
    private String endName;
    private String endDate;
    private String durationName;
    private String duration;
    private boolean canSelfSelect;
    //联系人数据
    private List<LoginInfoBean> contacts;
    //地址
    private String firstplaceholer;//第一提示语
    private String secplaceholer;//第二提示语
    private boolean isLocate;//是否定位
    private String address;
    //计算公式
    private String formula;
    //计算出的结果
    private String result;

    //分割线
    private boolean isSeparator;//是否显示分割线

    /**
     * Returns the detail-row list declared further down; Java allows a method to use a field
     * declared later in the class.
     */
    public List<ApprovalFormItemBean> getParticularsLisst() {
        return particularsLisst;
    }

    public void setParticularsLisst(List<ApprovalFormItemBean> particularsLisst) {
        this.particularsLisst = particularsLisst;
    }

    public List<PictureBrowsingBean> getPicPath() {
        return picPath;
    }

    public void setPicPath(List<PictureBrowsingBean> picPath) {
        this.picPath = picPath;
    }

    //明细
    private List<ApprovalFormItemBean> particularsLisst= new ArrayList<>();
    //是否显示添加按钮
    private boolean showDetallAdd=true;
    /**
     * detallNum starts at 1 and showDetallAdd at true. setDetallNum stores any int, including 0 or
     * negative values, and neither field is checked against the size of particularsLisst.
     */
    private int detallNum=1;

    public int getDetallNum() {
        return detallNum;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isNecessary() {
        return isNecessary;
    }

    public String getSection() {
        return section;
    }

    public String getContent() {
        return content;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public List<String> getDataSource() {
        return dataSource;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getFormatter() {
        return formatter;
    }

    public String getDate() {
        return date;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndName() {
        return endName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDurationName() {
        return durationName;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isCanSelfSelect() {
        return canSelfSelect;
    }

    public List<LoginInfoBean> getContacts() {
        return contacts;
    }

    public String getFirstplaceholer() {
        return firstplaceholer;
    }

    public String getSecplaceholer() {
        return secplaceholer;
    }

    public boolean isLocate() {
        return isLocate;
    }

    public String getAddress() {
        return address;
    }

    public String getFormula() {
        return formula;
    }

    public String getResult() {
        return result;
    }

    public boolean isSeparator() {
        return isSeparator;
    }

    public List<ApprovalFormItemBean> getChildren() {
        return children;
    }


    public void setDetallNum(int detallNum) {
        this.detallNum = detallNum;
    }

    public void setShowDetallAdd(boolean showDetallAdd) {
        this.showDetallAdd = showDetallAdd;
    }

    public boolean isShowDetallAdd() {
        return showDetallAdd;
    }

    public List<LoginUserInfoBean> getUserInfoBeanList() {
        return userInfoBeanList;
    }

    public void setUserInfoBeanList(List<LoginUserInfoBean> userInfoBeanList) {
        this.userInfoBeanList = userInfoBeanList;
    }

    /**
     * selectData starts null and is kept apart from dataSource; both are stored as passed.
     */
    private List<String> selectData;

    public void setSelectData(List<String> selectData) {
        this.selectData = selectData;
    }

    public List<String> getSelectData() {
        return selectData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getOneName() {
        return oneName;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getValue() {
        return value;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setNecessary(boolean necessary) {
        isNecessary = necessary;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKeyboardType(String keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void setDataSource(List<String> dataSource) {
        this.dataSource = dataSource;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDurationName(String durationName) {
        this.durationName = durationName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCanSelfSelect(boolean canSelfSelect) {
        this.canSelfSelect = canSelfSelect;
    }

    public void setContacts(List<LoginInfoBean> contacts) {
        this.contacts = contacts;
    }

    public void setFirstplaceholer(String firstplaceholer) {
        this.firstplaceholer = firstplaceholer;
    }

    public void setSecplaceholer(String secplaceholer) {
        this.secplaceholer = secplaceholer;
    }

    public void setLocate(boolean locate) {
        isLocate = locate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSeparator(boolean separator) {
        isSeparator = separator;
    }

    public void setChildren(List<ApprovalFormItemBean> children) {
        this.children = children;
    }

    /**
     * 1.SingleText（单行文本）、
     * 2.MultipleText（多行文本）、
     * 3.SingleRadio（单选框）、
     * 4.MultipleRadio（多选框）、
     * 5.Number（数字）、
     * 6.Money（金额）、
     * 7.Date（时间）、
     * 8.DateSection（时间段）、
     * 9.Particulars（明细）、
     * 10.Comment、
     * 11.Picture（图片）、
     * 12.Accessory（附件）、
     * 13.Contacts（联系人）、
     * 14.Address（地址）、
     * 15.Computational（计算公式）、
     * 18.AskLeave（请假）
     */
    public int getType() {
        // Compares the stored string with exact, case-sensitive equals, putting the literal first
        // so a null type falls through to 0 instead of throwing. For example "Date" gives 7, while
        // "date" or null gives 0. Codes 16 and 17 are never returned. Because the getter returns
        // the code and not the string, the raw type text can only be read through the field
        // itself.
        if ("SingleText".equals(type)) {
            return 1;
        } else if ("MultipleText".equals(type)) {
            return 2;
        } else if ("SingleRadio".equals(type)) {
            return 3;
        } else if ("MultipleRadio".equals(type)) {
            return 4;
        } else if ("Number".equals(type)) {
            return 5;
        } else if ("Money".equals(type)) {
            return 6;
        } else if ("Date".equals(type)) {
            return 7;
        } else if ("DateSection".equals(type)) {
            return 8;
        } else if ("Particulars".equals(type)) {
            return 9;
        } else if ("Comment".equals(type)) {
            return 10;
        } else if ("Picture".equals(type)) {
            return 11;
        } else if ("Accessory".equals(type)) {
            return 12;
        } else if ("Contacts".equals(type)) {
            return 13;
        } else if ("Address".equals(type)) {
            return 14;
        } else if ("Computational".equals(type)) {
            return 15;
        }else if ("AskLeave".equals(type)) {
            return 18;
        } else {
            return 0;
        }
    }

    /**
     * Stores the raw string that getType matches. Matching is exact, so any change of case or
     * spacing makes getType return 0.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * unit is declared at the end of the class and starts null.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit;
}

/*
 * Holds a name, an isAES value, an api_type and a sender name, and renders them as JSON-shaped
 * text through toString. The three shorter constructors each chain to the four-argument one and
 * fill every omitted value with an empty string. detial is set only through its setter and is left
 * out of toString.
 */
package com.lenovo.thinkplus.bean;

public class SendInfoBean {
    private String ttName;
    private String isAES;
    private String api_type;
    private String detial;
    private String senderName;

    public void setDetial(String detial) {
        this.detial = detial;
    }

    public String getDetial() {
        return detial;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getApi_type() {
        return api_type;
    }

    public void setApi_type(String api_type) {
        this.api_type = api_type;
    }

    /**
     * Leaves every field null, so toString then prints {"ttName":"null",...}.
     */
    public SendInfoBean() {
    }
    /**
     * For example, new SendInfoBean("a") calls ("a", ""), then ("a", "", ""), then ("a", "", "",
     * ""), so isAES, api_type and senderName all end as "".
     */
    public SendInfoBean(String ttName){
        this(ttName, "");
    }
    public SendInfoBean(String ttName,String api_type){
        this(ttName,api_type, "");
    }
    /**
     * The empty string fills the isAES slot, so api_type and senderName shift one place right in
     * the chained call.
     */
    public SendInfoBean(String ttName,String api_type,String senderName){
        this(ttName, "",api_type,senderName);
    }
    /**
     * @param ttName 提交的属性名称
     * @param isAES 是否加密传输
     */
    public SendInfoBean(String ttName, String isAES, String api_type, String senderName) {
        this.ttName = ttName;
        this.isAES = isAES;
        this.api_type = api_type;
        this.senderName = senderName;
    }

    public String getTtName() {
        return ttName;
    }

    public void setTtName(String ttName) {
        this.ttName = ttName;
    }

    /**
     * Values go in without escaping, so a value holding a double quote or backslash makes invalid
     * JSON. Keys appear in the order ttName, isAES, senderName, api_type.
     */
    @Override
    public String toString() {
        return "{" +
                "\"ttName\":\"" + ttName + "\"" +
                ",\"isAES\":\"" + isAES + "\"" +
                ",\"senderName\":\"" + senderName + "\"" +
                ",\"api_type\":\"" + api_type + "\"" +
                '}';
    }

}

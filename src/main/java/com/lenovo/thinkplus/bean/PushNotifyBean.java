/*
 * Carries the fields of one push notification as a plain data holder: sender and receiver ids and
 * names, message type and content, a send time, an int count and several string-coded flags.
 * Nothing is validated or derived. Each getter returns what its setter last stored, and toString
 * prints most fields on one line.
 */
package com.lenovo.thinkplus.bean;

public class PushNotifyBean {
    private String special_type; // 特殊类型
    /**
     * Yes/no values such as flag and e are kept as strings, not booleans, so callers must compare
     * them as text. The values they may hold are not fixed here.
     */
    private String flag;//是否是最后消息
    private String msgType;//文件类型
    private String e;//是否是加密消息
    private String importance;//加密等级
    private String displayName;//显示名
    private String recvId;//接受者id
    private String type;//消息类型
    /**
     * title and disPlayName start as empty strings, while every other String field starts null.
     * Reading them before any setter therefore gives "" rather than null.
     */
    private String title = "";//标题
    private String userId;//发送者id
    private String url;//url
    /**
     * sendTime is a long with no unit enforced here, and it stays 0 when never set.
     */
    private long sendTime;//发送时间
    private String userNameEn;//邮箱
    private String txt;//推送内容
    private String recvType;//群/个人
    private String recvNameEn;
    private String attachment;//附件
    /**
     * _v is an int and reads 0 when no value was set.
     */
    private int _v;//消息数
    private String from;
    private String mailId;
    /**
     * disPlayName and displayName are separate fields with separate accessors. Setting one leaves
     * the other untouched, and only displayName appears in toString.
     */
    private String disPlayName = "";
    private String forumUrl;

    public void setForumUrl(String forumUrl) {
        this.forumUrl = forumUrl;
    }

    public void setDisPlayName(String disPlayName) {
        this.disPlayName = disPlayName;
    }

    public String getForumUrl() {
        return forumUrl;
    }

    public String getDisPlayName() {
        return disPlayName;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }


    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getRecvId() {
        return recvId;
    }

    public void setRecvId(String recvId) {
        this.recvId = recvId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getUserNameEn() {
        return userNameEn;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getRecvType() {
        return recvType;
    }

    public void setRecvType(String recvType) {
        this.recvType = recvType;
    }

    public String getRecvNameEn() {
        return recvNameEn;
    }

    public void setRecvNameEn(String recvNameEn) {
        this.recvNameEn = recvNameEn;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public int get_v() {
        return _v;
    }

    public void set_v(int _v) {
        this._v = _v;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    /**
     * These two fields are declared below the methods but behave like the other String fields and
     * start null.
     */
    private String pn_type;
    private String contentType;

    public String getPn_type() {
        return pn_type;
    }

    public void setPn_type(String pn_type) {
        this.pn_type = pn_type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Lists every field except disPlayName and forumUrl. Strings are quoted as they are, so a
     * fresh bean yields title='' but txt='null'. sendTime and _v print unquoted, as 0 when unset.
     */
    @Override
    public String toString() {
        return "PushNotifyBean{" +
                "special_type='" + special_type + '\'' +
                ", flag='" + flag + '\'' +
                ", msgType='" + msgType + '\'' +
                ", e='" + e + '\'' +
                ", importance='" + importance + '\'' +
                ", displayName='" + displayName + '\'' +
                ", recvId='" + recvId + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", userId='" + userId + '\'' +
                ", url='" + url + '\'' +
                ", sendTime=" + sendTime +
                ", userNameEn='" + userNameEn + '\'' +
                ", txt='" + txt + '\'' +
                ", recvType='" + recvType + '\'' +
                ", recvNameEn='" + recvNameEn + '\'' +
                ", attachment='" + attachment + '\'' +
                ", _v=" + _v +
                ", from='" + from + '\'' +
                ", mailId='" + mailId + '\'' +
                ", pn_type='" + pn_type + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}

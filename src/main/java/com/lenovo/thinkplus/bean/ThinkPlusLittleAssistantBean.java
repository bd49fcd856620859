/*
 * Holds the string fields of one entry: type, apply status, content and reason, company name,
 * detail id, sender, calendar name, and start and end times. Two nested enums turn the type and
 * applyStatus strings into constants. Both lookups work the same way, so callers can switch on a
 * constant instead of comparing strings.
 */
package com.lenovo.thinkplus.bean;

public class ThinkPlusLittleAssistantBean {

    private String type;
    private String applyStatus;
    private String applyContent;
    private String applyReason;
    private String companyName;
    private String detailId;
    private String senderName;
    private String calendarName;
    /**
     * startTime and endTime stay Strings; nothing here parses or orders them.
     */
    private String startTime;
    private String endTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public enum TypeEnum {
        KAOQIN, ADDFRIEND, ADDENTERPRISE, CALENDARINVITE, OTHER;

        /**
         * Matches each constant's name ignoring case and falls back to OTHER for null or unknown
         * input. For example, "addfriend" gives ADDFRIEND, while "leave" gives OTHER.
         */
        public static TypeEnum getTypeEnum(String type) {
            for (TypeEnum value : values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return OTHER;
        }
    }

    public enum AppLystatusEnum {
        APPLYJOIN, INVITEJOIN, JOIN, ACCEPT, REFUSE, OTHER;

        /**
         * Uses the same lookup for status: "accept" or "ACCEPT" gives ACCEPT, while null or any
         * unlisted value gives OTHER.
         */
        public static AppLystatusEnum getAppLystatusEnum(String status) {
            for (AppLystatusEnum value : values()) {
                if (value.name().equalsIgnoreCase(status)) {
                    return value;
                }
            }
            return OTHER;
        }
    }
}

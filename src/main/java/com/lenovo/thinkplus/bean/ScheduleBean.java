/*
 * Describes one schedule entry: ids, creation and update times, start and end times, names, place
 * and description, and flags for all-day, online, cancelled and overdue. It also holds a reminder
 * value, an entry list and a list of date strings. The class has no logic: each getter returns
 * what its setter stored, and the list getters hand back the stored list itself.
 */
package com.lenovo.thinkplus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every field. Writing an instance with a non-null entryList succeeds
 * only if that list and each EntryListBean in it are serializable too. The other fields are
 * primitives, Strings or a List of Strings.
 */
public class ScheduleBean implements Serializable{
    private boolean netMeeting;
    private String id;
    private long createTime;//下同
    private long updateTime;
    private String scheduleName;//非全天日程名称
    private boolean allDaySchedule;//是否全天
    /**
     * Start and end are independent longs, and both read 0 when unset. No setter checks that
     * endDateTime is not before startDateTime.
     */
    private long startDateTime;//起始日期
    private long endDateTime;
    private String meetingSponsor;//会议发起者
    private String meetingSponsorName;//发起者名称
    private String meetingName;//会议名称
    private String orderId;//会议id
    private String mesId;//用于展示邮件推示
    private String meetingPlace;//位置
    private String meetingDesc;//描述
    private String type;
    /**
     * cancelled and overdue are independent flags that both start false and can both be true at
     * once.
     */
    private boolean cancelled;
    private List<EntryListBean> entryList;
    /**
     * meetingDate holds dates as plain strings, and their format is not checked here.
     */
    private List<String> meetingDate;
    /**
     * remind starts at -1, not 0, so a bean whose setRemind was never called reads -1.
     */
    private int remind=-1;
    private String createMeetingType;
    private boolean overdue;
    private String deviceNo;
    /**
     * meetingUrl and meetingPmi are stored as given, with no format check, and are null until set.
     */
    private String meetingUrl;
    private String meetingPmi;

    public String getMeetingPmi() {
        return meetingPmi;
    }

    public void setMeetingPmi(String meetingPmi) {
        this.meetingPmi = meetingPmi;
    }

    public String getMeetingUrl() {
        return meetingUrl;
    }

    public void setMeetingUrl(String meetingUrl) {
        this.meetingUrl = meetingUrl;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getCreateMeetingType() {
        return createMeetingType;
    }

    public void setCreateMeetingType(String createMeetingType) {
        this.createMeetingType = createMeetingType;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public boolean isAllDaySchedule() {
        return allDaySchedule;
    }

    public void setAllDaySchedule(boolean allDaySchedule) {
        this.allDaySchedule = allDaySchedule;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getMeetingSponsor() {
        return meetingSponsor;
    }

    public void setMeetingSponsor(String meetingSponsor) {
        this.meetingSponsor = meetingSponsor;
    }

    public String getMeetingSponsorName() {
        return meetingSponsorName;
    }

    public void setMeetingSponsorName(String meetingSponsorName) {
        this.meetingSponsorName = meetingSponsorName;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isNetMeeting() {
        return netMeeting;
    }

    public void setNetMeeting(boolean netMeeting) {
        this.netMeeting = netMeeting;
    }

    public String getMesId() {
        return mesId;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public void setMeetingPlace(String meetingPlace) {
        this.meetingPlace = meetingPlace;
    }

    public String getMeetingDesc() {
        return meetingDesc;
    }

    public void setMeetingDesc(String meetingDesc) {
        this.meetingDesc = meetingDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing entries through it changes this
     * bean. It is null if never set.
     */
    public List<EntryListBean> getEntryList() {
        return entryList;
    }

    public void setEntryList(List<EntryListBean> entryList) {
        this.entryList = entryList;
    }

    public List<String> getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(List<String> meetingDate) {
        this.meetingDate = meetingDate;
    }
}

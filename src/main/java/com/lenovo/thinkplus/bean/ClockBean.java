/*
 * Holds one attendance clock-in record: punch time, coordinates and address, server time, shift
 * details, and two integer status codes, with the class constants naming those codes. It has no
 * logic. Every getter returns the field as last set, and unset fields keep Java defaults (0, 0.0,
 * false, null).
 */
package com.lenovo.thinkplus.bean;

public class ClockBean {
    /**
     * The four CLOCK_STATE_ values, 1 to 4, line up with the codes listed for dakastate.
     */
    public static final int CLOCK_STATE_CHIDAO = 1;
    public static final int CLOCK_STATE_ZHENGCHANG = 2;
    public static final int CLOCK_STATE_ZAOTUI = 3;
    public static final int CLOCK_STATE_NO = 4;
    /**
     * These constants reuse small numbers that overlap the CLOCK_STATE_ group: CLOCK_QUE and
     * CLOCK_STATE_ZAOTUI are both 3. A stored int only has meaning when it is compared against the
     * group meant for that field.
     */
    public static final int CLOCK_NO = 0;//未开始
    public static final int CLOCK_QUE = 3;//缺卡
    public static final int  CLOCK_IN_NO=2;//已下班
    /**
     * CLOCK_IN, CLOCK_IN_NO and CLOCK_NO hold 1, 2 and 0, the three codes listed for clockType.
     */
    public static final int CLOCK_IN = 1;
    private boolean isHours;//是不是小时班
    private int late;
    private int leave;
    private int clockType;//1.已签到  2.未签到 0 都不是
    private String clockAddress;
    private long clockTime;//打卡时间
    private double latitude;//纬度
    private double longitude;//经度
    private long serverTime;
    private int dakastate;//打卡状态  1.迟到 2.正常  3.早退  4打卡状态为空
    private String enterpriseNumber;//企业编码
    /**
     * Kept as text, unlike the long time fields; nothing in this class converts between the two.
     */
    private String fisrtShiftStart;//第一班的上班时间
    private long shiftlateTime;//班次迟到时间

    public long getShiftlateTime() {
        return shiftlateTime;
    }

    public void setShiftlateTime(long shiftlateTime) {
        this.shiftlateTime = shiftlateTime;
    }

    public String getEnterpriseNumber() {
        return enterpriseNumber;
    }

    public void setEnterpriseNumber(String enterpriseNumber) {
        this.enterpriseNumber = enterpriseNumber;
    }

    public int getLate() {
        return late;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getDakastate() {
        return dakastate;
    }

    public void setDakastate(int dakastate) {
        this.dakastate = dakastate;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public int getClockType() {
        return clockType;
    }

    public void setClockType(int clockType) {
        this.clockType = clockType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getFisrtShiftStart() {
        return fisrtShiftStart;
    }

    public void setFisrtShiftStart(String fisrtShiftStart) {
        this.fisrtShiftStart = fisrtShiftStart;
    }

    public long getClockTime() {
        return clockTime;
    }

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public String getClockAddress() {
        return clockAddress;
    }

    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    /**
     * The field is named isHours but the accessors are isHours() and setHours(), so bean-based
     * tools such as fastjson see a property called hours, not isHours.
     */
    public boolean isHours() {
        return isHours;
    }

    public void setHours(boolean hours) {
        isHours = hours;
    }
}

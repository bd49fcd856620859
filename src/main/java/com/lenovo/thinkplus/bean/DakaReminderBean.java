/*
 * Plain state holder for one clock-in reminder, with no logic. New instances start with both flags
 * false and both times 0 until they are set.
 */
package com.lenovo.thinkplus.bean;

public class DakaReminderBean {
    private boolean start;//是否开始倒计时
    private boolean secondDaka;//是否是第二次打卡
    private long reminderDueBy;//提醒时间
    private long dakatime;//取消叫醒传下来的时间

    public long getDakatime() {
        return dakatime;
    }

    public void setDakatime(long dakatime) {
        this.dakatime = dakatime;
    }

    public long getReminderDueBy() {
        return reminderDueBy;
    }

    public void setReminderDueBy(long reminderDueBy) {
        this.reminderDueBy = reminderDueBy;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isSecondDaka() {
        return secondDaka;
    }

    public void setSecondDaka(boolean secondDaka) {
        this.secondDaka = secondDaka;
    }

}

/*
 * Describes one time slot: a Calendar for the slot, flags for whether it is occupied, selected and
 * showing its button, the booking data held for it, and a time range string. toString renders the
 * slot as one line of text.
 */
package com.lenovo.thinkplus.bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeStatusBean {

    private Calendar calendar;
    private boolean isOccupied; //是否是已经预定的
    private boolean isSelected; //是否是选中状态
    /**
     * Unlike the other flags this one starts true, so a new slot shows its button until
     * setShowBtn(false) is called.
     */
    private boolean isShowBtn=true; //按钮的显示状态，默认显示
    private RoomMeetBean hasConferenceData; //保存的预定数据
    private String timeInterval; //记录的时间范围
    private boolean shouldShowText;

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public boolean isShouldShowText() {
        return shouldShowText;
    }

    public void setShouldShowText(boolean shouldShowText) {
        this.shouldShowText = shouldShowText;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public boolean isOccupied() {
        return isOccupied;
    }

    public void setOccupied(boolean occupied) {
        isOccupied = occupied;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowBtn() {
        return isShowBtn;
    }

    public void setShowBtn(boolean showBtn) {
        isShowBtn = showBtn;
    }

    public void setHasConferenceData(RoomMeetBean hasConferenceData) {
        this.hasConferenceData = hasConferenceData;
    }

    public RoomMeetBean getHasConferenceData() {
        return hasConferenceData;
    }

    @Override
    public String toString() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; SSSSSS pads milliseconds to six digits, so 12:30:05.123 prints as
        // 12:30:05.000123.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TimeStatusBean{");
        if (calendar!=null) {
            // Only the instant is kept, so the text uses the formatter's default time zone,
            // whatever zone the Calendar was set in.
            Date startDate =new Date(calendar.getTimeInMillis());
            stringBuilder.append("calendar=").append(f.format(startDate));
        }
        // With a null calendar the calendar part is skipped and the output begins
        // "TimeStatusBean{, isOccupied=", and timeInterval is never printed in either case.
        stringBuilder.append(", isOccupied=").append(isOccupied)
                .append(", isSelected=").append(isSelected)
                .append(", isShowBtn=").append(isShowBtn)
                .append(", hasConferenceData=").append(hasConferenceData)
                .append(", shouldShowText=").append(shouldShowText)
                .append('}');
        return stringBuilder.toString();
    }
}

/*
 * Picks a date, and optionally an hour and minute, through the platform's date and time dialogs,
 * then reports it as a Date. A Builder collects the settings, build() wraps them, and show() opens
 * the date dialog. The date dialog's callback either opens the time dialog or reports straight
 * away. One Calendar, created in show(), is shared by both callbacks, so any field that is not
 * picked keeps the starting date's value. The listener receives that Date together with a null
 * View.
 */
package com.lenovo.SmartOffice.utils.time;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：用系统的日期、时间选择弹窗，先选日期，type 含时分时再选时间
 */
public class TimePickerView {
    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        // The starting value is the builder's date, or now if none is set. It is clamped into the
        // range: a date before startDate becomes startDate, and one after endDate becomes endDate.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(mBuilder.date == null ? new Date() : mBuilder.date.getTime());
        if (mBuilder.startDate != null && calendar.before(mBuilder.startDate)) {
            calendar.setTime(mBuilder.startDate.getTime());
        }
        if (mBuilder.endDate != null && calendar.after(mBuilder.endDate)) {
            calendar.setTime(mBuilder.endDate.getTime());
        }
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.context, (view, year, month, dayOfMonth) -> {
            // set(year, month, day) leaves hour, minute and second untouched, so a date-only pick
            // keeps the starting time of day.
            calendar.set(year, month, dayOfMonth);
            // Indexes 3 and 4 are the hour and minute flags, and either one brings up the time
            // dialog. Index 5 is read in select, so type must hold at least six entries.
            if (mBuilder.type[3] || mBuilder.type[4]) {
                new TimePickerDialog(mBuilder.context, (timeView, hourOfDay, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    // With the minute flag off, a pick of 14:37 is stored as 14:00.
                    calendar.set(Calendar.MINUTE, mBuilder.type[4] ? minute : 0);
                    select(calendar);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            } else {
                select(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.title != null) {
            dialog.setTitle(mBuilder.title);
        }
        if (mBuilder.startDate != null) {
            // These limits restrict which days the date dialog offers.
            dialog.getDatePicker().setMinDate(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null) {
            dialog.getDatePicker().setMaxDate(mBuilder.endDate.getTimeInMillis());
        }
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        dialog.show();
    }

    private void select(Calendar calendar) {
        // Without the seconds flag, seconds and milliseconds are zeroed, so 14:05:42.310 is
        // reported as 14:05:00.000. With the flag, they keep the starting value's seconds.
        if (!mBuilder.type[5]) {
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        if (mBuilder.listener != null) {
            mBuilder.listener.onTimeSelect(calendar.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title;
        /** 年 月 日 时 分 秒 是否显示 */
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * The array itself is kept, and indexes 3 to 5 are read only when show() and select run.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * 系统选择器自带单位，标签不另外显示
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            // Stores nothing and returns this builder, so the call can stay in a chain.
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * 以下样式由系统选择器决定
         */
        public Builder setDividerColor(int dividerColor) {
            // Returns this builder without storing the color.
            return this;
        }

        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /**
         * Either bound may be null to leave that side open. Both bounds also clamp the starting
         * date in show().
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Decides whether a touch outside the date dialog dismisses it; the default is true. A
         * dismissed dialog never reaches the listener.
         */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

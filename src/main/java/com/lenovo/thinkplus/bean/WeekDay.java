/*
 * Stores week and day strings and a long time, each written through its own setter.
 */
package com.lenovo.thinkplus.bean;

public class WeekDay {

    private String week;
    private String day;
    private long time;

    public void setWeek(String week) {
        this.week = week;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Holds a set of gift-related values: three Strings (today, monday and left) and four ints (lv,
 * point, prizecount and wall), each with a plain getter and setter.
 */
package com.lenovo.thinkplus.bean;

public class MyGiftBean {

    private String today;
    private String monday;
    private String left;
    /**
     * The int fields start at 0, so a value that was never set reads the same as a real 0. The
     * String fields start as null.
     */
    private int lv;
    private int point;
    private int prizecount;
    private int wall;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPrizecount() {
        return prizecount;
    }

    public void setPrizecount(int prizecount) {
        this.prizecount = prizecount;
    }

    public int getWall() {
        return wall;
    }

    public void setWall(int wall) {
        this.wall = wall;
    }
}

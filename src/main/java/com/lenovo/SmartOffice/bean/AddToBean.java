/*
 * Pairs an id with an int count in a mutable holder; both come from the constructor, and nothing
 * limits the count's range, so zero or negative values are stored as given.
 */
package com.lenovo.SmartOffice.bean;

/**
 * @desc 加入购物车的结果 还没请求网络 实体类
 */
public class AddToBean {

    private String bidManId;//职场专家id
    private int manCount;//职场专家选择数量

    public AddToBean(String bidManId, int manCount) {
        this.bidManId = bidManId;
        this.manCount = manCount;
    }

    public String getBidManId() {
        return bidManId;
    }

    public void setBidManId(String bidManId) {
        this.bidManId = bidManId;
    }

    public int getManCount() {
        return manCount;
    }

    public void setManCount(int manCount) {
        this.manCount = manCount;
    }
}

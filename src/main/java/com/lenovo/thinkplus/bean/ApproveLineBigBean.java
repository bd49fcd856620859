/*
 * Holds two lists of ApproveLineBean, superior and subordinate. They are set together through the
 * two-argument constructor or one at a time through the setters.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

@SuppressWarnings("all")
public class ApproveLineBigBean {
    private List<ApproveLineBean> superior;
    private List<ApproveLineBean> subordinate;

    public ApproveLineBigBean() {
    }

    /**
     * Stores both list references as passed, with no copy and no null check, so either can stay
     * null.
     */
    public ApproveLineBigBean(List<ApproveLineBean> superior, List<ApproveLineBean> subordinate) {
        this.superior = superior;
        this.subordinate = subordinate;
    }

    public List<ApproveLineBean> getSuperior() {
        return superior;
    }

    public void setSuperior(List<ApproveLineBean> superior) {
        this.superior = superior;
    }

    public List<ApproveLineBean> getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(List<ApproveLineBean> subordinate) {
        this.subordinate = subordinate;
    }
}

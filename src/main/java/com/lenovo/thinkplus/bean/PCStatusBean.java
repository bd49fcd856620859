/*
 * Wraps a single boolean status flag that is set at construction and can be changed through its
 * setter.
 */
package com.lenovo.thinkplus.bean;

public class PCStatusBean {
    /**
     * The false initializer never survives, because the only constructor assigns pc_status.
     */
    private boolean pc_status=false;

    public PCStatusBean(boolean pc_status){
        this.pc_status = pc_status;
    }
    public boolean isPc_status() {
        return pc_status;
    }

    public void setPc_status(boolean pc_status) {
        this.pc_status = pc_status;
    }
}

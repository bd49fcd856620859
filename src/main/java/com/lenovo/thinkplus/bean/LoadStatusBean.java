/*
 * LitePal row mapping an itCode to a loadStatus string. Because itCode is a unique column, a
 * second row with the same itCode cannot be inserted, so each itCode has at most one stored
 * status.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class LoadStatusBean extends DataSupport {

    @Column(unique = true)
    private String itCode;
    private String loadStatus;

    public LoadStatusBean(String itCode, String loadStatus) {
        this.itCode = itCode;
        this.loadStatus = loadStatus;
    }

    public String getItCode() {
        return itCode;
    }

    public String getLoadStatus() {
        return loadStatus;
    }

    public void setItCode(String itCode) {
        this.itCode = itCode;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }
}

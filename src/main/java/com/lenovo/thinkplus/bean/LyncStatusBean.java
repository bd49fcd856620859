/*
 * Stores a status string and a lync_type string for each itcode as a LitePal row. itcode is the
 * unique column, so the table can hold at most one row per itcode.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class LyncStatusBean extends DataSupport {


    @Column(unique = true)
    private String itcode;
    private String status;
    private String lync_type;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setItcode(String itcode) {
        this.itcode = itcode;
    }

    public void setLync_type(String lync_type) {
        this.lync_type = lync_type;
    }

    public String getItcode() {
        return itcode;
    }

    public String getLync_type() {
        return lync_type;
    }
}

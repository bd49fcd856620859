/*
 * Wraps a MyBookingBean as a section entity for a BaseRecyclerViewAdapterHelper sectioned list.
 * The header constructor also records a millisecond value, while the item constructor leaves
 * millisecond at 0.
 */
package com.lenovo.thinkplus.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySectionBean extends SectionEntity<MyBookingBean> {

    private long millisecond;

    public MySectionBean(boolean isHeader, String header, long millisecond) {
        super(isHeader, header);
        this.millisecond = millisecond;
    }

    public MySectionBean(MyBookingBean bookingBean) {
        super(bookingBean);
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

}

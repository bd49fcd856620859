/*
 * View contract that takes two adapters, one for scheduled and one for ended lists, plus a tab
 * position, a refresh indicator and a jump that carries a schedule id.
 */
package com.lenovo.thinkplus.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IMyBookingView extends IBaseView {
    void setTabStatus(int position);
    void setScheduledAdapter(BaseQuickAdapter adapter);
    void setHasEndedAdapter(BaseQuickAdapter adapter);
    void setRefreshing(boolean boo);
    void jumpScheduleDetailsActivity(String scheduleId);
}

/*
 * Contract for the details of a combined forward. It supplies the MessageContent and sent time it
 * was opened with, and receives an adapter and a title.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.MessageContent;

/**
 * 功能:合并转发明细详情
 */

public interface ICombDetailsView extends IBaseView {
    void setAdapter(BaseQuickAdapter combineDetailsAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void setTopBarTitle(String name);

    MessageContent getIntentMsg();

    long getIntentSentTime();
}

/*
 * View contract for a conversation list that takes an adapter and a header View, toggles chat,
 * history, PC and do-not-disturb indicators, and asks for unread counts.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IMessageView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    void findHeadView(View view);

    void setChatView();
    void getUnReadCount();
    void setLoadHistoryView();
    void setNotdisturbStatus(boolean isNotDisturb);
    void setChatViewVisible(boolean boo);
    void setllPcVisible(boolean boo);
    boolean getLoadHistoryVisible();
    /**
     * Returns void and takes the adapter, so any result goes to the adapter or the view rather
     * than to the caller.
     */
    void getUnredPositonList(BaseQuickAdapter adapter);
}

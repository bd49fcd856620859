/*
 * Contract for picking a group member in a room; the result goes back as a single string.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IChooseGroupMemberView extends IBaseView {
    void setAdapter(BaseQuickAdapter selectMemberAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void finishResultActivity(String tar);

    String getRoomId();
}

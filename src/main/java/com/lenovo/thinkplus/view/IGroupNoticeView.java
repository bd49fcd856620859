/*
 * View contract that takes a list adapter and supplies the room id, the room name and an admin
 * flag.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IGroupNoticeView extends IBaseView {

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    boolean isAdmin();
    String getRoomName();
}

/*
 * View contract that takes a list adapter, supplies the room id, toggles the confirm action and
 * closes with a result.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IGroupManagerTransferView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    void finishResultActivity();
    void setSureEnabled(boolean enable);
}

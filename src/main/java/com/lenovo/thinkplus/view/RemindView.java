/*
 * Declares a reminder-choice view. It lists options through an adapter, supplies a name and a
 * time, and finishes either plainly or by returning a time and a name.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface RemindView extends IBaseView {

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager);

    String getName();

    int getTime();

    void finishActivity();

    void finishResultActivity(int remindTime,String name);
}

/*
 * View contract for a group list with a search field: it reads and clears the search text, shows a
 * prompt, and reports flags such as getTranspond and isSingle.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IMyGroupView extends IBaseView {
    void clearEtContent();
    String getEtSearchContent();
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    void setPromptVisible(boolean boo);
    boolean isfromSyseam();
    String getCreateGroup();
    boolean getTranspond();
    boolean isSingle();
    void finishActivity();
}

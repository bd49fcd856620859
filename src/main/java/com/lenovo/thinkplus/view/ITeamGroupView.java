/*
 * Declares a team-group list view with a search box. It supplies and clears the search text, shows
 * results through an adapter, toggles a prompt and binds a header View through findHead.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ITeamGroupView extends IBaseView {

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    void finishActivity();

    String getEtSearchContent();

    void setPromptVisible(boolean isResult);

    void findHead(View view);

    String getCreateGroup();

    void clearEtContent();
}

/*
 * View contract that pairs setters, which push flags, text and a list adapter into the screen,
 * with four String getters that read entered values back out.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ICreateTeamView extends IBaseView {
    void setNoChangEdit(boolean boo);
    void finishActivity();
    void setRvVisibity(boolean boo);
    void setPeopleNum(String manynNm);
    void setTvName(String companyName);
    String getScaleText();
    String getEtContent();
    String getAreaText();
    String getIndustry();
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    void setDeleteVisib(boolean boo);
}

/*
 * View contract with a top adapter and a main adapter: it supplies the incoming user and group
 * lists, a type and a number, updates the selection texts, and returns results as two
 * LoginUserInfoBean lists with an int.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IOrganizationView extends IBaseView {

    void setImageUpvisib(boolean b);
    void setTopAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    /**
     * Passes a data list on to the search screen together with the same kinds of values that
     * getType and getNUmber supply.
     */
    void  jumpChooseSearchActivity(List<LoginUserInfoBean> datas,String type,int number);

    void finishResultActivity(List<LoginUserInfoBean> stackList,List<LoginUserInfoBean> data, int i);
    int getNUmber();
    String getType();
    List<LoginUserInfoBean> getUser();
    List<LoginUserInfoBean> getgroupbean();
    void finishActivity();
    void setSelectTv(String s);
    void setDetermineTv(String s);

}

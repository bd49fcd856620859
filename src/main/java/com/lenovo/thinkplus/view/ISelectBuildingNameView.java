/*
 * Declares a building-name picker. It exposes its BudilingNameBean list, takes a BaseQuickAdapter,
 * and passes back an id together with a list through setresult.
 */
package com.lenovo.thinkplus.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.BudilingNameBean;

import java.util.List;

public interface ISelectBuildingNameView  extends IBaseView {

    List<BudilingNameBean> getBudingList();

    void setAdapter(BaseQuickAdapter adapter);

    void setresult(String departId, List<BudilingNameBean> didNamge);
}

/*
 * Contract for the country list: it supplies a type and search text, receives an adapter and
 * returns the chosen CountrySortBean.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.CountrySortBean;

public interface ICountryView extends IBaseView {
    void setAdapter(BaseQuickAdapter CountryListAdapter, RecyclerView.LayoutManager linearLayoutManager);
    String getType();
    String getEtContent();
    void finshResultActivity(CountrySortBean bean);

}

/*
 * Contract for the company organization screen. It supplies the current department id and name and
 * receives two adapters with no layout manager, one for the list and one for the top bar. It
 * reports navigation to a child department or back to a top level.
 */
package com.lenovo.thinkplus.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ICompanyOrganizationView extends IBaseView {
    void jumpItemchildL(String s, String departName);

    void jumpTopFragment(int i, String tv);

    String getDepartId();

    String getDepartName();

    void setListAdapter(BaseQuickAdapter companyOrganizationAdapter);

    void setTopListAdapter(BaseQuickAdapter companyOrganizationTopAdapter);

    void setPartScrolllvie(int size);
}

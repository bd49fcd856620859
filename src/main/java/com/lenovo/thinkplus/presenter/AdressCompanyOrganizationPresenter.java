package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.INewApplyView;

//组织架构
public class AdressCompanyOrganizationPresenter extends BasePresenterImpl<INewApplyView> {

    /**
     * Passes the context to the base presenter, and `init` does nothing, so this presenter adds no
     * behavior to `INewApplyView`.
     */
    public AdressCompanyOrganizationPresenter(Context mContext) {
        super(mContext);
    }

    public void init(){
    }
}

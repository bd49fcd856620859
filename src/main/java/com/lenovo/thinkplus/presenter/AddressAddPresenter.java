/*
 * Tells the address-add view whether the user has a company. A company counts only when a stored
 * enterprise exists and the stored enterprise number is non-empty.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.view.IAddressAddView;

public class AddressAddPresenter extends BasePresenterImpl<IAddressAddView> {
    public AddressAddPresenter(Context mContext) {
        super(mContext);
    }


    public void init() {


        if(Constants.getEnterprise(getContext())!=null&&!TextUtils.isEmpty(Constants.getEnterpriseNumber(getContext()))){
            getView().setIsHasCompany(true);
        }else{
            getView().setIsHasCompany(false);
        }
    }

}

/*
 * Declares colleague lookups: loading enterprise data, searching by name or phone, and finding a
 * user by phone.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ISearchColleagueModel {
    //取得企业数据
    void getEntiriseData(OnResponseListener callBack);

    //通过检索条件search
    void seachByNameOrPhone(String key, OnResponseListener callBack);

    //查找手机号的数据
    void searchUserByPhone(String userAccount, OnResponseListener callback);
}

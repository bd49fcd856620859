/*
 * Declares a team group search by group code and an int searchFlg.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ISearchTeamGroupModel {
    void searchTeamGroup(String appId, String strGroupCode, int searchFlg, OnResponseListener callback);
}

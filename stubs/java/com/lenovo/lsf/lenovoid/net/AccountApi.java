// Stand-in for the lenovoid sign-in SDK's account server calls: answered from the locally signed-in account only.
package com.lenovo.lsf.lenovoid.net;

import android.content.Context;

import com.lenovo.lsf.lenovoid.UserExtraInfo;
import com.lenovo.lsf.lenovoid.data.DataStore;
import com.lenovo.lsf.lenovoid.userauth.StInfoProvider;

public class AccountApi {

    /**
     * Account details for a valid TGT; "USS-0120" when the TGT is not the one issued to the
     * signed-in account.
     */
    public static UserInfo getUserInfo(Context context, String account, String tgt) {
        UserInfo info = new UserInfo();
        String current = DataStore.getCurrentAccount(context);
        if (current == null || !current.equals(account) || tgt == null
                || !tgt.equals(DataStore.getData(context, "TgtData", account))) {
            info.setErrorCode("USS-0120");
            return info;
        }
        info.setUserName(account);
        return info;
    }

    /**
     * "-1" (no safe question set) for a valid ST; null when the ST is not valid.
     */
    public static String checkSafeQuestion(Context context, String realm, String st) {
        return StInfoProvider.isValid(context, st) ? "-1" : null;
    }

    /**
     * No notices for a valid ST; null when the ST is not valid.
     */
    public static UserExtraInfo getUserExtraInfo(Context context, String realm, String st) {
        return StInfoProvider.isValid(context, st) ? new UserExtraInfo() : null;
    }

    /**
     * The H5 account page lives on the sign-in service, which is not here: no URL.
     */
    public static String requestH5Url(Context context, String st) {
        return null;
    }
}

// Stand-in for the lenovoid sign-in SDK: hands out the ST token of the signed-in account (none when signed out).
package com.lenovo.lsf.lenovoid.userauth;

import android.content.Context;

import com.lenovo.lsf.lenovoid.STInfo;
import com.lenovo.lsf.lenovoid.data.DataStore;

public class StInfoProvider {

    public static STInfo getStInfo(Context context, String realm, boolean refresh) {
        String account = DataStore.getCurrentAccount(context);
        if (account == null) {
            return new STInfo(null);
        }
        return new STInfo(DataStore.getData(context, "StData", account));
    }

    /**
     * True when st is the token issued to the signed-in account.
     */
    public static boolean isValid(Context context, String st) {
        String account = DataStore.getCurrentAccount(context);
        return account != null && st != null && st.equals(DataStore.getData(context, "StData", account));
    }
}

// Stand-in for the lenovoid sign-in SDK: signs an account out and drops its tokens.
package com.lenovo.lsf.lenovoid.userauth;

import android.content.Context;

import com.lenovo.lsf.lenovoid.data.DataStore;

public class LogoutHelper {

    public static boolean logout(Context context, String account, boolean notify) {
        String current = DataStore.getCurrentAccount(context);
        if (current == null || (account != null && !account.equals(current))) {
            return false;
        }
        DataStore.removeAccount(context, current);
        DataStore.setCurrentAccount(context, null);
        return true;
    }
}

// Stand-in for the lenovoid sign-in SDK's entry points: no sign-in service here; only an account a caller signs in through signIn is signed in.
package com.lenovo.lsf.lenovoid;

import android.content.Context;
import android.content.Intent;

import com.lenovo.lsf.lenovoid.data.DataStore;
import com.lenovo.lsf.lenovoid.userauth.LogoutHelper;
import com.lenovo.lsf.lenovoid.userauth.StInfoProvider;
import com.lenovo.lsf.lenovoid.utility.LenovoSetBean;

import java.util.UUID;

public class LenovoIDApi {

    public enum LoginStatus {
        ONLINE, OFFLINE
    }

    private static LenovoSetBean customBean = new LenovoSetBean();

    /**
     * Signs the given account in and issues its tokens. Returns the ST token.
     */
    public static String signIn(Context context, String userName, String userId) {
        String current = DataStore.getCurrentAccount(context);
        if (current != null) {
            LogoutHelper.logout(context, current, false);
        }
        String st = UUID.randomUUID().toString();
        DataStore.setData(context, "UserId", userName, userId);
        DataStore.setData(context, "StData", userName, st);
        DataStore.setData(context, "TgtData", userName, UUID.randomUUID().toString());
        DataStore.setCurrentAccount(context, userName);
        return st;
    }

    public static void init(Context context, String rid, OnInitFinishListener listener) {
        if (listener != null) {
            listener.onInitFinish();
        }
    }

    public static LenovoSetBean getCustomBean(Context context, String rid) {
        return customBean;
    }

    public static LoginStatus getStatus(Context context) {
        return DataStore.getCurrentAccount(context) == null ? LoginStatus.OFFLINE : LoginStatus.ONLINE;
    }

    /**
     * ST token of the signed-in account, or null.
     */
    public static String getStData(Context context, String rid) {
        return StInfoProvider.getStInfo(context, rid, false).getSt();
    }

    /**
     * Hands the listener the ST of the signed-in account; with nobody signed in the STInfo has no
     * token (there is no sign-in page to show).
     */
    public static void getStDataInfoEx(Context context, String rid, OnSTInfoListener listener, OnThirdLoginListener thirdLoginListener) {
        listener.onFinished(StInfoProvider.getStInfo(context, rid, false));
    }

    /**
     * User id of the signed-in account. A given ST must be the signed-in account's; an empty one
     * asks for the signed-in account.
     */
    public static AccountInfo getUserId(Context context, String st, String rid) {
        String account = DataStore.getCurrentAccount(context);
        if (account == null) {
            return new AccountInfo(null, "未登录");
        }
        if (st != null && st.length() > 0 && !StInfoProvider.isValid(context, st)) {
            return new AccountInfo(null, "ST无效");
        }
        return new AccountInfo(DataStore.getData(context, "UserId", account), null);
    }

    public static String getUserName(Context context) {
        return DataStore.getCurrentAccount(context);
    }

    /**
     * Profile of the signed-in account. The stand-in keeps no name or avatar beyond the account,
     * so both are empty.
     */
    public static void getUkiInfo(Context context, OnUkiInfoListener listener, String rid) {
        listener.onResult(new UkiInfo(null, null));
    }

    public static void getUkiFullname(Context context, OnUkiInfoListener listener, String rid) {
        listener.onResult(new UkiInfo(null, null));
    }

    /**
     * Opens the account page (the shipped lenovoid.ui screen) for the signed-in account; nothing
     * happens while nobody is signed in.
     */
    public static void showAccountPage(Context context, String rid, OnThirdLoginListener listener) {
        if (DataStore.getCurrentAccount(context) == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.lenovo.lsf.lenovoid.ui.AccountInfoActivity");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean setLogout(Context context) {
        return LogoutHelper.logout(context, DataStore.getCurrentAccount(context), true);
    }
}

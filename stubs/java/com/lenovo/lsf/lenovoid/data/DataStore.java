// Stand-in for the lenovoid sign-in SDK: per-account values (user id, tokens) kept in the app's preferences.
package com.lenovo.lsf.lenovoid.data;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStore {
    private static final String PREFS = "lenovoid_data";
    private static final DataStore INSTANCE = new DataStore();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getData(Context context, String key, String account) {
        return prefs(context).getString(account + "/" + key, null);
    }

    public static void setData(Context context, String key, String account, String value) {
        prefs(context).edit().putString(account + "/" + key, value).apply();
    }

    public static void removeAccount(Context context, String account) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        for (String name : prefs.getAll().keySet()) {
            if (name.startsWith(account + "/")) {
                editor.remove(name);
            }
        }
        editor.apply();
    }

    public static String getCurrentAccount(Context context) {
        return prefs(context).getString("current_account", null);
    }

    public static void setCurrentAccount(Context context, String account) {
        if (account == null) {
            prefs(context).edit().remove("current_account").apply();
        } else {
            prefs(context).edit().putString("current_account", account).apply();
        }
    }
}

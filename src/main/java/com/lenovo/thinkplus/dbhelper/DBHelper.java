/*
 * Base class that holds the Context each singleton helper passes to its constructor.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

public abstract class DBHelper {

    private Context mContext;

    protected DBHelper(Context context) {
        this.mContext = context;
    }

}

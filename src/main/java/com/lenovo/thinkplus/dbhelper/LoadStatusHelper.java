/*
 * Keeps one load status per itCode in LitePal. Writes are asynchronous upserts and reads are
 * synchronous, with "0" reported for any code that has no row.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.LoadStatusBean;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class LoadStatusHelper extends DBHelper {

    private static LoadStatusHelper instance;

    private LoadStatusHelper(Context context) {
        super(context);
    }

    public static LoadStatusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LoadStatusHelper(context);
        }
        return instance;
    }

    /**
     * Upserts on itCode. The async result is discarded, so callers cannot tell when or whether the
     * row is stored.
     */
    public void save(LoadStatusBean item) {
        item.saveOrUpdateAsync("itCode = ?", item.getItCode())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {

                    }
                });
    }

    public LoadStatusBean find(String itCode) {
        return DataSupport.where("itCode = ?", itCode).findFirst(LoadStatusBean.class);
    }

    /**
     * Returns the stored status string, or "0" when no row exists for the code.
     */
    public String findStatus(String itCode) {
        LoadStatusBean loadStatusBean = find(itCode);
        if (loadStatusBean != null) {
            return loadStatusBean.getLoadStatus();
        } else {
            return "0";
        }
    }
}

/*
 * Caches status records per itcode in LitePal. Each save is an async upsert keyed on itcode that
 * reports its outcome to the given listener. Lookups return the first matching row or null.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.LyncStatusBean;
import com.lenovo.thinkplus.interfaces.ISaveListener;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class LyncStatusHelper extends DBHelper {

    private static LyncStatusHelper instance;

    private LyncStatusHelper(Context context) {
        super(context);
    }

    public static LyncStatusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LyncStatusHelper(context);
        }
        return instance;
    }

    /**
     * The same listener is passed to every item, so it is called once per item as each save
     * completes. An empty list never calls it.
     */
    public void save(List<LyncStatusBean> list, ISaveListener iSaveListener) {
        for (LyncStatusBean lyncStatusBean : list) {
            save(lyncStatusBean, iSaveListener);
        }
    }

    /**
     * The listener is invoked without a null check, so callers must supply one.
     */
    public void save(LyncStatusBean lyncStatusBean, final ISaveListener iSaveListener) {
        lyncStatusBean.saveOrUpdateAsync("itcode = ?", lyncStatusBean.getItcode())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        iSaveListener.onSave(success);
                    }
                });
    }

    /**
     * Runs synchronously on the caller's thread and returns null when no row matches.
     */
    public LyncStatusBean find(String itcode) {
        return DataSupport.where("itcode = ?", itcode).findFirst(LyncStatusBean.class);
    }
}

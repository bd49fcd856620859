/*
 * Caches address-list entries in a LitePal table through a lazily created singleton. Saving a list
 * clears the table synchronously, then upserts each entry asynchronously keyed by userId, so a
 * read right after a save may still see an empty or partial table. Lookups run synchronously on
 * the calling thread.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.AddressListBean;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class AddressListHelper extends DBHelper {

    private static AddressListHelper instance;

    private AddressListHelper(Context context) {
        super(context);
    }

    /**
     * The first call creates the instance; later calls return that same instance whatever context
     * they pass.
     */
    public static AddressListHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AddressListHelper(context);
        }
        return instance;
    }

    public void save(List<AddressListBean> items) {
        DataSupport.deleteAll(AddressListBean.class);
        for (AddressListBean item : items) {
            save(item);
        }
    }

    public void save(AddressListBean item) {
        item.saveOrUpdateAsync("userId = ?", item.getUserId())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {

                    }
                });
    }

    public List<AddressListBean> findAll() {
        return DataSupport.findAll(AddressListBean.class);
    }

    /**
     * Matches the itcode argument against the userId column and returns the first matching row, or
     * null when no row matches.
     */
    public AddressListBean findByItcode(String itcode) {
        return DataSupport.where("userId = ?", itcode).findFirst(AddressListBean.class);
    }

}

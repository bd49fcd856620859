/*
 * Caches the user's groups in LitePal. Saving a list replaces the table: all rows are deleted
 * synchronously, then each group is upserted asynchronously keyed on groupId, with the outcome
 * only logged. A findAll called right after a save may therefore miss rows that are still being
 * written.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.MyGroupBean;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class MyGroupHelper extends DBHelper {

    private static MyGroupHelper instance;

    private MyGroupHelper(Context context) {
        super(context);
    }

    public static MyGroupHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MyGroupHelper(context);
        }
        return instance;
    }

    public void save(final MyGroupBean item) {
        item.saveOrUpdateAsync("groupId = ?", item.getGroupId())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {

                        LogUtils.e("------>MyGroupHelper--->save", "----" + success +
                                "------" + JsonUtils
                                .toJson(item).toString());

                    }
                });
    }

    /**
     * Because of the wipe, the table ends up mirroring the given list. Groups not in the list
     * disappear, and an empty list leaves the table empty.
     */
    public void save(final List<MyGroupBean> items) {
        DataSupport.deleteAll(MyGroupBean.class);
        for (MyGroupBean myGroupBean : items) {
            save(myGroupBean);
        }
    }

    public List<MyGroupBean> findAll() {
        return DataSupport.findAll(MyGroupBean.class);
    }
}

/*
 * Keeps LoginUserInfoBean rows in the LitePal database. A list save replaces the whole table,
 * while a single save upserts by lenovoId. Reads return every row or only those whose name or
 * telephone matches a LIKE pattern. The private constructor leaves getInstance as the only way to
 * get the shared instance.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.ISaveListener;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class SeacherCollegeHelper extends DBHelper {

    private static SeacherCollegeHelper instance;

    private SeacherCollegeHelper(Context context) {
        super(context);
    }

    public static SeacherCollegeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SeacherCollegeHelper(context);
        }
        return instance;
    }

    /**
     * Deletes every stored row, then saves the items only once the delete callback fires, whatever
     * its row count, so the table ends up holding just this list; the listener may be null.
     */
    public void save(final List<LoginUserInfoBean> items, final ISaveListener listener) {
        DataSupport.deleteAllAsync(LoginUserInfoBean.class).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                DataSupport.saveAllAsync(items).listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (listener != null) {
                            listener.onSave(success);
                        }
                    }
                });
            }
        });
    }

    /**
     * Upserts by lenovoId, updating a matching row or inserting a new one; the save result is
     * discarded.
     */
    public void save(LoginUserInfoBean item) {
        item.saveOrUpdateAsync("lenovoId = ?", item.getLenovoId()).listen(new SaveCallback() {

            @Override
            public void onFinish(boolean success) {

            }
        });
    }


    public List<LoginUserInfoBean> findAll() {
        List<LoginUserInfoBean> loginUserInfoBeans = DataSupport.findAll(LoginUserInfoBean.class);
        return loginUserInfoBeans;
    }

    /**
     * The key is used directly as a LIKE pattern. Without % wildcards from the caller, only an
     * exact name or phone matches.
     */
    public List<LoginUserInfoBean> findUserByNameOrPhone(String key) {
        return DataSupport.where("name like ? or telephone like ?", key, key).find(LoginUserInfoBean.class);
    }
}

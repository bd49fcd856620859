/*
 * Caches enterprise users in a LitePal table using synchronous saves on the calling thread. Saving
 * a list replaces the whole table. The department lookup matches a substring of each user's stored
 * department id list.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.EnterpriseUserBean;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class EnterPriseHelper extends DBHelper {

    private static EnterPriseHelper instance;

    private EnterPriseHelper(Context context) {
        super(context);
    }

    public static EnterPriseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EnterPriseHelper(context);
        }
        return instance;
    }

    /**
     * Clears the table, then saves each user synchronously in list order. The listener parameter
     * is not called.
     */
    public void save(List<EnterpriseUserBean> list, final ISaveListener iSaveListener) {
        delete();
        LogUtils.e("----企业人333-----");
        for (int i = 0; i < list.size(); i++) {
            list.get(i).save();
        }
    }

    public void delete() {
        if (findAll().size() != 0) {
            DataSupport.deleteAll(EnterpriseUserBean.class);
        }
    }

    public List<EnterpriseUserBean> findAll() {
        return DataSupport.findAll(EnterpriseUserBean.class);
    }

    public void save(EnterpriseUserBean enterpriseUserBean) {
        enterpriseUserBean.save();
    }

    /**
     * The id is wrapped in % for a LIKE match, so any row whose departIdList contains the id as a
     * substring is returned. For example, "12" also matches a row listing "123".
     */
    public List<EnterpriseUserBean> findUsersByDepartId(String departId) {
        return DataSupport.where("departIdList like ?", "%" + departId + "%").find(EnterpriseUserBean.class);
    }
}

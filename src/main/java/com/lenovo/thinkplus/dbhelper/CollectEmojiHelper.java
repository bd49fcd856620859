/*
 * Stores collected emoji records in a LitePal table and reads them back newest first by
 * updateTime. Saves run asynchronously and report to an ISaveListener. deleteAndsave clears the
 * table before a bulk insert, while saveOrUpdate upserts each record keyed by faceId and passes
 * only the final record's result to the listener. Deletion can cover the whole table or only the
 * faceIds in a given list.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class CollectEmojiHelper extends DBHelper {
    private static CollectEmojiHelper instance;

    protected CollectEmojiHelper(Context context) {
        super(context);
    }

    public static CollectEmojiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CollectEmojiHelper(context);
        }
        return instance;
    }


    /**
     * The delete runs synchronously before the async bulk save starts, so once the save finishes
     * the table holds only the new list. A null listener is skipped.
     */
    public void deleteAndsave(List<CollectEmojiBean> list, ISaveListener iSaveListener) {
        delete();
        DataSupport.saveAllAsync(list).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                if (iSaveListener != null) {
                    iSaveListener.onSave(success);
                }
            }
        });
    }

    /**
     * Inserts the whole list as new rows without matching existing ones. A null listener is
     * skipped.
     */
    public void save(List<CollectEmojiBean> list, ISaveListener iSaveListener) {
        DataSupport.saveAllAsync(list).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                if (iSaveListener != null) {
                    iSaveListener.onSave(success);
                }

            }
        });
    }

    /**
     * Example: with three items, indices 0 and 1 pass false and index 2 passes true. An empty list
     * never reaches the listener.
     */
    public void saveOrUpdate(List<CollectEmojiBean> list, final ISaveListener iSaveListener) {
        for (int i = 0; i < list.size(); i++) {
            CollectEmojiBean bean = list.get(i);
            // only the last item reports back to the listener
            saveOrUpdate(bean, iSaveListener, i == list.size() - 1);
        }
    }

    /**
     * Upserts on faceId. When isCallBack is true the listener is called without a null check, so
     * it must be non-null in that case.
     */
    public void saveOrUpdate(CollectEmojiBean collectEmojiBean, final ISaveListener iSaveListener, final boolean isCallBack) {
        collectEmojiBean.saveOrUpdateAsync("faceId = ?", collectEmojiBean.getFaceId())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        if (isCallBack) {
                            iSaveListener.onSave(success);
                        }

                    }
                });
    }

    public List<CollectEmojiBean> findAll() {
        // The result is logged as JSON before it is returned. A null result becomes an empty list,
        // so callers can iterate without checking.
        List<CollectEmojiBean> items = DataSupport.order("updateTime desc").find(CollectEmojiBean.class);
        if (items != null) {
            LogUtils.e("-----items--:" + JsonUtils.toJsonArray(items));
            return items;
        } else {
            return new ArrayList<>();
        }
    }

    public CollectEmojiBean find(String md5Code) {
        return DataSupport.where("md5Code = ?", md5Code).findFirst(CollectEmojiBean.class);
    }

    /**
     * Reads every row only to test whether the table is empty, then deletes all rows.
     */
    public void delete() {
        if (findAll().size() != 0) {
            DataSupport.deleteAll(CollectEmojiBean.class);
        }

    }

    /**
     * Issues one delete per list item, matched on faceId. Ids with no matching row delete nothing.
     */
    public void delete(List<CollectEmojiBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CollectEmojiBean bean = list.get(i);
            DataSupport.deleteAll(CollectEmojiBean.class, "faceId = ?", bean.getFaceId());
        }


    }
}

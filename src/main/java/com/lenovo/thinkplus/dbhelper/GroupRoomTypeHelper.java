/*
 * Caches group room types in LitePal keyed by groupId and fetches missing ones from the server
 * through IMessageModelImpl. Server results are upserted asynchronously, and the first element is
 * handed to the caller's listener. The cache-first lookup therefore returns either the cached bean
 * at once, or null followed later by a listener callback.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.GroupRoomTypeBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.IMessageModelImpl;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class GroupRoomTypeHelper extends DBHelper {

    private static GroupRoomTypeHelper instance;

    private GroupRoomTypeHelper(Context context) {
        super(context);
    }

    public static GroupRoomTypeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GroupRoomTypeHelper(context);
        }
        return instance;
    }

    /**
     * A null or empty list returns at once. Otherwise each item is upserted on its own.
     */
    public void save(List<GroupRoomTypeBean> items) {
        if (items == null || items.size() < 1) {
            return;
        }
        for (GroupRoomTypeBean item : items) {
            save(item);
        }
    }

    /**
     * Converts isDepartGroup to 1 or 0 through setDepartGroup before the upsert keyed on groupId.
     * The async result is only logged.
     */
    public void save(final GroupRoomTypeBean item) {

        item.setDepartGroup(item.isDepartGroup() ? 1 : 0);
        item.saveOrUpdateAsync("groupId = ?", item.getGroupId())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {
                        LogUtils.e(JsonUtils.toJson(item)+"-------这是保存成功了吗？还是失败了？0----"+success);
                    }
                });

    }

    public GroupRoomTypeBean findGroupType(String groupId) {
        return DataSupport.where("groupId = ?", groupId).findFirst(GroupRoomTypeBean.class);
    }

    /**
     * Always asks the server and skips the cache. The save is started before the listener runs,
     * but because saves are async the row may not be stored yet when the listener fires. onSuccess
     * reads element 0, so the response must be non-empty. On failure the listener is not called.
     */
    public void getGroupType(String groupId, final OnResponseListener listener) {
        new IMessageModelImpl(MyApplication.getContext()).getGroupType(groupId,
                new OnResponseListener<List<GroupRoomTypeBean>>() {

                    @Override
                    public void onSuccess(List<GroupRoomTypeBean> roomTypeBeans) {
                        save(roomTypeBeans);
                        listener.onSuccess(roomTypeBeans.get(0));
                    }

                    @Override
                    public void onFailed(String errCode, String errMsg) {

                    }
                });
    }

    /**
     * A cached row is returned directly and the listener is left untouched. Otherwise null is
     * returned and the listener later receives the first fetched bean, so callers must handle both
     * paths.
     */
    public GroupRoomTypeBean findGroupType(String groupId, final OnResponseListener listener) {
        GroupRoomTypeBean groupRoomTypeBean = findGroupType(groupId);
        if (groupRoomTypeBean == null) {
            // not cached yet: fetch from the server, the result arrives through the listener
            new IMessageModelImpl(MyApplication.getContext()).getGroupType(groupId,
                    new OnResponseListener<List<GroupRoomTypeBean>>() {
                        @Override
                        public void onSuccess(List<GroupRoomTypeBean> roomTypeBeans) {
                            save(roomTypeBeans);
                            listener.onSuccess(roomTypeBeans.get(0));
                        }

                        @Override
                        public void onFailed(String errCode, String errMsg) {

                        }
                    });
            return null;
        } else {
            return groupRoomTypeBean;
        }

    }

    public void findGroupTypeAll(String groupId) {

        DataSupport.findAll(GroupRoomTypeBean.class);
    }
}

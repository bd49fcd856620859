/*
 * Caches room records (id, display name, user count) in the LitePal RoomBean table, keyed by
 * roomId. Saves go through saveOrUpdateAsync with a "roomId = ?" condition, so an existing row for
 * that id is updated and otherwise a new row is inserted; the list and contact-list variants feed
 * the single-item save. Reads query the table synchronously on the calling thread. The name and
 * count lookups also start a request through DisplayNameModelImpl or GroupSizeModelImpl when the
 * local value is missing. One shared instance is created lazily by getInstance.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.AddressListBean;
import com.lenovo.thinkplus.bean.ChatUserInfoBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.DisplayNameModelImpl;
import com.lenovo.thinkplus.model.impl.GroupSizeModelImpl;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class RoomHelper extends DBHelper {

    /**
     * Created by the first getInstance call from the context passed then; contexts passed to later
     * calls are ignored.
     */
    private static RoomHelper instance;

    public RoomHelper(Context context) {
        super(context);
    }

    public static RoomHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RoomHelper(context);
        }
        return instance;
    }

    /**
     * Stores a chat user's name as a room name under their lenovoId; when either the id or the
     * name is empty nothing is written and the listener is never called.
     */
    public void saveDisName(ChatUserInfoBean data, ISaveListener iSaveListener) {
        if (!TextUtils.isEmpty(data.getLenovoId()) && !TextUtils.isEmpty(data.getName())) {
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomName(data.getName());
            roomBean.setRoomId(data.getLenovoId());
            save(roomBean, iSaveListener);
        }
    }

    /**
     * Hands each item to the single-item save one at a time; the list must be non-null, and no
     * overall result is reported.
     */
    public void save(List<RoomBean> items) {
        for (RoomBean item : items) {
            save(item);
        }
    }

    /**
     * Converts contact entries into rooms, with userId becoming roomId and name becoming roomName;
     * a null or empty list does nothing.
     */
    public void saveRoom(List<AddressListBean> items) {
        if (null != items && items.size() > 0) {
            List<RoomBean> result = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                RoomBean item = new RoomBean();
                item.setRoomId(items.get(i).getUserId());
                item.setRoomName(items.get(i).getName());
                result.add(item);
            }
            save(result);
        }
    }

    /**
     * Upserts one room by roomId; the completion flag is discarded, so the caller cannot learn
     * whether the write succeeded.
     */
    public void save(RoomBean item) {
        item.saveOrUpdateAsync("roomId = ?", item.getRoomId()).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }


    /**
     * Synchronously writes userCount on every row whose roomId matches; when no row matches,
     * nothing is inserted.
     */
    public void updateRoomCount(String roomId, String userCount) {
        ContentValues values = new ContentValues();
        values.put("userCount", userCount);
        DataSupport.updateAll(RoomBean.class, values, "roomId=?", roomId);
    }

    /**
     * The callback gets true only when at least one row was updated, so a room that has no stored
     * row reports false.
     */
    public void updateRoomCount(String roomId, String userCount, final SaveCallback saveCallback) {
        ContentValues values = new ContentValues();
        values.put("userCount", userCount);
        DataSupport.updateAllAsync(RoomBean.class, values, "roomId=?", roomId).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                saveCallback.onFinish(rowsAffected > 0);
            }
        });
    }

    /**
     * Returns the stored count, or an empty string when no row matches roomId.
     */
    public String getRoomCount(String roomId) {
        String userCountString = "";
        RoomBean roomBean = DataSupport.where("roomId = ?", roomId).findFirst(RoomBean.class);
        if (roomBean != null) {
            userCountString = roomBean.getUserCount();
        }
        return userCountString;
    }

    /**
     * Returns the cached count at once. When it is empty, a GroupSizeModelImpl request is also
     * started; on success the listener receives an empty string, and a failure is not passed on.
     */
    public String getRoomCount(final String roomId, final OnResponseListener onResponseListener) {
        String userCountString = "";
        RoomBean roomBean = DataSupport.where("roomId = ?", roomId).findFirst(RoomBean.class);
        if (roomBean != null) {
            userCountString = roomBean.getUserCount();
        }
        // TextUtils.isEmpty also treats a null count read from a stored row as missing.
        if (TextUtils.isEmpty(userCountString)) {
            new GroupSizeModelImpl(MyApplication.getContext()).getGroupSize(roomId, new OnResponseListener() {

                @Override
                public void onSuccess(Object data) {
                    onResponseListener.onSuccess("");

                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {

                }
            });

        }
        return userCountString;
    }


    /**
     * Upserts by roomId and hands LitePal's success flag to the listener, which must not be null.
     */
    public void save(RoomBean roomBean, final ISaveListener iSaveListener) {
        roomBean.saveOrUpdateAsync("roomId = ?", roomBean.getRoomId()).listen(new SaveCallback() {

            @Override
            public void onFinish(boolean success) {
                iSaveListener.onSave(success);
            }
        });
    }

    /**
     * Builds a room from a raw id and name and upserts it by roomId; the write is skipped when
     * either value is empty, and its result is discarded.
     */
    public void save(String roomId, String roomName) {
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(roomName)) {
            RoomBean roomBean = new RoomBean();
            roomBean.setRoomName(roomName);
            roomBean.setRoomId(roomId);
            roomBean.saveOrUpdateAsync("roomId = ?", roomBean.getRoomId()).listen(new SaveCallback() {

                @Override
                public void onFinish(boolean success) {
                }
            });
        }
    }

    /**
     * Returns the cached name or null. A null result (an empty roomId, no row, or a row with a
     * null name) also starts a DisplayNameModelImpl request whose success or failure goes to the
     * listener if one was given. A stored empty name is returned as is and starts no request.
     * Example: a row for "a" named "Ann" returns "Ann" with no request.
     */
    public String getDisplayName(final String roomId, final OnResponseListener onResponseListener) {
        String roomName = null;
        if (!TextUtils.isEmpty(roomId)) {
            RoomBean roomBean = find(roomId);
            if (roomBean != null) {
                roomName = roomBean.getRoomName();
            }
        }
        if (roomName == null) {
            DisplayNameModelImpl impl = new DisplayNameModelImpl(MyApplication.getContext());
            impl.getSingleChatDisPlayName(roomId, new OnResponseListener<String>() {

                @Override
                public void onSuccess(String result) {
                    if (onResponseListener != null) {
                        onResponseListener.onSuccess(result);
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    if (onResponseListener != null) {
                        onResponseListener.onFailed(errorCode, errorMsg);
                    }
                }
            });
        }
        return roomName;
    }

    /**
     * Returns the first row for roomId, or null when none matches; runs on the calling thread.
     */
    public RoomBean find(String roomId) {
        return DataSupport.where("roomId = ?", roomId).findFirst(RoomBean.class);
    }
}

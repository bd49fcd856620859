/*
 * Builds a list of photo albums from the device's external image store. A MediaStore query runs on
 * an RxJava io thread, its rows are grouped by containing folder into AlbumBean entries, and the
 * albums are sorted newest first. The list is filled in the background and handed to the listener
 * on the main thread when the stream completes, while any error goes to onFailed instead. Nothing
 * is emitted through onNext; completion alone carries the result.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lenovo.thinkplus.bean.AlbumBean;
import com.lenovo.thinkplus.bean.AlbumDetailsBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IAlbumBrowsingModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlbumBrowsingModelImpl extends BaseHttpRequest implements IAlbumBrowsingModel {
    /**
     * getAlbumList reads this projection by position (1 path, 3 id, 4 folder id, 5 folder name, 6
     * modified time), so reordering entries breaks those reads; positions 0 and 2 are requested
     * but not read.
     */
    private final static String[] STORE_IMAGES = {
            MediaStore.Images.Media.DISPLAY_NAME, //显示的名字
            MediaStore.Images.Media.DATA, //路径
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.ImageColumns.BUCKET_ID, //直接包含该图像文件的文件夹Id
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, //直接包含该图像文件的文件夹名
            MediaStore.Images.ImageColumns.DATE_MODIFIED, //修改时间
    };

    public AlbumBrowsingModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getAlbumList(final OnResponseListener onResponseListener) {
        // Filled on the io thread and read in onCompleted on the main thread; completion is
        // delivered only after call has filled and sorted it.
        final List<AlbumBean> mItems = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                Cursor cursor = MediaStore.Images.Media.query(mContext.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        STORE_IMAGES);
                Map<String, AlbumBean> albumMap = new HashMap<>();
                try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    String id = cursor.getString(3);
                    String dirId = cursor.getString(4);
                    String dirName = cursor.getString(5);
                    long date = cursor.getLong(6);

                    AlbumBean value;
                    // Rows from a known folder append a path and raise the count, and each row
                    // overwrites the date, so the album keeps the last row's time, not the
                    // largest: dates 100, 300, 200 leave 200.
                    if (albumMap.containsKey(dirId)) {
                        value = albumMap.get(dirId);
                        value.getItems().add(new AlbumDetailsBean(path));
                        value.setCount(value.getCount() + 1);
                        value.setDate(date);
                    } else {
                        value = new AlbumBean();
                        value.setName(dirName);
                        value.getItems().add(new AlbumDetailsBean(path));
                        value.setCount(1);
                        value.setDate(date);
                        // The first image seen in a folder supplies the album's image id, parsed
                        // from the _ID string.
                        value.setBitmap(Integer.parseInt(id));
                        albumMap.put(dirId, value);
                    }
                }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                mItems.addAll(albumMap.values());
                // Sorts by stored date, descending, because o2 is compared with o1: an album dated
                // 300 comes before one dated 200.
                Collections.sort(mItems, new Comparator<AlbumBean>() {
                    @Override
                    public int compare(AlbumBean o1, AlbumBean o2) {
                        return Long.valueOf(o2.getDate()).compareTo(o1.getDate());
                    }
                });
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        onResponseListener.onSuccess(mItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is passed as the second argument, and the first
                        // argument is empty.
                        onResponseListener.onFailed("", e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }
}

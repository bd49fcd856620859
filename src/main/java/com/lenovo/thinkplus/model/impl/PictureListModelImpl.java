/*
 * Queries the media store's files table for image and video rows, turns each usable row into a
 * bean, and emits the finished list once through an RxJava Observable. The cursor work runs on the
 * io scheduler, and the listener is called on the main thread. Rows with no path or with a size
 * below one byte are skipped, and only videos get a duration string. A query or read exception
 * ends as onFailed with an empty error code, while a null cursor gives an empty list through
 * onSuccess.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IPictureListModel;
import com.lenovo.thinkplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The device's pictures and videos, newest first, as PictureBrowsingBeans (type is the media
 * store's media type: "1" picture, "3" video; lastModified in seconds). Read on the io scheduler,
 * answered on the main thread.
 */
public class PictureListModelImpl implements IPictureListModel {
    /**
     * query() reads these columns by index: 0 path, 1 display name, 2 modified time, 3 media type,
     * 4 size, 5 duration. Adding or moving a column means changing those indexes.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.Media.DURATION
    };

    @Override
    public void getPictureList(final Context context, final OnResponseListener callback) {
        Observable.create(new Observable.OnSubscribe<List<PictureBrowsingBean>>() {
            @Override
            public void call(Subscriber<? super List<PictureBrowsingBean>> subscriber) {
                // query() is synchronous and returns the whole list; the captured context is used
                // on the io thread.
                subscriber.onNext(query(context));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PictureBrowsingBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed("", e.getMessage());
                    }

                    @Override
                    public void onNext(List<PictureBrowsingBean> items) {
                        callback.onSuccess(items);
                    }
                });
    }

    private List<PictureBrowsingBean> query(Context context) {
        List<PictureBrowsingBean> items = new ArrayList<>();
        // The external files table holds every file type, hence the media-type filter in the
        // selection.
        Uri uri = MediaStore.Files.getContentUri("external");
        // The two media-type codes are bound as selection arguments, and the provider sorts by
        // modified time descending, so no sorting is done here.
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        // A null cursor is not an error; the caller receives an empty list.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                long size = cursor.getLong(4);
                // Rows without a path or with a size of zero or less are left out.
                if (path == null || size < 1) {
                    continue;
                }
                PictureBrowsingBean bean = new PictureBrowsingBean(path);
                bean.setName(cursor.getString(1));
                bean.setLastModified(cursor.getLong(2));
                int mediaType = cursor.getInt(3);
                bean.setType(String.valueOf(mediaType));
                bean.setSize(size);
                // The media store reports video duration in milliseconds, and TimeUtils formats
                // it; picture beans keep their default duration.
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    bean.setDuration(TimeUtils.millisToStringShort(cursor.getLong(5)));
                }
                items.add(bean);
            }
        } finally {
            // Closed in finally so a read exception still releases the cursor before it reaches
            // onError.
            cursor.close();
        }
        return items;
    }
}

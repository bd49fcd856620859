/*
 * Queries the device media store for images and videos through a CursorLoader and hands the rows
 * to a DataCallback as a list of PictureBrowsingBean. The loader framework calls onCreateLoader to
 * build the query and later onLoadFinished with the cursor. Rows become beans in cursor order,
 * newest first, and are delivered together in a single onData call.
 */
package com.lenovo.thinkplus.model.impl;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.DataCallback;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    Context mContext;
    DataCallback mLoader;

    /**
     * Columns requested from the files table; DURATION is read only for video rows, and DATE_ADDED
     * is also the sort key of the query.
     */
    String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Video.Media.DURATION,

            MediaStore.Files.FileColumns.PARENT


    };

    public MediaLoader(Context context, DataCallback loader) {
        mContext = context;
        mLoader = loader;

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Uses the external volume's files table so that images and videos come from one query,
        // filtered on media_type and ordered by DATE_ADDED descending.
        Uri queryUri = MediaStore.Files.getContentUri("external");
        return new CursorLoader(mContext, queryUri, MEDIA_PROJECTION, "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                + "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<PictureBrowsingBean> pictureBrowsingBeans = new ArrayList<>();
        try {
            // Rewinding to before the first row makes the loop read every row even if the cursor
            // was moved earlier.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                int mediaType = data.getInt(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                data.getInt(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                // Rows with a size under 1 byte, or with a null or empty path, are dropped, so
                // zero-length files never reach the list.
                if (size < 1 || path == null || "".equals(path)) {
                    continue;
                }
                PictureBrowsingBean bean = new PictureBrowsingBean(path);
                // The type is the numeric media type as text, e.g. "1" for an image and "3" for a
                // video.
                bean.setType(mediaType + "");
                bean.setSize(size);
                bean.setName(name);
                // Only videos read the duration.
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    // The duration column is in milliseconds and is turned into short text by
                    // TimeUtils.millisToStringShort.
                    int length = data.getInt(data.getColumnIndex(MediaStore.Video.Media.DURATION));
                    LogUtils.e("duration====" + length);
                    String time = TimeUtils.millisToStringShort(length);
                    bean.setDuration(time);
                }
                pictureBrowsingBeans.add(bean);
            }
            // The cursor belongs to the loader and is not closed here. An exception in the loop
            // skips the callback, and only the stack trace is printed.
            mLoader.onData(pictureBrowsingBeans);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * No reference to the cursor is kept, so there is nothing to release on reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

}

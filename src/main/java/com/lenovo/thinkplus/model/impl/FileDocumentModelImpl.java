/*
 * Wraps a scan of the external storage root in an RxJava Observable. At subscribe time the scan
 * fills a list through FileManager.scan, sorts it, and emits it once; subscribeOn moves that work
 * off the caller, and observeOn delivers the result to the listener. An exception from the scan or
 * the sort reaches onError and becomes onFailed with an empty error code. The returned
 * subscription is not kept, so callers have no handle to cancel a scan once it has started.
 */
package com.lenovo.thinkplus.model.impl;

import android.os.Environment;

import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.manager.FileManager;
import com.lenovo.thinkplus.model.IFileDocumentModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the documents (Word, Excel, PowerPoint, PDF, text) on the device storage, newest first.
 * The scan runs on the io scheduler and the answer comes on the main thread.
 */
public class FileDocumentModelImpl implements IFileDocumentModel {

    @Override
    public void getDocumentList(final OnResponseListener onResponseListener) {
        Observable.create(new Observable.OnSubscribe<List<FileBean>>() {
            @Override
            public void call(Subscriber<? super List<FileBean>> subscriber) {
                List<FileBean> items = new ArrayList<>();
                // FileManager.scan adds its matches to items in place, filtering by the document
                // suffixes.
                FileManager.scan(Environment.getExternalStorageDirectory(), FileManager.getAllDocumentSuffixes(), items);
                Collections.sort(items, new Comparator<FileBean>() {
                    @Override
                    public int compare(FileBean file1, FileBean file2) {
                        // Putting file2 first in Long.compare gives descending order. For times
                        // 100 and 200, compare(100-file, 200-file) returns Long.compare(200, 100)
                        // > 0, so the 200 file sorts first. A file that no longer exists reports 0
                        // and sorts last.
                        return Long.compare(file2.getFile().lastModified(), file1.getFile().lastModified());
                    }
                });
                // The list is emitted once as a whole; the onCompleted handler is empty, so the
                // answer is given only in onNext.
                subscriber.onNext(items);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FileBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onResponseListener.onFailed("", e.getMessage());
                    }

                    @Override
                    public void onNext(List<FileBean> items) {
                        onResponseListener.onSuccess(items);
                    }
                });
    }
}

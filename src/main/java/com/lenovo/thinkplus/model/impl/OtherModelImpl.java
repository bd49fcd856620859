/*
 * Lists one directory's entries on an IO thread and returns them on the main thread, with folders
 * first and then files, each group sorted by name ignoring case. Each entry passes a filter
 * (exists, readable, writable, not hidden, length above zero) before onNext puts it into the
 * folder list or the file list. onCompleted sorts both lists, appends the files after the folders
 * and calls onSuccess once with that combined list.
 */
package com.lenovo.thinkplus.model.impl;

import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IOtherModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OtherModelImpl implements IOtherModel{

    @Override
    public void getPathFile(File file, final OnResponseListener onResponseListener) {

        // Filled by onNext and read by onCompleted; observeOn puts both on the main thread, so the
        // lists are never touched from two threads at once.
        final List<FileBean> mItems=new ArrayList<>();
        final List<FileBean> mFileItems=new ArrayList<>();

        // listFiles runs on the calling thread, not on the IO scheduler, because Observable.just
        // receives the array already computed.
        Observable.just(file.listFiles())
                .flatMap(new Func1<File[], Observable<File>>() {
                    @Override
                    public Observable<File> call(File[] files) {
                        return Observable.from(files)
                                .filter(new Func1<File, Boolean>() {
                                    @Override
                                    public Boolean call(File file) {
                                        // File.length is unspecified for a directory, so whether a
                                        // folder passes the length test depends on what the file
                                        // system reports.
                                        return file.exists() && file.canRead()&& file.canWrite() && !file.isHidden() && file.length()>0;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        //排序
                        Collections.sort(mItems , new Comparator<FileBean>(){

                            @Override
                            public int compare(FileBean file1, FileBean file2) {
                                file1.getFile().getName().compareTo(file2.getFile().getName());
                                // Order comes from the lowercase names, so "apple" sorts before
                                // "Banana", whereas a plain compare would put "Banana" first
                                // because uppercase letters sort lower.
                                int i=file1.getFile().getName().toLowerCase().compareTo(file2.getFile().getName().toLowerCase());
                            return i;
                        }
                        });
                        Collections.sort(mFileItems , new Comparator<FileBean>(){

                            @Override
                            public int compare(FileBean file1, FileBean file2) {
                                int i=file1.getFile().getName().toLowerCase().compareTo(file2.getFile().getName().toLowerCase());
                                return i;
                            }
                        });
                        // Files are appended after the sorted folders, so the list given to
                        // onSuccess shows all folders first.
                        mItems.addAll(mFileItems);
                        onResponseListener.onSuccess(mItems);

                    }

                    // Errors are not passed on, so a failure in the stream calls neither onSuccess
                    // nor onFailed.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(File file) {
                        FileBean bean = new FileBean(file);
                        if(file.isDirectory()){
                            mItems.add(bean);
                        }else {
                                mFileItems.add(bean);
                        }
                    }
                });
    }

}

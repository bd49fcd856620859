/*
 * Binds an IFileSelectView to the base presenter and adds no behaviour of its own.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.IFileSelectView;

public class FileSelectPresenter extends BasePresenterImpl<IFileSelectView> {
    public FileSelectPresenter(Context context) {
        super(context);
    }
}

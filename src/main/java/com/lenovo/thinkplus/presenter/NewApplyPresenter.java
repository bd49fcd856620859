/*
 * Presenter tied to an INewApplyView; the constructor only passes the context on and init does
 * nothing.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.INewApplyView;

public class NewApplyPresenter extends BasePresenterImpl<INewApplyView> {

    public NewApplyPresenter(Context context) {
        super(context);
    }

    public void init() {

    }

}

/*
 * Binds an IFriendsApplyDetailApplyView to the base presenter; its init has an empty body.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.IFriendsApplyDetailApplyView;

public class FriendsApplyDetailPresenter extends BasePresenterImpl<IFriendsApplyDetailApplyView> {
    public FriendsApplyDetailPresenter(Context context) {
        super(context);
    }

    public void init() {
    }
}

/*
 * Presenter for previewing an emoji in a dialog; it passes the context to its base and adds no
 * behaviour of its own.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.IFaceShowView;

/**
 * 对话框表情预览
 */

public class FaceShowPresenter extends BasePresenterImpl<IFaceShowView> {

    public FaceShowPresenter(Context context) {
        super(context);
    }
}

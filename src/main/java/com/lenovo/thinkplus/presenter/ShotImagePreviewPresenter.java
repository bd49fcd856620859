/*
 * Binds the image preview view to the base presenter, passing the context through and adding
 * nothing of its own.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.IShotImagePreviewView;

/**
 * 图片预览
 */
public class ShotImagePreviewPresenter extends BasePresenterImpl<IShotImagePreviewView> {

    public ShotImagePreviewPresenter(Context context) {
        super(context);
    }

}

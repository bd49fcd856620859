/*
 * Declares loading the picture list with an Android Context, answered through a listener.
 */
package com.lenovo.thinkplus.model;

import android.content.Context;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IPictureListModel {
    /* 获取图片列表 */
    void getPictureList(Context context, final OnResponseListener callback);
}

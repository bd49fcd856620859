/*
 * Callback base class for requests whose results arrive as a parsed BaseBean; onProgress defaults
 * to doing nothing.
 */
package com.lenovo.thinkplus.okhttp;

import com.lenovo.thinkplus.bean.BaseBean;

public abstract class IHttpCall {

    public abstract void onSuccess(BaseBean baseBean, String tag);

    public void onProgress(long bytesWritten) {
    }

    public abstract void onFailure(BaseBean baseBean, String message, String tag);
}

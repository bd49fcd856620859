/*
 * Callback base class for requests that report raw response text.
 */
package com.lenovo.thinkplus.okhttp;

public abstract class IHttpNewCall {

    public abstract void onSuccess(String content,String tag);

    public void onProgress(long bytesWritten) {
    }

    public abstract void onFailure(String content,String message,String tag);
}

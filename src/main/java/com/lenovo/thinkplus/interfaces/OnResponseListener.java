/*
 * Abstract listener in which subclasses must implement onSuccess(T) and onFailed. The progress,
 * error, attach and coded-success hooks default to doing nothing, so only the ones needed are
 * overridden.
 */
package com.lenovo.thinkplus.interfaces;

import io.rong.imlib.model.Message;

public abstract class OnResponseListener<T> {

    public abstract void onSuccess(T result);


    public void onSuccess(String result,int code){

    }

    public abstract void onFailed(String errorCode, String errorMsg);

    public void onProgress(long number){

    }

    public void onProgress(Message message, int percent) {

    }

    public void onError(T code) {

    }

    public void onAttached(T message) {

    }
}

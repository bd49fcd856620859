// Stand-in for the OkGo 2.x callback base: the hooks a request calls on the main thread around a call.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /**
     * Called on the caller's thread before the request is built, so params and headers set here
     * are sent.
     */
    public void onBefore(BaseRequest request) {
    }

    /**
     * Turns the reply into the result; runs on the network thread.
     */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }
}

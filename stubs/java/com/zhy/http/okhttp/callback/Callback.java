// Stand-in for the okhttputils callback base: parses the reply off the main thread and receives the result or error on it.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Runs on the network thread.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * progress is the share done, from 0 to 1, of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }
}

/*
 * Builds a GET request from the given address and runs it asynchronously on one shared client,
 * then posts each network outcome to the listener through a main-thread handler. An address the
 * request builder rejects fails at once, on the caller's thread, with an empty error code. A
 * transport error or a failed body read fails with an empty code and the exception message. Any
 * status other than 200 fails with the status as text and the body as the message.
 */
package com.lenovo.thinkplus.model.impl;

import android.os.Handler;
import android.os.Looper;

import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ICombDetailsModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the stored body of a combined (forwarded-together) message from its address and
 * answers with the text, on the main thread.
 */
public class CombDetailsModelImpl implements ICombDetailsModel {
    /**
     * Static, so every instance shares one client and with it one connection pool and thread pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void getMessage(String md5Url, final OnResponseListener callback) {
        Request request;
        try {
            request = new Request.Builder().url(md5Url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailed("", e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed("", e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    // A body can be read only once, so it is read here into a string; a missing
                    // body counts as empty text.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // Closed before rerouting to onFailure so the connection is released; the read
                    // error is then posted like a network error.
                    response.close();
                    onFailure(call, e);
                    return;
                }
                // Closed before posting, because only the copied code and text are used on the
                // main thread.
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 counts as success; a 404, for example, goes to onFailed as
                        // "404" with the body text as the message.
                        if (code == 200) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailed(String.valueOf(code), body);
                        }
                    }
                });
            }
        });
    }
}

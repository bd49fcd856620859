/*
 * A single shared instance downloads an image with OkHttp, decodes it into a Bitmap, and posts the
 * outcome to the main thread. All callers share one listener field. getBitmap captures whichever
 * listener is set at call time, so setting a new listener afterwards does not redirect requests
 * already in flight. Network callbacks and decoding run on OkHttp's worker thread; only the
 * listener calls run on the main looper.
 */
package com.lenovo.SmartOffice.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp GET 获取图片
 */
public class OkManager {
    private static OkManager mInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private OkManagerBitmapListner mListner;
    /**
     * Bound to the main looper so listener calls can update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized stops two threads from each creating an instance on first use.
     */
    public static synchronized OkManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkManager();
        }
        return mInstance;
    }

    public void setOkManagerBitmapListner(OkManagerBitmapListner listner) {
        mListner = listner;
    }

    /**
     * 异步请求，结果在主线程回调给当前设置的监听
     */
    public void getBitmap(String url) {
        final OkManagerBitmapListner listner = mListner;
        Request request = new Request.Builder().url(url).get().build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listner != null) {
                    mHandler.post(() -> listner.onResponseFailure(call, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // bytes() reads the whole body and closes it, even for error status codes.
                byte[] bytes = response.body().bytes();
                // decodeByteArray returns null when the bytes are not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (listner == null) {
                    return;
                }
                if (response.isSuccessful() && bitmap != null) {
                    mHandler.post(() -> listner.onResponseBitmap(bitmap));
                } else {
                    // Reports a non-2xx status or an undecodable body as an IOException whose
                    // message is "HTTP" plus the status code, e.g. "HTTP 404". A 200 response with
                    // no image gives "HTTP 200".
                    mHandler.post(() -> listner.onResponseFailure(call, new IOException("HTTP " + response.code())));
                }
            }
        });
    }

    public interface OkManagerBitmapListner {
        void onResponseBitmap(Bitmap bitmap);

        void onResponseFailure(Call call, IOException e);
    }
}

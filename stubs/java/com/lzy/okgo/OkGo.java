// Stand-in for the OkGo 2.x HTTP library: shared client settings, request factories and cancel by tag, sending through OkHttp.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static volatile OkGo sInstance;

    private final OkHttpClient.Builder okHttpClientBuilder;
    private final Handler mDelivery;
    private int mRetryCount = 0;
    private boolean mDebug;

    private OkGo() {
        okHttpClientBuilder = new OkHttpClient.Builder();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        if (sInstance == null) {
            synchronized (OkGo.class) {
                if (sInstance == null) {
                    sInstance = new OkGo();
                }
            }
        }
        return sInstance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /**
     * The builder keeps one dispatcher and connection pool, so every client built from it shares
     * them and cancelTag reaches all calls.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClientBuilder;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClientBuilder.build();
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    /**
     * Logs each request line and the reply status to the named logger at the given level; with
     * isLogException, failures are logged with their stack trace.
     */
    public OkGo debug(String tag, final Level level, final boolean isLogException) {
        if (mDebug) {
            return this;
        }
        mDebug = true;
        final Logger logger = Logger.getLogger(tag);
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                logger.log(level, "--> " + request.method() + " " + request.url());
                long start = System.nanoTime();
                try {
                    Response response = chain.proceed(request);
                    long ms = (System.nanoTime() - start) / 1000000L;
                    logger.log(level, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
                    return response;
                } catch (IOException e) {
                    if (isLogException) {
                        logger.log(level, "<-- HTTP FAILED: " + request.url(), e);
                    }
                    throw e;
                }
            }
        });
        return this;
    }

    /**
     * NO_CACHE is the only mode: every request goes to the network.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /**
     * Cancels every queued or running call whose request carries this tag.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

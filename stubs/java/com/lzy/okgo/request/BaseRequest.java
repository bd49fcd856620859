// Stand-in for OkGo 2.x BaseRequest: url, tag, params and headers of one request; execute() sends it through OkHttp and reports on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public BaseRequest(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /**
     * Builds the OkHttp request from the current url, params and headers.
     */
    protected abstract Request generateRequest();

    protected Request.Builder requestBuilder(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /**
     * The url with every param value added to its query, encoded.
     */
    protected String urlWithParams() {
        if (params.urlParamsMap.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    /**
     * onBefore runs first on the calling thread; then the request is built and sent. Failed
     * transfers are sent again up to the retry count. A cancelled call reports nothing.
     */
    public <T> void execute(AbsCallback<T> callback) {
        callback.onBefore(this);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        enqueue(call, callback, 0);
    }

    private <T> void enqueue(Call call, final AbsCallback<T> callback, final int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                // Every failed transfer is sent again here, unlike OkGo 2.x, which retries only
                // when the failure is a socket timeout.
                if (retried < retryCount) {
                    enqueue(call.clone(), callback, retried + 1);
                    return;
                }
                sendError(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                // Any reply outside 200 to 299 is an error here, unlike OkGo 2.x, which fails only
                // 404 and 5xx replies and passes other codes to convertSuccess.
                if (!response.isSuccessful()) {
                    response.close();
                    sendError(call, response, new IllegalStateException("服务器数据异常!"), callback);
                    return;
                }
                try {
                    T t = callback.convertSuccess(response);
                    sendSuccess(call, response, t, callback);
                } catch (Exception e) {
                    sendError(call, response, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendSuccess(final Call call, final Response response, final T t, final AbsCallback<T> callback) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onSuccess(t, call, response);
                callback.onAfter(t, null);
            }
        });
    }

    private <T> void sendError(final Call call, final Response response, final Exception e, final AbsCallback<T> callback) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}

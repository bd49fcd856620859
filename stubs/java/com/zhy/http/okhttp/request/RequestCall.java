// Stand-in for okhttputils RequestCall: sends a built request on the shared client, blocking or with a callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request request;
    /**
     * Every callback from this class gets id 0, whereas okhttputils passes on the id set on the
     * request builder.
     */
    private final int id = 0;
    private long connTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    private Call buildCall(Request callRequest) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0) {
            client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
        }
        return client.newCall(callRequest);
    }

    public Response execute() throws IOException {
        return buildCall(request).execute();
    }

    /**
     * The reply is parsed on the network thread; onResponse, onError and upload progress come on
     * the main thread. A reply outside 2xx, a cancelled call or a parse failure goes to onError.
     */
    public <T> void execute(final Callback<T> callback) {
        // A null callback fails here, whereas okhttputils swaps in a default callback that ignores
        // the outcome; okhttputils also calls onBefore and onAfter on the main thread, which this
        // stub never does.
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        Request callRequest = request;
        if (request.body() instanceof MultipartBody) {
            callRequest = request.newBuilder()
                    .method(request.method(), new CountingRequestBody(request.body(), callback, delivery, id))
                    .build();
        }
        buildCall(callRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(delivery, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(delivery, call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(delivery, call, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(delivery, call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendFail(Handler delivery, final Call call, final Exception e, final Callback<?> callback) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    /**
     * Passes the body through and reports the share written so far.
     */
    private static class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;
        private final Handler delivery;
        private final int id;

        CountingRequestBody(RequestBody delegate, Callback<?> callback, Handler delivery, int id) {
            this.delegate = delegate;
            this.callback = callback;
            this.delivery = delivery;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            ForwardingSink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long sum = written;
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(sum * 1.0f / total, total, id);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}

/*
 * intercept() swaps a response's body for ProgressResponseBody when a listener is registered for
 * its URL. That body's source() wraps the stream in ProgressSource, so progress is computed as the
 * body is read. The listener must be added before the request runs, and it is dropped at end of
 * stream.
 */
package com.lenovo.thinkplus.interfaces;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * OkHttp interceptor that reports the download progress (0 to 100) of a response to the listener
 * added for its URL.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Keyed by the full URL string, query included. ConcurrentHashMap lets requests on other
     * threads add, read and remove entries at the same time.
     */
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        ProgressListener listener = LISTENER_MAP.get(url);
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(url, response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created once and cached, so repeated source() calls share one counter instead of
            // each starting again at zero.
            if (source == null) {
                source = Okio.buffer(new ProgressSource(body.source()));
            }
            return source;
        }

        private class ProgressSource extends ForwardingSource {
            private long totalRead;
            /**
             * Starts at -1 so that the first computed value, even 0, is always reported.
             */
            private int lastProgress = -1;

            ProgressSource(Source delegate) {
                super(delegate);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                long length = contentLength();
                if (read == -1) {
                    totalRead = length;
                } else {
                    totalRead += read;
                }
                // Integer percentage: for example, 1024 of 2048 bytes gives 50. With an unknown
                // length of -1, it stays 0 until end of stream and then jumps to 100.
                int progress = length > 0 ? (int) (100 * totalRead / length) : (read == -1 ? 100 : 0);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    listener.onProgress(progress);
                }
                // Removed after the final report, so a later request to the same URL gets no
                // progress unless a listener is added again.
                if (read == -1) {
                    removeListener(url);
                }
                return read;
            }
        }
    }
}

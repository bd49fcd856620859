package com.lenovo.thinkplus.okhttp;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Reads a response body as text without using it up, so the response can still be handed on
 * (e.g. by the token interceptor, which only peeks at the code).
 */
public class RefreshTokenResponse {

    public static String getResponseBody(ResponseBody body) throws IOException {
        if (body == null) {
            return "";
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null && contentType.charset() != null) {
            charset = contentType.charset();
        }
        return buffer.clone().readString(charset);
    }
}

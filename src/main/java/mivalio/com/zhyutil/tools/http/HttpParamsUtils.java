/*
 * Collects request parameters into an OkGo HttpParams, turning null values into empty strings and
 * logging each pair when a tag is set; HttpRequest.post later reads the collected map and encrypts
 * it before sending.
 */
package mivalio.com.zhyutil.tools.http;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;

/**
 * okgo的参数封装,log自动输出前进行AES加密
 */
public class HttpParamsUtils {
    public HttpParams mParams = new HttpParams();
    /**
     * 日志tag,为空时不输出参数日志
     */

    private String mTag = "";

    public HttpParamsUtils(String tag) {
        this.mTag = tag;
    }

    public HttpParamsUtils put(String key, String value) {
        // Both null and the literal text "null" become an empty string, so an unset value is sent
        // as empty.
        if (value == null || "null".equals(value)) {
            value = "";
        }
        // Parameters are logged only when a non-empty tag was given.
        if (mTag != null && !"".equals(mTag)) {
            Log.e(mTag, "====key:::" + key + ",,,value:::" + value);
        }
        mParams.put(key, value);
        return this;
    }

    /**
     * Stores the value as given, with no null handling and no log line.
     */
    public HttpParamsUtils putNoLog(String key, String value) {
        mParams.put(key, value);
        return this;
    }


    public String getTag() {
        return mTag;
    }

    public HttpParams getParams() {
        return mParams;
    }
}

// Stand-in for OkGo 2.x body requests: params go out as a form, or a JSON body is sent with the params in the url's query.
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * This stub's only body setter is upJson(JSONObject); OkGo also has upString, upBytes and the
 * other upJson forms.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private RequestBody requestBody;

    public BaseBodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(JSONObject jsonObject) {
        this.requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected Request generateRequest() {
        if (requestBody != null) {
            return requestBuilder(urlWithParams()).method(method(), requestBody).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return requestBuilder(url).method(method(), form.build()).build();
    }
}

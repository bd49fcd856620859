// Stand-in for OkGo 2.x GetRequest: a GET with the params in the url's query.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return requestBuilder(urlWithParams()).get().build();
    }
}

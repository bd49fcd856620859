/*
 * Downloads a response into `destFileDir`/`destFileName` through the library's `FileCallBack`.
 * While parsing, it records the HTTP status and the "file-hash" header so that `onResponse` can
 * return them with the saved file. The bean holds the status in `code`, the hash in `msg` and the
 * absolute path in `json`, and the path is also passed as the listener's tag.
 */
package com.lenovo.thinkplus.okhttp;

import com.lenovo.thinkplus.bean.BaseBean;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class onFileCallBack extends FileCallBack {
    private IHttpCall httpCall;
    private String fileHash;
    private int code;


    public onFileCallBack(String destFileDir, String destFileName,IHttpCall httpCall) {
        super(destFileDir, destFileName);
        this.httpCall=httpCall;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        // These fields are filled during parsing and read later in `onResponse`, so they belong to
        // a single download. `fileHash` is null when the header is absent.
        code= response.code();
        fileHash=response.header("file-hash");
        return super.parseNetworkResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are reported with an empty tag, unlike successes, which carry the file path.
        httpCall.onFailure(null, e.getMessage(), "");
    }

    @Override
    public void onResponse(File response, int id) {
        BaseBean baseBean = new BaseBean();
        baseBean.setCode(code);
        baseBean.setMsg(fileHash);
        baseBean.setJson(response.getAbsolutePath());
        // The absolute path is passed in the tag position, so the listener can tell which file
        // finished without unpacking the bean.
        httpCall.onSuccess(baseBean, response.getAbsolutePath());
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        if (httpCall != null) {
            httpCall.onProgress((int) (progress * 100));
        }
    }
}

/*
 * Adapts okhttp-utils responses into `BaseBean` objects and routes them to an `IHttpCall`
 * listener. `parseNetworkResponse` reads the body as text, optionally decrypts it with
 * `PrepostUtil.afterPost`, and stores the text as the bean's JSON. It returns null for an empty
 * body. `onResponse` then chooses `onSuccess`, `onFailure` or a session-expired broadcast from the
 * bean's codes and text. `onError` maps network exceptions to failure messages, and `inProgress`
 * forwards progress as a whole percent.
 */
package com.lenovo.thinkplus.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class onCallBack extends Callback<BaseBean> {

    private boolean encryption;
    private IHttpCall httpCall;
    private String tag;
    private Context mContext;

    public onCallBack(Context mContext, IHttpCall httpCall, boolean encryption, String tag) {
        this.encryption = encryption;
        this.tag = tag;
        this.httpCall=httpCall;
        this.mContext=mContext;
    }

    @Override
    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so this string is the only copy used from here on.
        String response2 = response.body().string();
        BaseBean baseBean = new BaseBean<>();
        // An empty body yields null, and `onResponse` turns that into a `net_service_error`
        // failure.
        if (!response2.isEmpty()) {
            // A decryption failure is only printed, and the undecrypted text continues to
            // `setJson`.
            if (encryption)
                try {
                    response2 = PrepostUtil.afterPost(response2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // `tag` must be non-null here. A tag such as "api/user/list" is logged as "/list".
            if (tag.contains("/")) {
                LogUtils.e(tag.substring(tag.lastIndexOf("/")) + "-----------" + response2);
            } else {
                LogUtils.e(tag + "-----11111------" + response2);
            }
            baseBean.setJson(response2);
            return baseBean;
        }
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (httpCall != null) {
            LogUtils.e(tag + "--------onError--", "请求失败:" + e.getMessage());
            // This 401 test only chooses a log line; the failure below is reported either way.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("401")) {
                LogUtils.e(tag + "------token过期?");
            } else {
                LogUtils.e(tag + "------token没有问题?");
            }
            // A DNS lookup failure is reported with the localized `net_error` string. Any other
            // exception passes its raw message, which may be null.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("No address associated with hostname")) {
                httpCall.onFailure(null, mContext.getString(R.string.net_error), tag);
            } else {
                LogUtils.e("-----走了请求失败" + e.getMessage());
                httpCall.onFailure(null, e.getMessage(), tag);
            }
        } else {
            LogUtils.e(tag + "----onError--------请求失败");
        }
    }

    @Override
    public void onResponse(BaseBean baseBean, int id) {
        if (baseBean != null) {
            if (httpCall != null) {
                if (baseBean.getJson() != null) {
                    LogUtils.e("---JsonUtilsonResponse-----" + baseBean.getJson());
                    // If the text contains "user_session_overdue" anywhere, only the session
                    // broadcast is sent, and neither `onSuccess` nor `onFailure` fires.
                    if (baseBean.getJson().contains("user_session_overdue")) {
                        JumpActivityUtils.getInstance(mContext).sendSessionBroadcast();
                    } else {
                        // A failure needs all four conditions at once: `_code` is not 200, `code`
                        // is neither 200 nor 0, and `isJSONValid` rejects the text. For example,
                        // `_code` 500 with `code` 500 still reaches `onSuccess` whenever
                        // `isJSONValid` accepts the text.
                        if (baseBean.get_code() != 200 && baseBean.getCode() != 200 && baseBean.getCode() != 0 && !JsonUtils.isJSONValid(baseBean.getJson())) {
                            if (baseBean.get_code() == 500) {
                                // For `_code` 500 the `_data` value is used as the failure
                                // message, so it must be non-null here.
                                httpCall.onFailure(baseBean, baseBean.get_data().toString(),tag);
                            } else {
                                if (baseBean.get_code() == 401) {
                                    LogUtils.e("------相应成功401");

                                }
                                LogUtils.e("------相应成功401" + baseBean.getMsg());
                                if (!TextUtils.isEmpty(baseBean.getMsg()) && baseBean.getMsg().contains("No address associated with hostname")) {
                                    httpCall.onFailure(baseBean, mContext.getString(R.string.net_error), tag);
                                } else {
                                    httpCall.onFailure(baseBean, baseBean.getMsg(),tag);
                                }
                            }
                        } else {
                            httpCall.onSuccess(baseBean,tag);
                        }
                    }
                } else if (baseBean.get_data() != null) {
                    if (baseBean.get_code() == 200) {
                        httpCall.onSuccess(baseBean,tag);
                    } else {
                        httpCall.onFailure(baseBean, "", tag);
                    }
                }

            } else {
                LogUtils.e("------onResponse------请求失败");
            }
        } else {
            if (httpCall != null) {
                // `baseBean` is always null in this branch, so the listener receives a null bean.
                httpCall.onFailure(baseBean, mContext.getString(R.string.net_service_error), tag);
            } else {
                LogUtils.e("------onResponse------请求失败");
            }
        }
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        if (httpCall != null) {
            // Progress from 0 to 1 is scaled and truncated; for example, 0.456 becomes 45.
            httpCall.onProgress((int) (progress * 100));
        }
    }
}

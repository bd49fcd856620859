/*
 * Sends each request first, then inspects the response body for a `_code` of 401. On a 401 it
 * fetches a new token with a blocking GET, stores it through `Constants.setToken`, and resends the
 * original request once with that token in the "token" header. `intercept` drives the flow,
 * `isTokenExpired` decides whether a refresh is needed, and `getNewToken` supplies the token.
 * Requests whose tag reads "download" return their first response untouched.
 */
package com.lenovo.thinkplus.okhttp;

import android.content.Context;
import android.util.Log;

import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.UserTokenBean;
import com.lenovo.thinkplus.model.impl.IMymodelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";
    private Context context;
    private final IMymodelImpl iMymodel;

    public TokenInterceptor(Context context) {
        this.context = context;
        iMymodel = new IMymodelImpl(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call always runs before any token check, so an expired token costs two round trips:
        // the failed one and the retry.
        Response response = chain.proceed(request);
        Log.e(TAG, "response.code=" +  response.code());
        Log.e(TAG, "response.code=" +  response.toString());
        // 通过请求tag判断该请求是否做透传处理，下载请求不做token刷新
        if (null != request.tag()  && "download".equals(request.tag().toString())) {
            return response;
        }
        // 根据和服务端的约定判断token过期
        if (isTokenExpired(response)) {
            Log.d(TAG, "自动刷新Token,然后重新请求数据");
            //同步请求方式，获取最新的Token
            String newToken = getNewToken(context);
            //使用新的Token，创建新的请求
            Log.e(TAG, "intercept:新的请求头 " + (newToken == null || newToken.isEmpty() ? "empty" : "refreshed"));
            // `header()` replaces any existing "token" value instead of adding a second one. A
            // null token becomes "" because OkHttp rejects null header values. The retry's
            // response is returned without another expiry check, so a refresh that yields a bad
            // token cannot loop.
            Request newRequest = chain.request()
                    .newBuilder()
                    .header("token", newToken==null?"":newToken)
                    .build();
            //重新请求
            return chain.proceed(newRequest);
        }
        return response;
    }


    /**
     * 根据Response，判断Token是否失效
     */
    private boolean isTokenExpired(Response response) {
        // Only a parsed `_code` of exactly 401 counts as expired; for example, a body of
        // {"_code":401} returns true. Any exception, including a null bean or a body that is not
        // JSON, returns false, and the original response is passed through.
        int _code;
        try {
            String responseBodyString=RefreshTokenResponse.getResponseBody(response.body());
            LogUtils.e("---responseBodyString--"+responseBodyString);
            BaseBean baseBean=JsonUtils.getBaseBean(responseBodyString,BaseBean.class);
            _code=baseBean.get_code();
            return _code==401;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 同步请求方式，获取最新的Token
     */
    private String getNewToken(Context context) throws IOException {
        // The current time in milliseconds is sent as `loginId`, so each refresh call carries a
        // different value.
        long loginId = System.currentTimeMillis();
        // Identity values come from the application context, while the device id and version come
        // from the context passed to this method.
        String result = HttpClient.getInstance(MyApplication.getContext()).doGetSync(Constants.APP_SELECTBYLENOVOID
                + "?lenovoId=" + Constants.getLenovoId(MyApplication.getContext()) + "&loginName=" + Constants.getLenovoLoginName(MyApplication.getContext())
                +"&deviceId="+ DeviceUtils.getDeviceId(context)+"&loginId="+loginId+"&version=" + DeviceUtils.getVersion(context), null);


        // Any failure below falls through to the final `return ""`. That includes a missing "data"
        // object, where `getJSONObject` throws, and a null `result`. The retry then goes out with
        // an empty token header.
        try {
            JSONObject json = new JSONObject(result);
            JSONObject jsonObjectMessage = json.getJSONObject("data");

            String code = json.optString("code");
            String message = json.optString("message");
            if (jsonObjectMessage != null) {
                UserTokenBean baseBean = JsonUtils.getBaseBean(jsonObjectMessage.toString(), UserTokenBean.class);
                // The token is persisted before it is returned, so later requests that read it
                // from `Constants` also get the new value.
                Constants.setToken(MyApplication.getContext(), baseBean.getToken());
                return baseBean.getToken();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }
}

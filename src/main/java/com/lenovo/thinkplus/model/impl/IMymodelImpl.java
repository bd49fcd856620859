/*
 * Runs the account requests: fetching login info, fetching and caching user detail, updating one
 * profile field, and reporting a login outcome back to the server. Each method builds a fastjson
 * payload on top of the base object from JsonUtils.getJson(mContext), sends it through the
 * inherited get or doPut, and turns the server reply into one listener call, onSuccess or
 * onFailed. getUserInfo chains into loginBack after every successful transport, so one login
 * attempt produces a second request. getUserDetail also writes to shared state: Constants for the
 * current user and a RoomBean through RoomHelper.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IMyModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;

import org.json.JSONObject;

public class IMymodelImpl extends BaseHttpRequest implements IMyModel {
    public IMymodelImpl(Context context) {
        super(context);
    }

    @Override
    public void getUserInfo(String lenovoId, String loginName, final OnResponseListener listener) {
        // The timestamp is taken once, before the request, so the same string goes to getJson and,
        // through the callback's closure, to loginBack.
        final long loginId = System.currentTimeMillis();
        String url = Constants.APP_SELECTBYLENOVOID;
        com.alibaba.fastjson.JSONObject params = getJson(lenovoId, loginName, loginId + "");
        get(url, params, new IHttpCall() {
            // These are fields of the anonymous callback rather than locals so the finally block
            // can read what the try or catch set; each stays null when nothing assigns it, and
            // loginBack receives that null.
            private String code;
            private String exp;

            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                try {
                    JSONObject jsonObject;
                    // With an empty body the listener gets no callback at all; only the login
                    // report in finally goes out.
                    if (!TextUtils.isEmpty(baseBean.getJson())) {
                        jsonObject = new JSONObject(baseBean.getJson());
                        // org.json throws here when "data" is absent or not an object. The catch
                        // then records the message and reports a failure to the listener.
                        JSONObject data = jsonObject.getJSONObject("data");
                        code = jsonObject.optString("code");
                        String msg = jsonObject.optString("message");
                        if (data != null) {
                            LoginInfoBean loginInfo = JsonUtils.getBaseBean(data.toString(), LoginInfoBean.class);
                            // Only the exact string "200" counts as success; a data object with
                            // any other code sends the server's message to onFailed with an empty
                            // url.
                            if ("200".equals(code)) {
                                listener.onSuccess(loginInfo);
                            } else {
                                listener.onFailed(msg, "");
                            }
                        }

                    }
                } catch (Exception e) {
                    // The exception text goes into the login report, and the listener gets a
                    // failure. loginBack runs after every onSuccess, even on an empty body, where
                    // code stays null and the result counts as unsuccessful.
                    exp = e.getMessage();
                    listener.onFailed("请求失败", "");
                }finally {
                    // report the login result back to the server
                    loginBack(exp,baseBean.getJson(),""+loginId,TextUtils.equals("200",code));
                }

            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                // A failure with an empty message is dropped, so the listener hears nothing in
                // that case.
                if (!TextUtils.isEmpty(message)) {
                    listener.onFailed(message, url);
                }
            }
        });
    }

    @Override
    public void getUserDetail(String lenovoId, String loginName, OnResponseListener listener) {
        // The Room helper is fetched before the request so the callback can save into it.
        RoomHelper helper = RoomHelper.getInstance(mContext);
        com.alibaba.fastjson.JSONObject params = getJson(lenovoId, loginName);
        get(Constants.APP_SELECTUSERINFO, params, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                try {
                    if (!TextUtils.isEmpty(baseBean.getJson())) {
                        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJsonObject(baseBean.getJson());
                        // fastjson returns null for a missing "data" key instead of throwing, and
                        // the outer else turns that into onFailed with the server's message.
                        com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("message");

                        if (data != null) {
                            LoginInfoBean loginInfo = JsonUtils.getBaseBean(data.toString(), LoginInfoBean.class);
                            if ("200".equals(code)) {
                                // The shared enterprise and user detail are overwritten only when
                                // the requested id equals the stored current id; fetching another
                                // user's detail still saves a room but leaves them untouched.
                                if (loginInfo != null && lenovoId.equals(Constants.getLenovoId(mContext))) {
                                    Constants.setEnterprise(mContext, loginInfo.getEnterprise());
                                    Constants.setUserDetail(mContext, loginInfo.getUserInfo());
                                }
                                // Every 200 reply with data is saved as a room keyed by the user's
                                // lenovoId and named after the user; if loginInfo or its user info
                                // is null these lines throw, and the catch reports the generic
                                // failure text.
                                RoomBean room = new RoomBean();
                                room.setRoomId(loginInfo.getUserInfo().getLenovoId());
                                room.setRoomName(loginInfo.getUserInfo().getName());
                                helper.save(room);
                                listener.onSuccess(loginInfo);
                            } else {
                                listener.onFailed(msg, "");
                            }
                        } else {
                            listener.onFailed(msg, "");
                        }
                    }
                } catch (Exception e) {

                    listener.onFailed("请求失败", "");
                }


            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                if (!TextUtils.isEmpty(message)) {
                    listener.onFailed(message, url);
                }
            }


        });
    }

    @Override
    public void updateUserInfo(String key, String value, final OnResponseListener listener) {
        com.alibaba.fastjson.JSONObject params = getUpadateJson(key, value);
        doPut(Constants.APP_UPDATEUSERINFO, params, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    BaseBean base = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    // Success needs both the numeric code 200 and the success flag; failing either
                    // sends the server's message to onFailed.
                    if (base.get_code() == 200) {
                        if (base.isSuccess()) {
                            listener.onSuccess(base);
                        } else {
                            listener.onFailed(base.getMessage(), "");
                        }
                    } else {
                        listener.onFailed(base.getMessage(), "");
                    }
                } else {
                    // An empty body is still reported, as a failure with two empty strings.
                    listener.onFailed("", "");
                }

            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                // Unlike the two fetch methods, every transport failure is forwarded here, even
                // one with an empty message.
                listener.onFailed(message, url);
            }
        });
    }

    @Override
    public void loginBack(String error,String body,String id,boolean isSucess) {
        // Both callbacks are empty, so the report is fire-and-forget and its outcome never reaches
        // the caller.
        super.doPut(Constants.APP_LOGIN_BACK, getJson(error,body,id,isSucess), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {

            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {

            }
        });
    }

    /**
     * Adds one field named by key to the base payload, for example key "sex" and value "1" add
     * "sex":"1".
     */
    public com.alibaba.fastjson.JSONObject getUpadateJson(String key, String value) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put(key, value);
        return jsonObject;
    }

    /**
     * Login-info payload: lenovoId, the device id, the stored login id and the app version;
     * loginName is added only when it is non-empty.
     */
    public com.alibaba.fastjson.JSONObject getJson(String key, String value, String id) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("lenovoId", key);
        jsonObject.put("deviceId", DeviceUtils.getDeviceId(mContext));
        jsonObject.put("loginId", Constants.getLoginId(mContext));
        jsonObject.put("version", DeviceUtils.getVersion(mContext));
        if (!TextUtils.isEmpty(value)) {
            jsonObject.put("loginName", value);
        }

        return jsonObject;
    }

    /**
     * Lighter payload for user detail, carrying only lenovoId and an optional loginName on top of
     * the base fields.
     */
    public com.alibaba.fastjson.JSONObject getJson(String key, String value) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("lenovoId", key);
        if (!TextUtils.isEmpty(value)) {
            jsonObject.put("loginName", value);
        }

        return jsonObject;
    }
    /**
     * Login report payload: successLogin carries the outcome, clientResponseBody the raw reply and
     * clientException the caught message, which is null when nothing threw.
     */
    public com.alibaba.fastjson.JSONObject getJson(String error,String body,String id,boolean isSuccess) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("deviceId", DeviceUtils.getDeviceId(mContext));
        jsonObject.put("loginId", Constants.getLoginId(mContext));
        jsonObject.put("successLogin", isSuccess);
        jsonObject.put("clientResponseBody", body);
        jsonObject.put("clientException", error);

        return jsonObject;
    }

}

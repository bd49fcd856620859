/*
 * Sends the login and registration-info requests through the inherited BaseHttpRequest helpers and
 * turns each raw response into a call on the caller's OnResponseListener. login posts a form built
 * by getLoginJson with postFrom. When the reply code is "200", it stores the reply's data object
 * under the user_info preference and saves its token through Constants. saveRegistInfo posts a
 * JSON body with postUnencrypted and, on success, reads the stored record through
 * Constants.getUserInfo, swaps in the returned userInfo and writes the record back. The login path
 * also reports each response to the two helper models built in the constructor.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ILoginModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginModelImpl extends BaseHttpRequest implements ILoginModel {

    /**
     * Receives an API log entry for each login response, from both onSuccess and onFailure.
     */
    private final LogModelImpl logModel;
    /**
     * Gets the login outcome through loginBack after each response that reaches onSuccess.
     */
    private final IMymodelImpl iMymodel;


    public LoginModelImpl(Context context) {
        super(context);
        logModel = new LogModelImpl(context);
        iMymodel = new IMymodelImpl(context);
    }

    @Override
    public void login(final String Ipsust, final OnResponseListener onResponseListener) {
        postFrom(Constants.APP_LOGIN, getLoginJson(Ipsust), new IHttpCall() {

            // Lives in the anonymous callback so the finally block and onFailure can both report
            // it; it holds the exception message when parsing fails and stays empty otherwise.
            String expected = "";
            // Set to true only on the code "200" path, before the token is saved; the finally
            // block passes it to the API log.
            boolean successlogin = false;
            @Override
            public void onSuccess(BaseBean baseBean, String filename) {
                LogUtils.e("登录" + baseBean.getJson());
                // Declared outside the try so the finally block can still tell loginBack whether
                // the code was "200".
                String code = "";
                try {
                    if (!TextUtils.isEmpty(baseBean.getJson())) {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        // getJSONObject throws when data is missing or is not an object, so a
                        // missing data key ends in the catch block rather than the null check
                        // below.
                        JSONObject baseObject = jsonObject.getJSONObject("data");
                        code=jsonObject.optString("code");
                        String message=jsonObject.optString("message");
                        if (baseObject != null) {
                            LoginInfoBean loginInfoBean = JsonUtils.getBaseBean(baseObject.toString(), LoginInfoBean.class);
                            // Only the string "200" counts as success; a code such as "401", or a
                            // missing code (optString gives ""), goes to onFailed with the server
                            // message.
                            if ("200".equals(code)) {
                                successlogin=true;
                                // The raw data JSON is stored as the server sent it, and the token
                                // is saved separately through Constants.
                                SharedPreferencesUtils.getInstance(mContext).put("user_info", baseObject.toString());
                                Constants.setToken(mContext, loginInfoBean.getToken());
                                onResponseListener.onSuccess(loginInfoBean);
                            } else {
                                    onResponseListener.onFailed(message, "");
                            }
                        } else {
                            onResponseListener.onSuccess(null);
                        }
                    } else {
                        // An empty body is reported as success with a null result, not as a
                        // failure, so listeners must accept null.
                        onResponseListener.onSuccess(null);
                    }
                } catch (Exception e) {
                    // Parse errors also produce onSuccess(null); the message is kept in expected
                    // for the log calls in finally.
                    onResponseListener.onSuccess(null);
                    expected=e.getMessage();
                }finally {
                    // Runs after every outcome of the try, so each response yields one API log
                    // entry with the current time, the request map without the ticket, the
                    // endpoint and the success flag.
                    logModel.httpapiExceptionLog(""+System.currentTimeMillis(),"",expected, Constants.getLenovoId(mContext),baseBean==null?"":baseBean.getJson(),getLoggedLoginJson(Ipsust),Constants.APP_LOGIN,successlogin);
                    iMymodel.loginBack(expected,baseBean.getJson(),"", TextUtils.equals("200",code));
                }

            }

            @Override
            public void onFailure(BaseBean baseBean, String code, String filename) {
                // A transport failure is passed on with its code and filename, then logged as
                // unsuccessful; when there is no body, the code itself is logged as the response.
                onResponseListener.onFailed(code,filename);
                logModel.httpapiExceptionLog(""+System.currentTimeMillis(),"",expected, Constants.getLenovoId(mContext),baseBean==null? code:baseBean.getJson(),getLoggedLoginJson(Ipsust),Constants.APP_LOGIN,false);

            }
        });
    }

    @Override
    public void saveRegistInfo(String loginName, String token, String name, String industry, OnResponseListener onResponseListener) {
        // The registration info goes as a plain JSON body, not the form encoding that login uses.
        postUnencrypted(Constants.APP_REGIST_SAVEINFO, getRegistInfoJson(loginName, token, name, industry), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String filename) {
                LogUtils.e("注册信息" + baseBean.getJson());
                try {
                    if (!TextUtils.isEmpty(baseBean.getJson())) {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        // The code is read with optInt, so both a numeric 200 and the string "200"
                        // match here.
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        if (code == 200) {
                            // A missing data object throws at this point and is reported through
                            // the catch as onFailed with the exception message.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if (dataObject != null) {
                                String Token = dataObject.getString("token");
                                Constants.setToken(mContext, Token);
                                // Replaces only the userInfo part of the stored login record,
                                // writes the whole record back under user_info, and also stores
                                // the name under username.
                                LoginUserInfoBean loginUserInfoBean = JsonUtils.getBaseBean(dataObject.getJSONObject("userInfo").toString(), LoginUserInfoBean.class);
                                LoginInfoBean loginInfoBean = Constants.getUserInfo(mContext);
                                loginInfoBean.setUserInfo(loginUserInfoBean);
                                SharedPreferencesUtils.getInstance(mContext).put("user_info", JsonUtils.toJson(loginInfoBean).toJSONString());
                                SharedPreferencesUtils.getInstance(mContext).put("username", loginInfoBean.getUserInfo().getName());
                                // Success carries an empty string; the new token and user info are
                                // held only in Constants and the preferences.
                                onResponseListener.onSuccess("");
                            }
                        } else {
                            onResponseListener.onFailed(message, filename);
                        }
                    } else {
                        // An empty body reports the filename both as the message and as the second
                        // argument.
                        onResponseListener.onFailed(filename, filename);
                    }
                } catch (Exception e) {
                    onResponseListener.onFailed(e.getMessage(), filename);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String code, String filename) {
                onResponseListener.onFailed(code,filename);
            }
        });
    }

    /**
     * Builds the login form: the ticket under lpsust plus device id, login id, app version and
     * realm. A copy without lpsust is logged, so the ticket stays out of the log while the
     * returned map keeps it.
     */
    private Map<String,String> getLoginJson(String token){
        Map<String,String> map=new HashMap<>();
        map.put("lpsust",token);
        map.put("deviceId", DeviceUtils.getDeviceId(mContext));
        map.put("loginId",Constants.getLoginId(mContext));
        map.put("version", DeviceUtils.getVersion(mContext));
        map.put("realm", MyApplication.RID);
        // the login ticket is left out of the log
        Map<String,String> logged=new HashMap<>(map);
        logged.remove("lpsust");
        LogUtils.e("---登录参数--"+logged.toString());
        return map;

    }

    /**
     * Calls getLoginJson again to rebuild the map, which writes the debug log line once more, then
     * drops lpsust and returns the map's toString for the API log.
     */
    private String getLoggedLoginJson(String token){
        Map<String,String> map=getLoginJson(token);
        map.remove("lpsust");
        return map.toString();
    }
    /**
     * Starts from the common JSON built by JsonUtils.getJson and adds the registration fields; the
     * token goes under lpsust, the same key the login form uses.
     */
    private com.alibaba.fastjson.JSONObject getRegistInfoJson(String loginName,String token,String name,String industry){
        com.alibaba.fastjson.JSONObject jsonObject=JsonUtils.getJson(mContext);
        jsonObject.put("industry",industry);
        jsonObject.put("lpsust",token);
        jsonObject.put("realm",MyApplication.RID);
        jsonObject.put("loginName",loginName);
        jsonObject.put("name", name);
        return jsonObject;
    }
}

/*
 * Looks up colleagues over HTTP and keeps a local copy of the full directory. searchUserByPhone
 * sends the phone number as a query parameter and reports the matching user as a list of zero or
 * one entries. getEntiriseData downloads every entry, drops duplicates by lenovoId and saves the
 * rest through the shared SeacherCollegeHelper instance, then signals completion.
 * seachByNameOrPhone reads from that same helper, so its results depend on what an earlier save
 * stored.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.SeacherCollegeHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISearchColleagueModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchColleagueModelImpl extends BaseHttpRequest implements ISearchColleagueModel {

    /**
     * Obtained once per model from the helper's getInstance with the base class's context. The
     * directory download writes through it and the local lookup reads from it.
     */
    private final SeacherCollegeHelper seacherCollegeHelper;

    public SearchColleagueModelImpl(Context mContext) {
        super(mContext);
        seacherCollegeHelper = SeacherCollegeHelper.getInstance(this.mContext);
    }

    @Override
    public void searchUserByPhone(String phone, final OnResponseListener onResponseListener) {
        get(Constants.APP_SEACHER_USER_BY_PHONE, getApplyMap(phone), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean t, String message) {
                // The body in t.getJson() is parsed again into a BaseBean to read the server's
                // code and data. If t or the parsed bean is null, no listener method is called.
                if (t != null) {
                    BaseBean mBaseBean = JsonUtils.getBaseBean(t.getJson(), BaseBean.class);
                    if (mBaseBean != null) {
                        if (mBaseBean.get_code() == 200) {
                            List<LoginUserInfoBean> info = new ArrayList<>();
                            // When data is missing or its string form is empty, the listener still
                            // gets onSuccess, but with an empty list. An unknown phone therefore
                            // yields [] rather than a failure.
                            if (!(mBaseBean.get_data() == null) && !(TextUtils.isEmpty(mBaseBean.get_data().toString()))) {
                                LoginUserInfoBean mLoginUserInfoBean = JsonUtils.getBaseBean(mBaseBean.get_data().toString(), LoginUserInfoBean.class);
                                info.add(mLoginUserInfoBean);
                            }
                            onResponseListener.onSuccess(info);
                        } else {
                            // A non-200 code is reported with the server's message first and the
                            // transport message second.
                            onResponseListener.onFailed(mBaseBean.getMessage(), message);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean t, String message, String error) {
                onResponseListener.onFailed(message, error);
            }
        });
    }

    /**
     * The phone number is the only request parameter, under the key "phone".
     */
    private Map<String, Object> getApplyMap(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }


    @Override
    public void getEntiriseData(final OnResponseListener onResponseListener) {
        get(Constants.APP_SEACHER_ALL_ENTRISE_ADDRESS, getNoneyMap(), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean t, String message) {
                if (t != null) {
                    BaseBean mBaseBean = JsonUtils.getBaseBean(t.getJson(), BaseBean.class);
                    if (mBaseBean != null) {
                        if (mBaseBean.get_code() == 200) {
                            //保存到数据库
                            if (!(mBaseBean.get_data() == null) && !(TextUtils.isEmpty(mBaseBean.get_data().toString()))) {
                                List<LoginUserInfoBean> infoList = JsonUtils.getArrayBean(mBaseBean.get_data().toString(), LoginUserInfoBean.class);
                                List<String> lenovoIds = new ArrayList<>();
                                // Keeps the first entry for each lenovoId and removes later ones
                                // in place. i is stepped back after a removal so the element that
                                // shifted into slot i is not skipped. Example: for ids [a, b, a,
                                // c], at i=2 "a" is already seen, so it is removed and i goes back
                                // to 1. The next pass then reads "c" at i=2, leaving [a, b, c].
                                for (int i = 0; i < infoList.size(); i++) {
                                    LoginUserInfoBean mLoginUserInfoBean = infoList.get(i);
                                    if (lenovoIds.contains(mLoginUserInfoBean.getLenovoId())) {
                                        infoList.remove(i);
                                        i--;
                                    } else {
                                        lenovoIds.add(mLoginUserInfoBean.getLenovoId());
                                    }
                                }
                                lenovoIds.clear();
                                // onSuccess fires from the save callback with an empty string
                                // whether or not the save succeeded, so callers read the stored
                                // list from the helper rather than from this result. When data is
                                // null or empty, nothing is saved and no listener method is
                                // called.
                                seacherCollegeHelper.save(infoList, new ISaveListener() {
                                    @Override
                                    public void onSave(boolean isSuccess) {
                                        onResponseListener.onSuccess("");
                                    }
                                });
                            }
                        } else {
                            onResponseListener.onFailed(mBaseBean.getMessage(), message);
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseBean t, String message, String error) {
                onResponseListener.onFailed(message, error);
            }
        });
    }


    /**
     * Builds an empty parameter map, so the directory download sends no query parameters.
     */
    private Map<String, Object> getNoneyMap() {
        Map<String, Object> map = new HashMap<>();
        return map;
    }

    @Override
    public void seachByNameOrPhone(String key, OnResponseListener onResponseListener) {
        // Replies synchronously with everything the helper's findAll returns.
        onResponseListener.onSuccess(seacherCollegeHelper.findAll());

    }
}

/*
 * Reads, creates, updates and deletes a group's notice through separate server endpoints. Each
 * operation adds headers from getHeader(), posts an unencrypted JSON body from one of three
 * getJson overloads, and reads the reply as a BaseBean. A code of 200 means success, and other
 * codes forward the server message to onFailed. Read, create and update turn "data" into a
 * GroupNoticeBean.GroupNoticesBean for the listener, while delete passes an empty string. An empty
 * reply body produces no callback in any of the four operations.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupBullentinModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

public class GroupBullentinModelImp extends BaseHttpRequest implements IGroupBullentinModel {

    public GroupBullentinModelImp(Context mContext) {
        super(mContext);
    }

    @Override
    public void getGroupBullentin(String groupId, String id, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        // A non-empty notice id selects the by-id endpoint, and otherwise the group notice
        // endpoint is used. Passing a dt of 0 keeps "dt" out of the body.
        postUnencrypted(!TextUtils.isEmpty(id) ? Constants.APP_GET_GROUP_NOTICE_BYID : Constants.APP_GET_GROUP_NOTICE, getJson(groupId, id, 0), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        try {
                            // data must parse as a single GroupNoticesBean; if parsing fails,
                            // onFailed is called with an empty message.
                            GroupNoticeBean.GroupNoticesBean list = JsonUtils.getBaseBean(baseBean.get_data().toString(), GroupNoticeBean.GroupNoticesBean.class);
                            onResponseListener.onSuccess(list);
                        } catch (Exception e) {
                            onResponseListener.onFailed("", reservedToken);

                        }

                    } else if (baseBean.get_code() == 1) {

                        // A server code of 1 reaches the listener as the fixed message "100"
                        // instead of the server's own message.
                        onResponseListener.onFailed("100", reservedToken);
                    } else {
                        onResponseListener.onFailed(baseBean.getMsg(), reservedToken);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                // Transport failures pass reservedToken as the message and the transport message
                // as the code, the same order used by the three operations below.
                onResponseListener.onFailed(reservedToken, message);
            }
        });
    }


    @Override
    public void delGroupBullentin(String groupId, String id, long dt, String txt, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        // The body carries lenovoId, groupId, noticeId and, when it is not 0, dt.
        postUnencrypted(Constants.APP_DEL_GROUP_NOTICE, getJson(groupId, id, dt), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        try {
                            // Success delivers an empty string rather than a notice bean.
                            onResponseListener.onSuccess("");
                        } catch (Exception e) {

                        }

                    } else {
                        onResponseListener.onFailed(baseBean.getMsg(), reservedToken);
                    }
                }

            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                onResponseListener.onFailed(reservedToken, message);
            }
        });
    }

    @Override
    public void updateGroupBullentin(String groupId, String id, long dt, String txt, String type, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        // Update uses the five-argument body.
        postUnencrypted(Constants.APP_UPDATE_GROUP_NOTICE, getJson(groupId, id, dt, txt, type), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        try {
                            // The notice in the reply is parsed and passed on, so the caller gets
                            // the server's copy rather than the values it sent.
                            GroupNoticeBean.GroupNoticesBean list = JsonUtils.getBaseBean(baseBean.get_data().toString(), GroupNoticeBean.GroupNoticesBean.class);
                            onResponseListener.onSuccess(list);
                        } catch (Exception e) {
                            onResponseListener.onFailed("", reservedToken);

                        }

                    } else {
                        onResponseListener.onFailed(baseBean.getMsg(), reservedToken);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                onResponseListener.onFailed(reservedToken, message);
            }
        });
    }

    @Override
    public void createGroupBullentin(String groupId, String txt, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        // The two-argument body sends the notice text under "txt" together with lenovoId and
        // groupId, with no noticeId.
        postUnencrypted(Constants.APP_CREATE_GROUP_NOTICE, getJson(groupId, txt), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        try {
                            GroupNoticeBean.GroupNoticesBean list = JsonUtils.getBaseBean(baseBean.get_data().toString(), GroupNoticeBean.GroupNoticesBean.class);
                            onResponseListener.onSuccess(list);
                        } catch (Exception e) {
                            onResponseListener.onFailed("", reservedToken);

                        }

                    } else {
                        onResponseListener.onFailed(baseBean.getMsg(), reservedToken);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                onResponseListener.onFailed(reservedToken, message);
            }
        });
    }

    /**
     * Builds the body for get and delete. The dt check makes 0 mean "no timestamp": getJson(g, n,
     * 0) sends only lenovoId, groupId and noticeId, while a dt of 5 also adds "dt":5.
     */
    protected JSONObject getJson(String groupId, String id, long dt) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("lenovoId", Constants.getLenovoId(mContext));
        json.put("groupId", groupId);
        json.put("noticeId", id);
        if (dt != 0) {
            json.put("dt", dt);
        }
        return json;
    }

    /**
     * Builds the body for create: lenovoId, groupId and the notice text.
     */
    protected JSONObject getJson(String groupId, String txt) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("lenovoId", Constants.getLenovoId(mContext));
        json.put("groupId", groupId);
        json.put("txt", txt);
        return json;
    }

    /**
     * Builds the body for update. Unlike the other overloads it carries no lenovoId, and it always
     * writes "dt", even when dt is 0, along with type and txt.
     */
    protected JSONObject getJson(String groupId, String id, long dt, String txt, String type) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("groupId", groupId);
        json.put("noticeId", id);
        json.put("type", type);
        json.put("dt", dt);
        json.put("txt", txt);
        LogUtils.e("updateGroupBullentin", json.toJSONString());
        return json;
    }
}

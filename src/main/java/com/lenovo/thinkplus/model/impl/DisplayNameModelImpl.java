/*
 * Looks up display names for one-to-one and group conversations, stores each name through
 * RoomHelper and hands it to the caller. The single-chat path sends an encoded request keyed by
 * "lenovoId" and maps the reply straight onto ChatUserInfoBean. The group path posts an
 * unencrypted body keyed by "groupId" and reads "code" and "data.name" by hand. In both paths
 * onSuccess fires only from inside the ISaveListener callback, so the caller receives the name
 * only after the save step reports back. Both request bodies start from the common JsonUtils
 * fields.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.ChatUserInfoBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IDisNameModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import org.json.JSONObject;

public class DisplayNameModelImpl extends BaseHttpRequest implements IDisNameModel {
    /**
     * The shared RoomHelper instance is fetched once in the constructor, and both lookups write
     * names through it.
     */
    private final RoomHelper roomHelper;

    public DisplayNameModelImpl(Context mContext) {
        super(mContext);
        roomHelper = RoomHelper.getInstance(mContext);
    }

    @Override
    public void getSingleChatDisPlayName(final String mTargetId, final OnResponseListener onResponseListener) {
        // getJson(mTargetId) puts the target under "lenovoId" on top of the common fields.
        getEncode(Constants.APP_GET_USER_NAME, getJson(mTargetId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                try {
                    LogUtils.e("getSingleChatDisPlayName", bean.getJson());
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        final ChatUserInfoBean mUserInfo = JsonUtils.getBaseBean(bean.getJson(), ChatUserInfoBean.class);
                        roomHelper.saveDisName(mUserInfo, new ISaveListener() {
                            @Override
                            public void onSave(boolean isSave) {
                                    // isSave is not checked, so the name is delivered whether or
                                    // not the save reported success.
                                    onResponseListener.onSuccess(mUserInfo.getName());
                            }
                        });
                    }else{
                        // An empty body and any exception thrown while parsing or saving both map
                        // to onFailed, with an empty message and the reservedToken as the code.
                        onResponseListener.onFailed("",reservedToken);
                    }
                }catch (Exception e){
                    onResponseListener.onFailed("",reservedToken);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                // Transport failures go to onError with the raw bean, not to onFailed.
                onResponseListener.onError(bean);
            }
        });
    }

    @Override
    public void getGroupChatDisPlayName(final String mTargetId, final OnResponseListener onResponseListener) {
        // This path adds headers from getHead() before posting, while the single-chat path adds
        // none.
        addHead(getHead());
        postUnencrypted(Constants.APP_GET_GROUPNAME, getGroupChatDisPlayNameJson(mTargetId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                try {
                    LogUtils.e("getGroupChatDisPlayName", bean.getJson());
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        JSONObject jObject = new JSONObject(bean.getJson());
                        // getJSONObject throws when "data" is absent or is not an object, and the
                        // catch below turns that into onFailed.
                        JSONObject mJobj = jObject.getJSONObject("data");
                        String code = jObject.optString("code");
                        String message = jObject.optString("message");
                        if (mJobj != null) {
                            if ("200".equals(code)) {
                                // getString throws if "name" is missing, which ends in onFailed;
                                // an empty name leaves the listener with no callback at all.
                                final String name = mJobj.getString("name");
                                if (!TextUtils.isEmpty(name)) {
                                    // The group name is wrapped in a ChatUserInfoBean whose id is
                                    // the group id, so it goes through the same saveDisName call
                                    // as user names.
                                    final ChatUserInfoBean userInfoBean = new ChatUserInfoBean();
                                    userInfoBean.setName(name);
                                    userInfoBean.setId(mTargetId);
                                    roomHelper.saveDisName(userInfoBean, new ISaveListener() {
                                        @Override
                                        public void onSave(boolean isSave) {
                                            onResponseListener.onSuccess(name);
                                        }
                                    });
                                }
                            } else {
                                onResponseListener.onFailed(message, "");
                            }
                        }
                    }else{
                        onResponseListener.onFailed("",reservedToken);
                    }
                }catch (Exception e){
                    onResponseListener.onFailed("",reservedToken);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                // Nothing but logging happens here; the listener gets no callback when the
                // group-name request fails.
                LogUtils.e("群名称：", bean.toString());

            }
        });
    }


    /**
     * Builds the group-name request body from the common fields plus "groupId".
     */
    public com.alibaba.fastjson.JSONObject getGroupChatDisPlayNameJson(String mTargetId) {
        com.alibaba.fastjson.JSONObject json = JsonUtils.getJson(mContext);
        json.put("groupId", mTargetId);
        return json;
    }

    @Override
    public com.alibaba.fastjson.JSONObject getJson(String mTargetId) {
        com.alibaba.fastjson.JSONObject json = JsonUtils.getJson(mContext);
        json.put("lenovoId", mTargetId);
        return json;
    }
}

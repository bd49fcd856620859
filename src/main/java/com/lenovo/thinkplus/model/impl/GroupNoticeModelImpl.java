/*
 * Loads the notices of a group with one unencrypted POST. The listener gets either a
 * GroupNoticeBean parsed from the reply's data or a failure. The request body always asks for page
 * 0 with 10 entries.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupNoticeModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

public class GroupNoticeModelImpl extends BaseHttpRequest implements IGroupNoticeModel {
    public GroupNoticeModelImpl(Context context) {
        super(context);
    }

    /**
     * An empty reply body calls neither callback. On code 200 the data field is turned back into a
     * string and parsed as a GroupNoticeBean, and any exception there becomes onFailed with an
     * empty first argument. Other codes report the bean's message together with the transport
     * message.
     */
    @Override
    public void getGroupNoticeList(String lenovoId, String groupId,final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GET_GROUP_NOTICE, getJson(lenovoId, groupId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if(!TextUtils.isEmpty(baseBean.getJson())) {
                    LogUtils.e("getGroupNoticeList:", baseBean.getJson());
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean.get_code() == 200) {
                        try{
                            // The raw JSON is parsed a second time here, giving the same values as
                            // bean above.
                            BaseBean fileBaseBean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                            GroupNoticeBean groupNoticeBean = JsonUtils.getBaseBean(fileBaseBean.get_data().toString(),GroupNoticeBean.class);
                            onResponseListener.onSuccess(groupNoticeBean);
                        }catch (Exception e){
                            onResponseListener.onFailed("", message);
                        }
                    } else {
                        onResponseListener.onFailed(bean.getMsg(), message);
                    }

                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed(exception, message);
            }
        });
    }

    /**
     * pageNumber and pageSize are put as the strings "0" and "10" rather than as numbers, so the
     * JSON carries quoted values.
     */
    private JSONObject getJson(String lenovoId, String groupId) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("lenovoId", lenovoId);
        jsonObject.put("groupId", groupId);
        jsonObject.put("pageNumber", "0");
        jsonObject.put("pageSize", "10");
        return jsonObject;
    }

}

/*
 * Builds the JSON body for reporting a user's status and keeps one lazily created shared instance.
 * getJson starts from the common JSON that JsonUtils produces for the context, then adds the
 * stored user id, the token and a lyncType. commitLyncStatus attaches the header from getHeader
 * through addHead.
 */
package com.lenovo.thinkplus.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.IOnStringCallBack;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

public class LyncStatusManager extends BaseHttpRequest {

    /**
     * The instance is created on the first call only. Later calls return it unchanged, so the
     * context they pass is not used.
     */
    public static LyncStatusManager getInstance(Context context) {

        if (instance == null) {

            instance = new LyncStatusManager(context);

        }

        return instance;

    }

    private static LyncStatusManager instance;

    public LyncStatusManager(Context context) {

        super(context);

    }


    /**
     * Only attaches the header returned by getHeader to this request, through addHead.
     */
    public void commitLyncStatus(Context context, String lyncType, IOnStringCallBack callBack) {

        addHead(getHeader());

    }


    @Override
    protected JSONObject getJson(String lyncType) {

        final JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", Constants.getUserId(mContext));
        jsonObject.put("token", Constants.getToken(mContext));

        // A null or empty lyncType is sent as "off". For example, "" gives lyncType "off", while
        // "busy" is sent unchanged.
        if (TextUtils.isEmpty(lyncType)) {
            jsonObject.put("lyncType", "off");
        } else {
            jsonObject.put("lyncType", lyncType);
        }

        return jsonObject;

    }


}

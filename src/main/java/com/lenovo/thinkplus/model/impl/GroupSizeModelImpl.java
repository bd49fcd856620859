/*
 * Keeps the shared RoomHelper for the context and overrides the base request body builder. The
 * body then carries the user id and a one-element groupId array.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupSizeModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

public class GroupSizeModelImpl extends BaseHttpRequest implements IGroupSizeModel {
    /**
     * Taken from RoomHelper.getInstance in the constructor; being final, it is never replaced
     * afterwards.
     */
    private  final  RoomHelper roomHelper;


    public GroupSizeModelImpl(Context context) {
        super(context);
        this.roomHelper = RoomHelper.getInstance(context);
    }
    /**
     * The single code becomes an array: requestCode "g1" gives groupId ["g1"] next to the userId
     * from Constants.
     */
    @Override
    protected JSONObject getJson(String requestCode) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", Constants.getUserId(mContext));
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(requestCode);
        jsonObject.put("groupId", jsonArray);
        return jsonObject;
    }

    @Override
    public void getGroupSize(final String roomId, final OnResponseListener onResponseListener) {
    }
}

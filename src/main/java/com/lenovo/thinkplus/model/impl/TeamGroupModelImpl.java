/*
 * Loads the user's group list in two stages. First, the cached list from the shared MyGroupHelper
 * goes to the listener at once. Then a GET request for the user's groups runs, and on a 200 code
 * the parsed list goes to the listener and is saved to the cache. One call can therefore reach
 * onSuccess twice, first with cached and then with fresh data, so listeners replace their list
 * rather than append to it.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.MyGroupBean;
import com.lenovo.thinkplus.dbhelper.MyGroupHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ITeamGroupModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * @Function: 获取我的群组
 */

public class TeamGroupModelImpl extends BaseHttpRequest implements ITeamGroupModel {
    public TeamGroupModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getGroupList(String userId, final OnResponseListener onResponseListener) {
        final MyGroupHelper myGroupHelper = MyGroupHelper.getInstance(mContext);
        // This first onSuccess runs synchronously, before any request is sent.
        onResponseListener.onSuccess(myGroupHelper.findAll());
        //添加头
        addHead(getHeader());
        get(Constants.APP_GROUP_ADRESS_BOOK_LIST, getJson(userId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean t, String message) {
                // An empty body skips all handling, and no listener method is called.
                if (!TextUtils.isEmpty(t.getJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(t.getJson());
                        // This code uses org.json. optInt gives 0 when "code" is missing, which
                        // takes the failure branch. getString throws when "data" is missing, which
                        // lands in the catch below.
                        if (jsonObject.optInt("code") == 200) {
                            String data = jsonObject.getString("data");
                            if (!TextUtils.isEmpty(data)) {
                                List<MyGroupBean> myGroupBeans = JsonUtils.getArrayBean(data, MyGroupBean.class);
                                // 保存数据
                                onResponseListener.onSuccess(myGroupBeans);
                                // The fresh list reaches the listener before it is saved. A
                                // listener that reads the helper right away may still see the old
                                // rows.
                                myGroupHelper.save(myGroupBeans);

                            }
                        } else {
                            // 失败获取原因
                            BaseBean baseBean = JsonUtils.getBaseBean(t.getJson(), BaseBean.class);
                            // The failure message comes from a second parse of the same body as a
                            // BaseBean.
                            onResponseListener.onFailed(baseBean.getMsg(), message);
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, and the listener gets neither success nor
                        // failure for them.
                        LogUtils.e("TeamGroupModelImpl->getGroupList", e.toString());
                    }
                }

            }

            @Override
            public void onFailure(BaseBean t, String message, String error) {
                onResponseListener.onFailed(message, error);
            }
        });
    }
}

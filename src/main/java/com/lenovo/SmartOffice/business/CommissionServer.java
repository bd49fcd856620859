/*
 * Loads share information for one goods item. It sends the goods id as a GET parameter, adding a
 * token header taken from the stored user when one is available. The parsed data object, or an
 * error message, goes to the caller's callback after the same null, status and payload checks used
 * elsewhere.
 */
package com.lenovo.SmartOffice.business;

import android.app.Activity;
import android.text.TextUtils;

import com.lenovo.SmartOffice.bean.GoodsShareInfoBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

import java.util.HashMap;
import java.util.Map;

public class CommissionServer {
    /**
     * Supplies the context for HttpPostLX and for the user lookup, and its simple name tags the
     * request.
     */
    private Activity ac;

    public CommissionServer(Activity ac) {
        this.ac = ac;
    }


    public void getGoodsShareInfo(String goodsId, OnRequestCallback<GoodsShareInfoBean.DataBean> goodsBack) {
        String simpleName = ac.getClass().getSimpleName();
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils(simpleName);

        httpParamsUtils.put("goods_id",goodsId);
        Map<String,String> headers = new HashMap<>();
        UserInfoUtils instans = UserInfoUtils.getInstans(this.ac);
        UserInfoBean userBean = instans.getUserBean();

        // With no stored user, or with an empty auth value, the headers map stays empty and the
        // request is sent without a token header.
        if (userBean != null && !TextUtils.isEmpty(userBean.getAuth())) {
            headers.put("token", userBean.getPhp_id());
        }

        HttpPostLX<GoodsShareInfoBean> httpPostLX = new HttpPostLX<>(this.ac, GoodsShareInfoBean.class, new HttpPostLX.IPostCallBack<GoodsShareInfoBean>() {
            @Override
            public void success(GoodsShareInfoBean data, String responseData) {
                if (data == null) {
                    goodsBack.onError("Response data is null");
                    return;
                }

                if (!"success".equalsIgnoreCase(data.getStatus())) {
                    // Unlike the category requests, the server's status is not included here;
                    // every non-success status gives this same fixed message.
                    goodsBack.onError("Response data is not success");
                    return;
                }

                GoodsShareInfoBean.DataBean data1 = data.getData();
                if (data1 == null) {
                    goodsBack.onError("Failed to parse data");
                    return;
                }

                goodsBack.onSuccess(data1);
            }

            @Override
            public void error(String msg) {
                goodsBack.onError(msg);
            }
        });


        httpPostLX.get("https://shopadmin.example/api/v4/drp/shareGoods",
                simpleName,
                headers,
                httpParamsUtils);


    }
}

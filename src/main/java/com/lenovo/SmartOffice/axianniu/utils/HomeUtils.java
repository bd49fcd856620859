/*
 * Requests the home page goods list for one category and passes the parsed HomeOperateGoodsBean to
 * a listener, but only when its status is "success". The Activity given to the constructor goes to
 * every request.
 */
package com.lenovo.SmartOffice.axianniu.utils;

import android.app.Activity;

import com.lenovo.SmartOffice.bean.HomeOperateGoodsBean;
import com.lenovo.SmartOffice.http.HttpPostLX;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

/**
 * @desc 首页工具类
 */
public class HomeUtils {

    private Activity mActivity;

    public HomeUtils(Activity activity) {
        mActivity = activity;
    }

    public interface OnHomePnListener {
        void onHomePnListener(HomeOperateGoodsBean homeOperateGoodsBean);
    }

    /**
     * @desc 获取首页商品数据
     */
    public void getHomePnData(final String catType, final OnHomePnListener listener) {
        // Asks for page 1 with 10 items and type 2; catType is sent as cat_type and is also
        // appended to the HttpParamsUtils label.
        new HttpPostLX<>(mActivity, HomeOperateGoodsBean.class, new HttpPostLX.IPostCallBack<HomeOperateGoodsBean>() {
            @Override
            public void success(HomeOperateGoodsBean homeOperateGoodsBean, String msg) {
                // equals is called on the literal, so a null status also takes this early return.
                if (!"success".equals(homeOperateGoodsBean.getStatus())) {
                    return;
                }
                // A null listener is allowed; the request still runs and its result is dropped.
                if (null != listener)
                    listener.onHomePnListener(homeOperateGoodsBean);
            }

            @Override
            public void error(String msg) {

            }
        }).get("https://mall.example/api/v4/operate/index", "", new HttpParamsUtils("首页商品-" + catType)
                .put("type", "2")
                .put("cat_type", catType)
                .put("page", "1")
                .put("size", "10"));
    }

}

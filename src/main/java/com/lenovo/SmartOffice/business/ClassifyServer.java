/*
 * Fetches shop category data for an activity: a home-page goods index, the category catalog, and
 * the first page of goods for one category type. Each public method builds request parameters
 * tagged with the activity's simple class name, gives HttpPostLX a response bean class and a
 * callback, then sends a GET. The callback checks the parsed bean in a fixed order: a null bean,
 * then a status other than "success" (ignoring case), then a null payload. Each success invocation
 * reports exactly one onError or onSuccess to the caller's OnRequestCallback. The only shared
 * state is the activity passed to the constructor.
 */
package com.lenovo.SmartOffice.business;

import android.app.Activity;

import com.lenovo.SmartOffice.bean.ClassifyBean;
import com.lenovo.SmartOffice.bean.HomeGoodBean;
import com.lenovo.SmartOffice.bean.IndexGoodsNewBean;
import com.lenovo.SmartOffice.http.HttpPostLX;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

import java.util.List;

/**
 * 获取详细分类数据
 */
public class ClassifyServer {
    /**
     * Serves as the HttpPostLX context, and its simple class name tags both the parameters and
     * each request.
     */
    private final  Activity activity;

    public ClassifyServer(Activity activity) {
        this.activity  = activity;
    }

    /**
     * 请求首页分类的列表信息
     */
    public void requestClassifyNew(OnRequestCallback<List<IndexGoodsNewBean.DataBean>> onRequestCallback){
        // No parameters are put for the index request; the helper is created only with the
        // activity's tag.
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils(activity.getClass().getSimpleName());

        HttpPostLX<IndexGoodsNewBean> httpPostLX = new HttpPostLX<>(this.activity, IndexGoodsNewBean.class, new HttpPostLX.IPostCallBack<IndexGoodsNewBean>() {
            @Override
            public void success(IndexGoodsNewBean data, String responseData) {
                if (data == null) {
                    onRequestCallback.onError("Response data is null");
                    return;
                }

                // 判断是否成功
                if (!"success".equalsIgnoreCase(data.getStatus())) {
                    // The raw status string becomes the error message, so a status of "fail"
                    // reaches the caller as "fail". A status of "SUCCESS" or "Success" passes the
                    // check above instead.
                    onRequestCallback.onError(data.getStatus());
                    return;
                }

                // A success status with no data list is still reported as an error, so onSuccess
                // never receives null. An empty list does pass through.
                List<IndexGoodsNewBean.DataBean> data1 = data.getData();
                if (data1 == null) {
                    onRequestCallback.onError("Parsing data is null");
                    return;
                }



                onRequestCallback.onSuccess(data1);
            }

            @Override
            public void error(String msg) {
                onRequestCallback.onError(msg);
            }
        });

        // The activity's simple name is passed again as the request tag, alongside the URL and
        // parameters.
        httpPostLX.get("https://shopadmin.example/api/v4/goods/index_goods_list", //商品信息 分类
                this.activity.getClass().getSimpleName(),httpParamsUtils);

    }

    /**
     * 请求分类
     */
    public void requestClassify(OnRequestCallback<List<ClassifyBean.Classify>> onRequestCallback){
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils(activity.getClass().getSimpleName());

        HttpPostLX<ClassifyBean> httpPostLX = new HttpPostLX<>(this.activity, ClassifyBean.class, new HttpPostLX.IPostCallBack<ClassifyBean>() {
            @Override
            public void success(ClassifyBean data, String responseData) {
                if (data == null) {
                    onRequestCallback.onError("Response data is null");
                    return;
                }

                // 判断是否成功
                if (!"success".equalsIgnoreCase(data.getStatus())) {
                    onRequestCallback.onError(data.getStatus());
                    return;
                }

                // This uses the same three-step validation as the index request; only the bean
                // type and the endpoint differ.
                List<ClassifyBean.Classify>classifies = data.getData();
                if (classifies == null) {
                    onRequestCallback.onError("Parsing data is null");
                    return;
                }

                onRequestCallback.onSuccess(classifies);
            }

            @Override
            public void error(String msg) {
                onRequestCallback.onError(msg);
            }
        });

        httpPostLX.get("https://shopadmin.example/api/v4/catalog/list", //商品信息 分类
                this.activity.getClass().getSimpleName(),httpParamsUtils);

    }


    /**
     * 根据 catType 获取商品列表
     */
    public void getClassifyGoods(String catType, OnRequestCallback<List<HomeGoodBean.Rows>> onRequestCallback){

        HttpParamsUtils httpParamsUtils = new HttpParamsUtils(activity.getClass().getSimpleName());
        // The page is fixed at "1", so this method only ever returns the first page of a category.
        httpParamsUtils.put("cat_type",catType);
        httpParamsUtils.put("page","1");
        HttpPostLX<HomeGoodBean> httpPostLX = new HttpPostLX<>(this.activity, HomeGoodBean.class, new HttpPostLX.IPostCallBack<HomeGoodBean>() {
            @Override
            public void success(HomeGoodBean data, String responseData) {
                List<HomeGoodBean.Rows> rows = null;
                if (data == null) {
                    onRequestCallback.onError("Response data is null");
                    return;
                }

                // 判断是否成功
                if (!"success".equalsIgnoreCase(data.getStatus())) {
                    // Unlike the other two requests, the status gets a prefix here, so a status of
                    // "fail" arrives as "Response is not success :fail".
                    onRequestCallback.onError("Response is not success :"+data.getStatus());
                    return;
                }
                // The rows sit one level deeper, inside the data object. A missing data object and
                // a missing rows list both end in the same "Parsing data is null" error.
                rows = data.getData() == null ? null : data.getData().getRows();
                if (rows == null) {
                    onRequestCallback.onError("Parsing data is null");
                    return;
                }

                onRequestCallback.onSuccess(rows);
            }

            @Override
            public void error(String msg) {
                onRequestCallback.onError(msg);
            }
        });

        httpPostLX.get("https://shopadmin.example/api/v4/goods/app_goods_list", //商品信息 分类
                this.activity.getClass().getSimpleName(),httpParamsUtils);

    }
}

/*
 * Fetches icon information for the value appended to the icon URL, stores the parsed IconInfoBean
 * through IconHelper, and hands it to the listener only after the save reports back.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.ISaveListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

public class IconModelImpl extends BaseHttpRequest implements IIconModel {

    public IconModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getIcon(String key, String value, final OnResponseListener listener) {

        // Headers are added before get is called, and the request carries no query parameters.
        addHead(getHeader());
        get(Constants.GET_ICON + value,null, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if(!TextUtils.isEmpty(baseBean.getJson())){
                    BaseBean result = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    // An empty body, a reply without data, or data that fails to map ends silently
                    // with no listener callback.
                    if(result != null && result.get_data() != null){
                       final IconInfoBean iconInfoBean =  JsonUtils.getBaseBean(result.get_data().toString(),IconInfoBean.class);
                        if(iconInfoBean != null){
                            IconHelper.getInstance(mContext).save(iconInfoBean, new ISaveListener() {
                                @Override
                                public void onSave(boolean success) {
                                    listener.onSuccess(iconInfoBean);
                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
                listener.onFailed(message,url);
            }
        });
    }




}

/*
 * Pull-to-refresh container built on the springview widget. setOnListener must run first to set
 * the refresh type, add the pull-down header and load-more footer if asked for, and attach the
 * listener. After that, stop ends both refresh and load, and setMoreData turns the footer on or
 * off.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.meituanheader.MeituanHeader;

public class SpringView extends com.liaoinstan.springview.widget.SpringView {
    private Context mContext;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setOnListener(boolean header, boolean footer, OnFreshListener onFreshListener) {
        setType(Constant.REFRESH_TYPE);
        if (header){
            setHeader(new MeituanHeader(mContext, Constant.pullAnimSrcs0, Constant.refreshAnimSrcs0));
        }
        if (footer){
            setFooter(new AliFooter(mContext, true));
        }
        setListener(onFreshListener);
    }

    public void stop() {
        onFinishFreshAndLoad();
    }

    public void setMoreData(boolean isBoolean) {
        setEnableFooter(isBoolean);
    }
}

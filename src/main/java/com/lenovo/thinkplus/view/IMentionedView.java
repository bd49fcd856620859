/*
 * View contract that takes a list adapter and a header View, controls a refresh indicator,
 * supplies the room id and search text, and closes with a boolean flag and a LoginUserInfoBean
 * result.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

public interface IMentionedView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    void  setRefreshing(boolean boo);
    void finishResultActivity(boolean toast, LoginUserInfoBean UserInfoBean);
    void findHeadView(View view);
    void finishActivity();
    String getSearchContent();
}

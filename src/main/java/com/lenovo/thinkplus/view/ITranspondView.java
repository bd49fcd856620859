/*
 * Declares a transpond view. It supplies the MessageContent items, single and system flags and an
 * API type, and lists targets through an adapter with a header View. It can add a FetchUrlInfo
 * rich-text item and then finish.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.FetchUrlInfo;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface ITranspondView extends IBaseView {


    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    void findHead(View view);

    boolean isSingle();

    String getApiType();

    List<MessageContent> getMessageData();

    boolean isSystemFrom();

    void addRichTxtContent(FetchUrlInfo fetchUrlInfo);

    void finishActivity();
}

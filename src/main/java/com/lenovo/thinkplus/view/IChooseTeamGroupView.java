/*
 * Contract for picking a team or group to forward images to. It supplies single-mode, source, API
 * type, search text and the MessageContent list to forward, and receives an adapter and a header
 * view.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 功能:图片转发选择列表
 */

public interface IChooseTeamGroupView extends IBaseView {
    void setAdapter(BaseQuickAdapter searchAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void finishActivity();

    boolean isSingle();

    List<MessageContent> getMessageData();

    String getApiType();

    boolean isfromSyseam();
    String getEtSearchContent();

    void findHead(View headView);
}

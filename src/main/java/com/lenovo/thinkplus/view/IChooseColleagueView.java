/*
 * Contract for choosing colleagues to send to. It supplies single-mode, source, action and API
 * type plus the MessageContent list being sent. It receives an adapter and a header view, and
 * finishes with or without a string result.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IChooseColleagueView extends IBaseView {
    void setAdapter(BaseQuickAdapter colleagueListAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void finishActivity();

    boolean isSingle();

    void finishResultActivity(String s);

    String getApiType();

    List<MessageContent> getMessageData();

    String getAction();

    void findHeadView(View view);

    boolean isfromSyseam();
}

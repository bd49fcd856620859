/*
 * Collects the text for a new collection in a group and hands it to the presenter when the confirm
 * text on the top bar is tapped. The view exposes the room id, the typed text and a list of send
 * times from the launch bundle, and finishActivity closes the screen.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.view.View;
import android.widget.EditText;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GroupCreateCollectPresenter;
import com.lenovo.thinkplus.view.IGroupCreateCollectView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.util.ArrayList;

/**
 * 创建合集页面
 */

public class GroupCreateCollectActivity extends BaseActivity<IGroupCreateCollectView, GroupCreateCollectPresenter> implements IGroupCreateCollectView {

    private EditText et_content;
    private TopBarView topbar;

    @Override
    protected GroupCreateCollectPresenter initPresenter() {
        return new GroupCreateCollectPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_create_collect;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        et_content = (EditText) findViewById(R.id.et_content);
        topbar = (TopBarView) findViewById(R.id.topbar);
    }

    @Override
    public void initListeners() {
        // Puts the confirm text in the given colour on the top bar's right side, and each tap on
        // it calls addCollect, which reads its inputs back through this view's getters.
        topbar.setOnClickRightTxtListener(R.string.txt_sure, R.color.c_25b6ed, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addCollect();
            }
        });
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId","");
    }

    @Override
    public String getEtContent() {
        // Returns the raw text with nothing trimmed and no empty check here, so an untouched field
        // gives an empty string.
        return et_content.getText().toString();
    }

    @Override
    public ArrayList<Long> getSendTime() {
        // The cast is unchecked, and the result is null when the bundle has no "sendTime" entry.
        return (ArrayList<Long>) getBundle().getSerializable("sendTime");
    }
    @Override
    public void finishActivity() {
        finish();
    }
}

/*
 * Lists a group's notices. Views are bound, then the presenter is initialised and given an adapter
 * through setAdapter. When isAdmin holds, tapping the top-bar right text opens the notice-creation
 * screen with request code 1000, the room id and the room name. A successful result with code 1000
 * or 7775 makes the presenter reload the notice list.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GroupNoticePresenter;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.IGroupNoticeView;
import com.lenovo.thinkplus.widget.TopBarView;

public class GroupNoticeActivity extends BaseActivity<IGroupNoticeView, GroupNoticePresenter> implements IGroupNoticeView{

    private TopBarView topbar;
    private RecyclerView lv;

    @Override
    protected GroupNoticePresenter initPresenter() {
        return new GroupNoticePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_notice;
    }

    @Override
    public void initSubViews() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        // The right-hand text is set for every user. Only admins get a click listener for it in
        // initListeners.
        topbar.setOnRightText(R.string.text_new_group_notice);
        lv = (RecyclerView) findViewById(R.id.lv);
        lv.setFocusable(false);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        if (isAdmin()) {
            topbar.setOnClickRightTxtListener(R.string.text_new_group_notice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1000 matches the onActivityResult case that reloads the list
                    // after a notice is created.
                    JumpActivityUtils.getInstance(mContext).jumpGroupCreateNoticeActivity(1000, getRoomId(), getRoomName());
                }
            });
        }
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public boolean isAdmin() {
        // Defaults to true, so a caller that omits "isAdmin" gets the create-notice action.
        return getBundle().getBoolean("isAdmin", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results and other request codes skip the reload. super is still called afterwards
        // in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:

                    mPresenter.getGroupNoticeList();
                    break;
                case 7775:
                    mPresenter.getGroupNoticeList();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}

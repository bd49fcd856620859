/*
 * Screen for picking group members to remove, with a member list and a text field, the list's
 * adapter supplied by GroupDeleteMemberPresenter. The top bar's delete text ends in one of two
 * ways. When the caller passed a non-empty member list under "groupUserBean", the presenter's
 * selected people go back to the caller as "deleteList" and the screen closes. Otherwise the
 * presenter's deleteMember is called. Room id, room name and admin flag come from the launch
 * bundle, with empty or false defaults.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.GroupDeleteMemberPresenter;
import com.lenovo.thinkplus.view.IGroupDeleteMemberView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员删除页面
 */

public class GroupDeleteMemberActivity extends BaseActivity<IGroupDeleteMemberView, GroupDeleteMemberPresenter> implements IGroupDeleteMemberView {
    private TopBarView topbar;
    private RecyclerView lv;
    private EditText et_content;

    @Override
    protected GroupDeleteMemberPresenter initPresenter() {
        return new GroupDeleteMemberPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_delete_member;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        lv = (RecyclerView) findViewById(R.id.lv);
        et_content = (EditText) findViewById(R.id.et_content);
        // Presenter set-up runs after the views are bound, since it may hand back an adapter
        // through setAdatper.
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        topbar.setOnClickRightTxtListener(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getGroupUserList() != null && getGroupUserList().size() > 0) {//有传入的成员列表时 直接返回选中的删除人员
                    // The launching intent is reused as the result, so it goes back with its
                    // original extras plus deleteList.
                    Intent intent = getIntent();
                    List<LoginUserInfoBean> list = mPresenter.getDeleteSelectedPeople();
                    intent.putExtra("deleteList", (Serializable) list);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    mPresenter.deleteMember();
                }
            }
        });

        topbar.setRightTxtVisible(true);
    }

    /**
     * 设置适配器
     */
    @Override
    public void setAdatper(BaseQuickAdapter adatper, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adatper);
    }

    @Override
    public String getEtContent() {
        return et_content.getText().toString();
    }

    /**
     * 是否是管理员
     *
     * @return
     */
    @Override
    public boolean getIsAdmin() {
        return getBundle().getBoolean("isAdmin", false);
    }

    /**
     * 群聊的roomId
     *
     * @return
     */
    @Override
    public String getRoomId() {
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    /**
     * 返回带结果并关闭activity
     */
    @Override
    public void finishResultActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setSureEnabled(boolean isEnable) {
        // Only the enabled state of the right text changes here; its look is left to the view.
        topbar.getTv_right().setEnabled(isEnable);
    }

    @Override
    public List<LoginUserInfoBean> getGroupUserList() {
        // Unchecked cast of the bundle entry; null when the key is absent, which the delete
        // handler treats as no list passed in.
        return (List<LoginUserInfoBean>) getBundle().getSerializable("groupUserBean");
    }


}

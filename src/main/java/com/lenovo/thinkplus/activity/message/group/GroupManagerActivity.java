/*
 * Admin screen for a group chat with two entries: handing the owner role to someone else and
 * changing the group's nature. The transfer entry opens another screen with request code 1000; a
 * RESULT_OK from it closes this screen at once with a true "type" extra and marks isChangeAdmin.
 * The nature entry is handled by the presenter's showMenu, and the presenter starts from the
 * "type" string in the launch bundle. The hardware back key returns a true result after a transfer
 * and plainly finishes otherwise.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.GroupManagerPresenter;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.IGroupManagerView;
import com.lenovo.thinkplus.widget.TopBarView;

/**
 * 群管理
 * 管理员群聊管理
 */
public class GroupManagerActivity extends BaseActivity<IGroupManagerView, GroupManagerPresenter> implements IGroupManagerView, View.OnClickListener {

    private LinearLayout ll_group_transfer, ll_group_nature;
    private TextView tv_nature;
    /**
     * Set once a transfer comes back OK; the back key then returns the true result instead of a
     * plain finish.
     */
    private boolean isChangeAdmin = false;

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        ll_group_transfer = findViewById(R.id.ll_group_transfer);//转让群主
        ll_group_nature = findViewById(R.id.ll_group_nature);//群聊性质
        TopBarView topbar = (TopBarView) findViewById(R.id.topbar);
        tv_nature = (TextView) findViewById(R.id.tv_nature);
        // The presenter starts from the bundle's "type" value, an empty string when absent.
        mPresenter.init(getType());
        // The back arrow closes without setting a result, unlike the hardware back key after a
        // transfer.
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
        ll_group_transfer.setOnClickListener(this);
        ll_group_nature.setOnClickListener(this);
    }

    @Override
    protected GroupManagerPresenter initPresenter() {
        return new GroupManagerPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_nature;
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
    public String getType() {
        return getBundle().getString("type", "");
    }

    /**
     * 返回带结果并关闭activity
     * 群聊性质
     */
    @Override
    public void finishResultActivity(boolean isPublic) {
        Intent intent = new Intent();
        // The result extra "type" is a boolean, not the string type this screen received.
        intent.putExtra("type", isPublic);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setGroupType(int type) {
        // setText(int) treats the value as a string resource id, so type must be one.
        tv_nature.setText(type);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_group_transfer) {
            JumpActivityUtils.getInstance(mContext).jumpGroupManagerTransferActivity(getRoomId(), 1000);
        } else if (id == R.id.ll_group_nature) {
            mPresenter.showMenu();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // A completed transfer ends this screen with a true result right away.
            if (requestCode == 1000) {
                finishResultActivity(true);
                isChangeAdmin = true;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//转让群主后返回时带回结果
            if (isChangeAdmin) {
                finishResultActivity(true);
            } else {
                finish();
            }
            return true;
        }
        // Other keys return false without calling super.onKeyDown, so the activity's default key
        // handling does not run for them.
        return false;
    }
}

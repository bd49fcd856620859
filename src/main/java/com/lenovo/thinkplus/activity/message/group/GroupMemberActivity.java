/*
 * Shows a group's member list and hands the possibly edited list back to the caller. Views are
 * bound first, then the presenter is initialised. The presenter reads room details and the
 * starting member list from the launch bundle through the getters, and can call back into
 * setAdatper, findHeadView and setPeople. Successful results with request codes 1000 and 2000 are
 * passed to the presenter to update its member data. Both the top-bar back button and the hardware
 * back key end the screen through finishResultActivity, which returns that data as "userList".
 */
package com.lenovo.thinkplus.activity.message.group;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.GroupMemberPresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IGroupMemberView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends BaseActivity<IGroupMemberView, GroupMemberPresenter> implements IGroupMemberView, View.OnClickListener{

    private TopBarView topbar;
    private RecyclerView lv;
    private TextView tv_people;


    @Override
    protected GroupMemberPresenter initPresenter() {
        return new GroupMemberPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initSubViews() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        lv = (RecyclerView) findViewById(R.id.lv);
        // Runs after the fields above are assigned, so they are already set if the presenter calls
        // setAdatper during init.
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, then returns the member data the same way the hardware
                // back key does.
                DeviceUtils.hideKeyboard(GroupMemberActivity.this);
                finishResultActivity();
            }
        });
    }

    @Override
    public void setAdatper(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }



    @Override
    public String getRoomId() {
        // Like the other bundle getters here, this falls back to a default ("" or false) when the
        // key is missing, so the presenter gets no null for these values.
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public String getGroupDetail() {
        return getBundle().getString("groupDetail", "");
    }

    @Override
    public boolean getIsCreateState() {
        return getBundle().getBoolean("isCreate", false);
    }

    @Override
    public String getProperty() {
        return getBundle().getString("property", "");
    }

    @Override
    public String getSearchContent() {
        return null;
    }

    @Override
    public void findHeadView(View headView) {
        // Caches the header's people counter. Until this runs, setPeople does nothing because
        // tv_people is still null.
        tv_people = (TextView) headView.findViewById(R.id.tv_people);
    }

    @Override
    public void setPeople(int count) {
        if (tv_people != null) {
            // The count is formatted into the text_people resource string. For example, a count of
            // 5 fills that string's placeholder with 5.
            String people = String.format(getResources().getString(R.string.text_people), count);
            tv_people.setText(people);
        }
    }

    @Override
    public List<LoginUserInfoBean> getGroupUserList() {
        // Returns whatever was stored under "groupUserBean", with an unchecked cast. The result is
        // null when the key is absent.
        return (List<LoginUserInfoBean>) getBundle().getSerializable("groupUserBean");
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. Cancelled returns and unknown request codes leave the
        // presenter's data as it was.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 1000:
                    // Code 1000 carries only a delete list, passed with an empty second list. Code
                    // 2000 passes both the new list and the original list so the presenter can
                    // compare them.
                    List<LoginUserInfoBean> deleteList = (List<LoginUserInfoBean>) data.getSerializableExtra("deleteList");
                    mPresenter.updateGroupMeberData(deleteList, new ArrayList<>());
                    break;
                case 2000:
                    List<LoginUserInfoBean> listBean = (List<LoginUserInfoBean>)data.getSerializableExtra("listbean");
                    List<LoginUserInfoBean> originalList = (List<LoginUserInfoBean>)data.getSerializableExtra("originallist");
                    mPresenter.updateGroupMeberData(listBean, originalList);
                    break;
            }
        }
    }

    @Override
    public void finishResultActivity() {
        Intent intent = new Intent();
        // The presenter's list is cast to Serializable for the extra, so its runtime type must be
        // serializable, such as ArrayList, or the cast throws.
        intent.putExtra("userList", (Serializable) mPresenter.getGroupMemberData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the back key, so only finishResultActivity closes the screen and
        // the result is always set. Other keys return false and are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {      // 监控返回键
            LogUtils.e("onKeyDown","这里走了。。。。。");
            finishResultActivity();
            return true;
        }
        return false;
    }

    @Override
    public void hideKeyboard() {

    }
}

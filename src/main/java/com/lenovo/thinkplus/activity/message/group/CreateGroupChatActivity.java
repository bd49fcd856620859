/*
 * Screen for creating a group chat: the user names the group, reviews members in a five-column
 * grid, picks a type and taps create. The presenter builds both lists and hands their adapters
 * back through setRvGroupMeberAdapter and setRvGroupType. It passes a header view to setViewAll,
 * whose "view all" row opens the full member list, and toggles the create button. Initial members,
 * type, schedule id, content and schedule name come from the launching bundle through the getters.
 * Results from member screens under request codes 1000, 2000 and 6000 feed changed lists back to
 * the presenter.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.CreateGroupChatPresenter;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.ICreateGroupChatView;

import java.util.List;

public class CreateGroupChatActivity extends BaseFragmentActivity<ICreateGroupChatView,CreateGroupChatPresenter> implements ICreateGroupChatView, View.OnClickListener {

    private EditText mEtGroupName;
    private RecyclerView mRvGroupMember;
    private RecyclerView mRvGroupType;
    private TextView mTvCreate;
    private LinearLayout mLLViewAll;
    private TextView mTvViewAll;

    @Override
    protected CreateGroupChatPresenter initPresenter() {
        return new CreateGroupChatPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_group_chat;
    }

    @Override
    public void initSubViews() {
        mEtGroupName =findViewById(R.id.et_group_name);
        mRvGroupMember = findViewById(R.id.rv_group_member);
        mRvGroupType = findViewById(R.id.rv_group_type);
        mTvCreate =findViewById(R.id.tv_create);
        mTvCreate.setOnClickListener(this);
        // Views and the create listener are set up first, since the presenter's callbacks write
        // into them.
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_create:
                mPresenter.createGroupChat();
                break;

            // ll_view_all exists only inside the header given to setViewAll, so this case can fire
            // only after setViewAll has registered this listener on it.
            case R.id.ll_view_all:
                // Request code 6000 matches the branch in onActivityResult that reads "userList".
                JumpActivityUtils.getInstance(mContext).jumpGroupMemberActivity("",getGroupName(),"",mPresenter.mItems,true, "", 6000);
                break;
        }
    }

    @Override
    public List<LoginUserInfoBean> getUser_2() {
        // The list travels as a Serializable extra and is cast back unchecked, so the presenter
        // gets whatever the caller stored under "listbean".
        return (List<LoginUserInfoBean>)getBundle().getSerializable("listbean");
    }

    @Override
    public List<LoginUserInfoBean> groupList() {
        return (List<LoginUserInfoBean>)getBundle().getSerializable("originallist");
    }

    @Override
    public String getType() {
        return getBundle().getString("type");
    }
    @Override
    public String getSheduleid() {
        return getBundle().getString("scheduleid");
    }

    @Override
    public String getContent() {
        return getBundle().getString("content");
    }

    @Override
    public String getScheduleName() {
        return getBundle().getString("scheduleName");
    }

    @Override
    public void setRvGroupMeberAdapter(BaseQuickAdapter adapter) {
        // Five member cells per row, scrolling vertically and not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        mRvGroupMember.setLayoutManager(layoutManager);
        mRvGroupMember.setAdapter(adapter);
    }

    @Override
    public void setRvGroupType(BaseQuickAdapter adapter) {
        mRvGroupType.setLayoutManager(LayoutManagerUtils.getLayoutVertical(this));
        mRvGroupType.setAdapter(adapter);
    }

    @Override
    public void setViewAll(View headerView) {
        mLLViewAll = headerView.findViewById(R.id.ll_view_all);
        mTvViewAll = headerView.findViewById(R.id.tv_view_all);
        // Both header views are kept in fields, and mTvViewAll is assigned only here, so
        // setViewAllText depends on this method having run first.
        mLLViewAll.setOnClickListener(this);
    }

    @Override
    public void setViewAllText(int count) {
        // The count fills the text_total_view_all format string.
        mTvViewAll.setText(mContext.getResources().getString(R.string.text_total_view_all,count));
    }

    @Override
    public void setCreateButtonEnabled(boolean enabled) {
        // A faded button signals it is off. setEnabled also stops clicks, so createGroupChat
        // cannot be reached while disabled.
        if (enabled){
            mTvCreate.setAlpha(1.0f);
        }else {
            mTvCreate.setAlpha(0.6f);
        }
        mTvCreate.setEnabled(enabled);
    }

    @Override
    public String getGroupName() {
        // Trimmed, so a name of only spaces reads as an empty string.
        return mEtGroupName.getText().toString().trim();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Canceled results are ignored. For OK results each branch reads from data directly,
        // assuming the returning screen sent an Intent with the expected extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Requests 1000 and 6000 both end in updateDalete and differ only in the extra
                    // key the returning screen uses.
                    List<LoginUserInfoBean> deleteList= (List<LoginUserInfoBean>) data.getSerializableExtra("deleteList");
                    mPresenter.updateDalete(deleteList);
                    break;

                case 2000:
                    List<LoginUserInfoBean> listBean= (List<LoginUserInfoBean>) data.getSerializableExtra("listbean");
                    List<LoginUserInfoBean> originallist= (List<LoginUserInfoBean>) data.getSerializableExtra("originallist");
                    // The two sizes are joined with no separator, so sizes 3 and 5 log as "35".
                    LogUtils.e("----返回2000--"+listBean.size()+originallist.size());
                    //更新成员列表
                    mPresenter.updateGroupMeberData(listBean, originallist);
                    break;

                case 6000:
                    List<LoginUserInfoBean> userList= (List<LoginUserInfoBean>) data.getSerializableExtra("userList");
                    mPresenter.updateDalete(userList);
                    break;

            }
        }
    }
}

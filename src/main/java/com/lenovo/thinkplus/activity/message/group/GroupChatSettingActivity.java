/*
 * Shows a group chat's settings screen and acts as the view for its presenter. It reads the room
 * id, name and message from the launch bundle, and exposes setters that show, hide or check the
 * rows, toggles and buttons. setData turns a GroupDetailBean into screen state using the
 * membership, admin and depart flags. Taps either open another screen directly or hand off to the
 * presenter. Results from those screens, a string EventBus event and each onResume make the
 * presenter reload, and leaving the screen returns the edited group name when it differs from the
 * one it was launched with.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.GroupDetailBean;
import com.lenovo.thinkplus.presenter.GroupChatSettingPresenter;
import com.lenovo.thinkplus.utils.ClickUtil;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IGroupChatSettingView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群设置界面
 */

public class GroupChatSettingActivity extends BaseActivity<IGroupChatSettingView, GroupChatSettingPresenter> implements IGroupChatSettingView, View.OnClickListener {

    private TopBarView topbar;
    private RecyclerView lv;
    private TextView tv_group_notice, tv_group_name;
    private LinearLayout ll_save_contacts;
    private LinearLayout ll_group_member;
    private LinearLayout ll_group_name;
    private LinearLayout ll_group_manager;
    private LinearLayout ll_look_for_chat, ll_top_disturbing;
    private LinearLayout ll_group_head, ll_group_notice, ll_group_type, ll_clear_history, ll_show_qrcode;
    private ToggleButton tb_top_chat, tb_no_disturb, tb_save_contacts;
    private TextView tv_group_type;
    private Button btn_enter_group_chat, btn_join_group;
    private TextView btn_delete_exit;
    /**
     * Becomes true once request 1000 returns OK, and is read only when the screen is left through
     * onBackPressed.
     */
    private boolean isMemberStatus = false;
    private RelativeLayout rl_group_type;
    private View view_contacts, view_qrcode;


    @Override
    protected GroupChatSettingPresenter initPresenter() {
        return new GroupChatSettingPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public void initData() {
        // This registration pairs with the guarded unregister in onDestroy, and while it holds,
        // posted String events reach onReceiveNessagee on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registration actually took place, so destroying the screen never
        // tries to remove a subscriber EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initSubViews() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        lv = (RecyclerView) findViewById(R.id.lv);
        tv_group_notice = (TextView) findViewById(R.id.tv_group_notice);
        tv_group_name = (TextView) findViewById(R.id.tv_group_name);
        ll_save_contacts = (LinearLayout) findViewById(R.id.ll_save_contacts);
        ll_group_member = (LinearLayout) findViewById(R.id.ll_group_member);
        ll_group_name = (LinearLayout) findViewById(R.id.ll_group_name);
        ll_show_qrcode = (LinearLayout) findViewById(R.id.ll_show_qrcode);
        view_contacts = findViewById(R.id.view_contacts);
        view_qrcode = findViewById(R.id.view_qrcode);
        ll_group_notice = findViewById(R.id.ll_group_notice);
        ll_group_manager = findViewById(R.id.ll_group_manager);
        ll_look_for_chat = findViewById(R.id.ll_look_for_chat);
        ll_top_disturbing = findViewById(R.id.ll_top_disturbing);
        ll_group_head = findViewById(R.id.ll_group_head);
        ll_group_type = (LinearLayout) findViewById(R.id.ll_group_type);
        tb_top_chat = (ToggleButton) findViewById(R.id.tb_top_chat);
        tb_no_disturb = (ToggleButton) findViewById(R.id.tb_no_disturb);
        tb_save_contacts = (ToggleButton) findViewById(R.id.tb_save_contacts);
        tv_group_type = (TextView) findViewById(R.id.tv_group_type);
        btn_enter_group_chat = findViewById(R.id.btn_enter_group_chat);
        btn_delete_exit = findViewById(R.id.btn_delete_exit);
        btn_join_group = findViewById(R.id.btn_join_group);
        ll_clear_history = findViewById(R.id.ll_clear_history);
        rl_group_type = findViewById(R.id.rl_group_type);
        // The presenter's init runs only after every view field is bound, so any view setter
        // called from this point on finds its view non-null.
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        ll_group_member.setOnClickListener(this);
        ll_group_name.setOnClickListener(this);
        ll_show_qrcode.setOnClickListener(this);
        ll_group_notice.setOnClickListener(this);
        ll_group_manager.setOnClickListener(this);
        ll_look_for_chat.setOnClickListener(this);
        tb_top_chat.setOnClickListener(this);
        tb_no_disturb.setOnClickListener(this);
        tb_save_contacts.setOnClickListener(this);
        btn_enter_group_chat.setOnClickListener(this);
        btn_delete_exit.setOnClickListener(this);
        btn_join_group.setOnClickListener(this);
        ll_clear_history.setOnClickListener(this);
        ll_group_head.setOnClickListener(this);
        ll_group_type.setOnClickListener(this);
    }

    @Override
    public String getRoomId() {
        // A missing id gives an empty string rather than null, and getRoomName uses the same
        // default.
        return getBundle().getString("roomId", "");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public Message getRoomMessage() {
        // Returns null when the bundle holds no "message" parcelable.
        return getBundle().getParcelable("message");
    }

    @Override
    public void setGroupName(String roomName) {
        tv_group_name.setText(roomName);
    }

    @Override
    public String getGroupName() {
        // Reads the name currently on screen, so after a rename result (request 2000) it holds the
        // new name, which onBackPressed compares with the launch roomName.
        return tv_group_name.getText().toString();
    }

    @Override
    public void setGroupMemberVisible(boolean isVisible) {
        ll_group_member.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setGroupNotice(String groupNotice) {
        tv_group_notice.setText(groupNotice);
    }

    @Override
    public void setGroupManagerVisible(boolean isVisible) {
        ll_group_manager.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public void setBtnEnterGroupVisible(boolean isVisible) {
        btn_enter_group_chat.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setBtnDeleteExitVisible(boolean isVisible) {
        btn_delete_exit.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setBtnJoinGroupVisible(boolean isVisible) {
        btn_join_group.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setChatTopStatus(boolean isChecked) {
        tb_top_chat.setChecked(isChecked);
    }

    @Override
    public void setNoDisturbStatus(boolean isChecked) {
        tb_no_disturb.setChecked(isChecked);
    }

    @Override
    public void setSavebStatus(boolean isChecked) {
        tb_save_contacts.setChecked(isChecked);
    }

    @Override
    public void setSaveVisible(boolean isChecked) {
        // The row and its divider view_contacts are switched together, and GONE removes both from
        // the layout instead of leaving a gap.
        ll_save_contacts.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        view_contacts.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public Boolean getSavebStatus() {
        // The null check lets this be asked before initSubViews has bound the toggle, in which
        // case it answers false.
        return tb_save_contacts == null ? false : tb_save_contacts.isChecked();
    }

    @Override
    public void setGroupTypeReturnIconVisible(boolean isVisible) {
        rl_group_type.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Disabling the row along with hiding the arrow stops taps on it from reaching onClick,
        // because a disabled view does not fire its click listener.
        ll_group_type.setEnabled(isVisible);
    }

    @Override
    public boolean isChatTop() {
        // ToggleButton flips its checked state before its click listener runs, so when the
        // top-chat case in onClick runs, this already reports the state the user just chose.
        return tb_top_chat.isChecked();
    }

    @Override
    public boolean isNoDisturb() {
        return tb_no_disturb.isChecked();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the member list with the room id, the displayed name, the presenter's detail
            // string, an empty preselected list, false and the group property; a RESULT_OK return
            // under request code 6000 reloads the group detail.
            case R.id.ll_group_member:
                //群成员
                JumpActivityUtils.getInstance(mContext).jumpGroupMemberActivity(getRoomId(), getGroupName(),
                        mPresenter.getGroupDetailString(), new ArrayList<>(),
                        false, mPresenter.mBean.getProperty(), 6000);
                break;
            case R.id.ll_group_name:
                mPresenter.jumpGroupNameActivity();
                break;
            case R.id.ll_show_qrcode:
                mPresenter.jumpGroupQrCode();
                break;
            case R.id.ll_group_head:
                JumpActivityUtils.getInstance(mContext).jumpUpdateGroupHeadActivity(getRoomId());
                break;
            case R.id.ll_group_notice:
                mPresenter.jumpGroupNoticeActivity();
                break;
            case R.id.ll_group_manager:
                mPresenter.jumpGroupManagerActivity();
                break;
            case R.id.ll_look_for_chat:
                JumpActivityUtils.getInstance(mContext).jumpSearchChatActivity(getRoomId(), Conversation
                        .ConversationType.GROUP.getName(), getRoomName(), getRoomMessage());
                break;
            // The toggle has already flipped by now, so the presenter sees the new desired state
            // through isChatTop (and isNoDisturb for the next case).
            case R.id.tb_top_chat:
                mPresenter.setTopChat();
                break;
            case R.id.tb_no_disturb:
                mPresenter.setNoDisturb();
                break;
            case R.id.btn_enter_group_chat:
                break;
            case R.id.tb_save_contacts:
                if (ClickUtil.isFastDoubleClick(500)) {
                    mPresenter.addcontacts();
                }
                break;
            case R.id.btn_delete_exit:
                mPresenter.quitGroup();
                break;
            case R.id.btn_join_group:
                mPresenter.joinGroup();
                break;
            case R.id.ll_clear_history:
                mPresenter.clearHisttory();
                break;
            // Request code 9000 matches the case in onActivityResult that reloads the group detail
            // once a type is chosen.
            case R.id.ll_group_type:
                //判断群类型
                JumpActivityUtils.getInstance(mContext).jumpGroupTypeSelectActivity(getRoomId(),
                        mPresenter.mBean.getProperty(), 9000);
                break;
        }

    }

    @Override
    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.GROUP;
    }

    @Override
    public void setData(GroupDetailBean groupDetailBean) {
        setGroupManagerVisible(groupDetailBean.isIs_admin() && groupDetailBean.getType().equals("public"));//针对管理员
        setGroupName(groupDetailBean.getName());//群名称
        //是否在组
        setInGroup(groupDetailBean.isInGroup());
        //群公告
        ll_group_notice.setVisibility(groupDetailBean.isInGroup() ? View.VISIBLE : View.GONE);
        if (groupDetailBean.isInGroup()) {//本人已在群
            setSaveVisible(true);
            ll_show_qrcode.setVisibility(View.VISIBLE);//群二维码
            view_qrcode.setVisibility(View.VISIBLE);
            // A member of a depart group gets no delete-and-exit button, and any other member
            // does.
            btn_delete_exit.setVisibility(groupDetailBean.isDepartGroup() ? View.GONE : View.VISIBLE);
            tb_save_contacts.setChecked(groupDetailBean.isIs_addressBook());//保存到通讯录
        } else {
            ll_show_qrcode.setVisibility(View.GONE);
            view_qrcode.setVisibility(View.GONE);
            setSaveVisible(false);
            btn_delete_exit.setVisibility(View.GONE);
        }
        // Leaves ll_group_type enabled only for an admin member, but the next lines then reset the
        // arrow from the depart flag, so the arrow shows unless it is a depart group while the
        // row's enabled state still follows admin membership.
        setGroupTypeReturnIconVisible(groupDetailBean.isInGroup() && groupDetailBean.isIs_admin());
        // The manager row is written several times in this method and the last write wins:
        // non-members end with it GONE from this line, while for members the later call in the
        // member branch makes it visible exactly when the user is admin.
        ll_group_manager.setVisibility(groupDetailBean.isDepartGroup() || !groupDetailBean.isInGroup() ? View.GONE : View.VISIBLE);
        rl_group_type.setVisibility(groupDetailBean.isDepartGroup() ? View.GONE : View.VISIBLE);
        // Clickable is set apart from enabled, so in a depart group the row takes no taps even
        // when an admin member has it enabled.
        ll_group_type.setClickable(!groupDetailBean.isDepartGroup());
        // Needs membership and the property "inner" to show 内部群; a non-member sees 外部群 even for an
        // inner group.
        tv_group_type.setText(groupDetailBean.isInGroup() && TextUtils.equals("inner", groupDetailBean.getProperty()) ? "内部群" : "外部群");
        // Any notice count above zero shows the "look at notice" text, and zero or below shows the
        // "unset" text.
        setGroupNotice(getString(groupDetailBean.getNotice_count() > 0 ? R.string.txt_look_group_notice :
                R.string.txt_unset));//设置公告
        setmTitle(groupDetailBean.getUsers_count());
        //查看聊天记录
        ll_look_for_chat.setVisibility(ViewUtils.getVisible(groupDetailBean.isInGroup()));
        //非群成员点进来要特殊处理
        if (groupDetailBean.isInGroup()) {
            setGroupManagerVisible(groupDetailBean.isInGroup() && groupDetailBean.isIs_admin());
            setGroupName(groupDetailBean.getName());
        } else {//非群成员
            // A non-member ends with the join button shown and the exit button, clear-history row
            // and top/no-disturb rows hidden.
            setBtnDeleteExitVisible(false);
            setBtnJoinGroupVisible(true);
            setClearHistoryVisible(false);
            setTopDisturbingVisible(false);
        }

    }

    @Override
    public void setmTitle(int userCount) {
        // Zero users gives the bare title; for example 12 users gives the title followed by
        // "(12)".
        if (userCount == 0) {
            topbar.setTitle(getString(R.string.txt_group_detail));
        } else {
            topbar.setTitle(getString(R.string.txt_group_detail) + "(" + userCount + ")");
        }
    }

    @Override
    public void setInGroup(boolean isInGroup) {
        // The join button is always the opposite of the other three controls, so exactly one of
        // join or delete-and-exit is shown.
        setBtnDeleteExitVisible(isInGroup);
        setBtnJoinGroupVisible(!isInGroup);
        setClearHistoryVisible(isInGroup);
        setTopDisturbingVisible(isInGroup);
    }

    @Override
    public void setLookForChatVisible(boolean isVisible) {
        ll_look_for_chat.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setTopDisturbingVisible(boolean isVisible) {
        ll_top_disturbing.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void setClearHistoryVisible(boolean isVisible) {
        ll_clear_history.setVisibility(ViewUtils.getVisible(isVisible));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled, so a cancelled screen changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Marks the member change for onBackPressed, then reloads the group detail.
                    isMemberStatus = true;
                    mPresenter.getGroupDetail();
                    break;
                case 2000:
                    // Shows the returned name straight away without reloading, which also changes
                    // what getGroupName hands back when the screen is left.
                    String groupName = data.getStringExtra("roomName");
                    setGroupName(groupName);
                    break;
                case 3000:
                    // A true "type" extra shows the manager-transfer success dialog, and the
                    // detail is reloaded either way.
                    boolean flag = data.getBooleanExtra("type", false);
                    if (flag) {
                        showSuccessDialog(getString(R.string.txt_groupmanager_transfer), false);
                    }
                    mPresenter.getGroupDetail();
                    break;
                case 4000://添加成员
                case 8000:
                    // Codes 4000 and 8000 both bring the chosen members in "listbean"; the
                    // presenter adds them and then reloads both the group detail and the member
                    // list.
                    List listbean = (List) data.getSerializableExtra("listbean");
                    List originallist = (List) data.getSerializableExtra("originallist");
                    mPresenter.addMember(listbean);
                    mPresenter.getGroupDetail();
                    mPresenter.getGroupUser();
                    break;
                case 5000:
                case 6000:
                    mPresenter.getGroupDetail();
                    break;
                case 7775:
                    // "1" clears the notice text to an empty string, any other non-empty value
                    // shows the "unset" text, and a null or empty extra leaves the text as it was.
                    String hasNotice = data.getStringExtra("hasNotice");
                    LogUtils.e("hasNotice=====" + hasNotice);
                    if (!TextUtils.isEmpty(hasNotice)) {
                        setGroupNotice(hasNotice.equals("1") ? "" : getString(R.string.txt_unset));
                    }
                    break;
                case 9000:
                    mPresenter.getGroupDetail();
                    break;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNessagee(String stringEvent) {
        // Only this exact string re-runs the presenter's full init, and every other String event
        // is ignored.
        if (stringEvent.equals("reFreshGroupSeeting")) {
            mPresenter.init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so this runs after any result
        // handling and also on the first showing.
        mPresenter.notifyData();
    }

    @Override
    public void onBackPressed() {
        // If the name is unchanged, the screen leaves by the default back behaviour with no
        // result.
        if (getRoomName().equals(getGroupName())) {
            super.onBackPressed();
        } else if (!getRoomName().equals(getGroupName())) {
            // Sends back the launch intent itself with "roomName" replaced by the current name and
            // RESULT_OK, so the caller can show the rename.
            Intent intent = getIntent();
            intent.putExtra("roomName", getGroupName());
            setResult(RESULT_OK, intent);
            finish();
        } else if (isMemberStatus) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Settings screen for a private chat. initSubViews finds the views and calls mPresenter.init. The
 * view methods give out the room id, the name, the last message and both switch states from the
 * bundle and the switches, and accept the head, the name and the switch states to show. Switch
 * changes made by the user are reported to the presenter, while states written through the
 * set…Status methods are kept from coming back as changes. Tapping the contact row opens the
 * contact's profile, and tapping clear history asks the presenter to clear it.
 */
package com.lenovo.thinkplus.activity.message;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.SingleChatSettingPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.ISingleChatSettingView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 单聊详情: the contact, pinning the chat, do-not-disturb and clearing the history. Started with
 * "roomId", "roomName" and the last "message" of the chat.
 */
public class SingleChatSettingActivity extends BaseActivity<ISingleChatSettingView, SingleChatSettingPresenter>
        implements ISingleChatSettingView, View.OnClickListener {
    private TopBarView topbar;
    private ImageView iv_head;
    private TextView tv_name;
    private Switch sw_top;
    private Switch sw_no_disturb;
    /**
     * Set while the switches show a state read back, so that no change is sent for it.
     */
    private boolean updating;

    @Override
    protected SingleChatSettingPresenter initPresenter() {
        return new SingleChatSettingPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_activity_single_chat_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        iv_head = findViewById(R.id.tp_iv_head);
        tv_name = findViewById(R.id.tp_tv_name);
        sw_top = findViewById(R.id.tp_sw_top);
        sw_no_disturb = findViewById(R.id.tp_sw_no_disturb);
        topbar.setTitle(R.string.tp_chat_detail);
        // Runs last, so any view setter reached during init finds every view already assigned.
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tp_ll_person).setOnClickListener(this);
        findViewById(R.id.tp_tv_clear_history).setOnClickListener(this);
        sw_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this check, the setChecked in setChatTopStatus would fire this listener
                // and send the state just read back as if the user had changed it.
                if (!updating) {
                    // No value is passed here; isChatTop gives the switch's current, already
                    // toggled state.
                    mPresenter.setTopChat();
                }
            }
        });
        sw_no_disturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updating) {
                    // Same rule as the pin switch: only a change made by the user reaches the
                    // presenter.
                    mPresenter.setNoDisturb();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tp_ll_person) {
            // Opens the profile by room id and name; in a private chat these identify the contact.
            JumpActivityUtils.getInstance(mContext).jumpNewPersonDetailActivity(getRoomId(), getRoomName());
        } else if (id == R.id.tp_tv_clear_history) {
            mPresenter.clearHisttory();
        }
    }

    @Override
    public void setHead(String roomHead) {
        // Draws the head as a circle, with the default user head as fallback.
        LoadImage.displyCircle(mContext, roomHead, Constants.USER_HEAD_DEFAULT, iv_head);
    }

    @Override
    public void setName(String roomName) {
        tv_name.setText(roomName);
    }

    /**
     * Returns a boxed Boolean, unlike isNoDisturb, although the switch itself never yields null.
     */
    @Override
    public Boolean isChatTop() {
        return sw_top.isChecked();
    }

    @Override
    public boolean isNoDisturb() {
        return sw_no_disturb.isChecked();
    }

    @Override
    public String getRoomId() {
        // A missing id gives an empty string, not null.
        return getBundle().getString("roomId", "");
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    @Override
    public void setNoDisturbStatus(boolean isNoDisturb) {
        // setChecked calls the listener synchronously when the state changes, so setting the flag
        // just around it covers exactly that call.
        updating = true;
        sw_no_disturb.setChecked(isNoDisturb);
        updating = false;
    }

    @Override
    public void setChatTopStatus(boolean isChatTop) {
        // Same guard as setNoDisturbStatus, here for the pin switch.
        updating = true;
        sw_top.setChecked(isChatTop);
        updating = false;
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public Message getRoomMessage() {
        // Null when the caller passed no message.
        return getBundle().getParcelable("message");
    }
}

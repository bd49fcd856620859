package com.lenovo.thinkplus.activity.message;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.presenter.SingleChatPresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.ISingleChatView;
import com.lenovo.thinkplus.widget.CustomShopShareMessage;

import io.rong.imlib.model.Conversation;

/**
 * 单聊
 */
public class SingleChatActivity extends ChatActivity<ISingleChatView, SingleChatPresenter> implements ISingleChatView {

    @Override
    protected SingleChatPresenter initPresenter() {
        return new SingleChatPresenter(mContext);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        topbar.setOnClickRightListener(R.mipmap.ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.hideKeyboard(getEtContentView());
                // The settings screen of a private chat gets the last message shown here.
                JumpActivityUtils.getInstance(mContext).jumpSingleChatSettingActivity(getRoomId(), getRoomName(), mPresenter.getLastMessage());
            }
        });
        // A chat opened to share a product (MessageActivity with "shopInfo") sends it as a shop share.
        String shopInfo = getBundle().getString("shopInfo", "");
        if (!TextUtils.isEmpty(shopInfo)) {
            JSONObject info = JsonUtils.getJsonObject(shopInfo);
            mPresenter.sendShopShare(CustomShopShareMessage.obtain(info.getString("title"), info.getString("mainImageUrl"),
                    info.getString("describe"), info.getString("productUrl"), info.getString("mobileProductUrl")));
        }
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    /**
     * A private chat is never anonymous.
     */
    @Override
    public String isAnonymous() {
        return "";
    }

    /**
     * Set by a caller that opens the chat to send the app's log file to this contact.
     */
    @Override
    public boolean isLog() {
        return getBundle().getBoolean("isLog", false);
    }

    @Override
    public void setLyncStatus(String name) {
        topbar.setmTitleLyncVisible(TextUtils.isEmpty(name) ? "" : name);
    }
}

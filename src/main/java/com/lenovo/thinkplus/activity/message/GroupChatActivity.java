/*
 * Runs a group conversation screen on top of the shared chat activity, passing user actions and
 * events to a GroupChatPresenter and exposing view hooks the presenter calls back. The top-bar
 * "more" button hides the keyboard before opening group settings. Read receipts are answered while
 * the app is in the foreground and again on resume. When that settings screen returns a new room
 * name, the title is rebuilt from it and the member count.
 */
package com.lenovo.thinkplus.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.presenter.GroupChatPresenter;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.view.IGroupChatView;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 *
 */

public class GroupChatActivity extends ChatActivity<IGroupChatView, GroupChatPresenter> implements IGroupChatView {

 /**
  * Held as the text of a boolean ("true" or "false"), because isAnonymous() hands the presenter a
  * string rather than a flag.
  */
 private String isAnonymous = "false";

 @Override
 protected GroupChatPresenter initPresenter() {
  return new GroupChatPresenter(mContext);
 }

 @Override
 public void initSubViews() {
  super.initSubViews();
 }

 @Override
 public void initListeners() {
  super.initListeners();
  // Keyboard is hidden first so it does not stay open over the settings screen the presenter
  // opens.
  topbar.setOnClickRightListener(R.mipmap.ic_more, new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    DeviceUtils.hideKeyboard(getEtContentView());
    mPresenter.jumpGroupSettingActivity();//聊天详情
   }
  });
 }

 @Override
 public void onClick(View v) {
  super.onClick(v);
 }


 /**
  * EventBus subscriber run on the main thread; any posted String reaches it, but only the exact
  * text "reFreshChat" reloads the room history.
  */
 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onReceiveNessagee(String msg) {
  if (msg.equals("reFreshChat")) {
   mPresenter.getEnterRoomHistoryMsg();
  }
 }

 @Override
 public Conversation.ConversationType getConversationType() {
  return Conversation.ConversationType.GROUP;
 }

 @Override
 public String isAnonymous() {
  // An empty value is reported as "" instead of null; setAnonymous only stores "true" or "false".
  return TextUtils.isEmpty(isAnonymous) ? "" : isAnonymous;
 }

 @Override
 public void setAnonymous(boolean b) {
  isAnonymous = b + "";
 }

 @Override
 public void onMessageReceiptRequest(Conversation.ConversationType type, String s, String s1) {
  super.onMessageReceiptRequest(type, s, s1);
  //如果是前台，返回回应
  if (!CommonUtil.isBackground(mContext) && mPresenter != null) {
   mPresenter.sendReadReceiptResponse(s1, s);
  }
 }

 @Override
 protected void onResume() {
  super.onResume();
  //返回前台后给已收到未读消息的接口发回执响应
  mPresenter.sendReadReceiptResponse(mPresenter.getData());
 }

 @Override
 public void onMessageReceiptResponse(Conversation.ConversationType type, String s, String s1, HashMap<String, Long> hashMap) {
  super.onMessageReceiptResponse(type, s, s1, hashMap);
 }

 @Override
 public void finishActivity() {
  finish();
 }

 @Override
 public void clearMentioned() {
  mentionUserIds.clear();
 }

 @Override
 public void setRlNoticeVisible(boolean visible) {

 }

 @Override
 public void setGroupChatBg(int resId) {
  // Zero is taken as "no background", so the current background stays unchanged.
  if (resId != 0)
   root_view.setBackgroundResource(resId);
 }

 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  super.onActivityResult(requestCode, resultCode, data);
  switch (resultCode) {
   case Activity.RESULT_OK:
    switch (requestCode) {
     case 6000:
      // No returned name means the title is fetched again from the group info; otherwise the new
      // name is shown with the member count, for example "Team" and 5 members give "Team(5)".
      if (data == null || TextUtils.isEmpty(data.getStringExtra("roomName"))) {
       //获取群聊标题
       mPresenter.getGroupInfo();
      } else {
       //重置群聊标题
       if (!TextUtils.isEmpty(data.getStringExtra("roomName"))) {
        roomName = data.getStringExtra("roomName");
        // The count is stored back on the presenter before the title string is built from the same
        // value.
        mPresenter.setGroupCount(mPresenter.getGroupMembercount());
        setRoomName(data.getStringExtra("roomName") + "(" + mPresenter.getGroupMembercount() + ")");
       }
      }
      break;
    }
    break;
  }
 }
}

/*
 * Shows who has and has not read a message, using two tabs, unread and read, that swap fragments
 * in one frame layout. initData builds both fragments before initSubViews shows the first one and
 * starts the presenter. The presenter reads the message id, room id and message text from the
 * bundle, then sends the two member lists back through setUnreadList and setAlreadyList. Each list
 * fills its fragment and sets the tab label to the name plus the list size.
 */
package com.lenovo.thinkplus.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.AlreadyFragment;
import com.lenovo.thinkplus.activity.message.fragment.UnReadFragment;
import com.lenovo.thinkplus.adapter.FragmentAdapter;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.MsgReceivePersonPresenter;
import com.lenovo.thinkplus.view.IMsgReceivePersonView;

import java.util.List;

/**
 * @描述：消息接收人
 */

public class MsgReceivePersonActivity extends BaseFragmentActivity<IMsgReceivePersonView, MsgReceivePersonPresenter> implements IMsgReceivePersonView, View.OnClickListener {
 private FragmentAdapter mAdapter;
 private Fragment[] mFragments;
 private TextView[] mTv;
 private FrameLayout f_layout;
 /**
  * -1 means no tab has been selected yet, so the first setStatus has no previous tab to reset.
  */
 private int old_position = -1;
 private int current_position = 0;

 @Override
 protected MsgReceivePersonPresenter initPresenter() {
  return new MsgReceivePersonPresenter(mContext);
 }

 @Override
 protected int getContentViewId() {
  return R.layout.activity_msg_receivce_person;
 }

 @Override
 public void initData() {
  mTv = new TextView[2];
  // The index of each fragment matches its tab in mTv: 0 is unread, 1 is read.
  mFragments = new Fragment[]{UnReadFragment.instantiation(0), AlreadyFragment.instantiation(1)};
  mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
 }

 @Override
 public void initSubViews() {
  f_layout = (FrameLayout) findViewById(R.id.fl_layout);
  mTv[0] = (TextView) findViewById(R.id.tv_unread);
  mTv[1] = (TextView) findViewById(R.id.tv_already);
  // setFragment runs before any list arrives; the lists are pushed into the fragments later by the
  // presenter.
  setFragment(0);
  mPresenter.init();
 }

 @Override
 public void initListeners() {
  mTv[0].setOnClickListener(this);
  mTv[1].setOnClickListener(this);
 }

 public void setFragment(int position) {
  // The adapter is driven by hand against the frame layout: instantiateItem attaches or reuses the
  // fragment, setPrimaryItem marks it as current, and finishUpdate commits the pending change.
  Fragment fragment = (Fragment) mAdapter.instantiateItem(f_layout, position);
  mAdapter.setPrimaryItem(f_layout, 0, fragment);
  mAdapter.finishUpdate(f_layout);
  setStatus(position);
 }

 private void setStatus(int position) {
  // The new tab is set to white and selected before the old one is reset, so when the positions
  // match the old tab's reset wins.
  mTv[position].setSelected(true);
  mTv[position].setTextColor(mContext.getResources().getColor(R.color.white));

  if (old_position != -1) {
   mTv[old_position].setSelected(false);
   mTv[old_position].setTextColor(mContext.getResources().getColor(R.color.c_4d7cfe));
  }
  old_position = position;
 }

 @Override
 public void onClick(View v) {
  switch (v.getId()) {
   case R.id.tv_unread:
    current_position = 0;
    break;
   case R.id.tv_already:
    current_position = 1;
    break;
  }
  // A tap on the tab already shown does nothing, so its fragment is not swapped again.
  if (old_position != current_position)
   setFragment(current_position);
 }

 @Override
 public String getIntentMsg() {
  return getBundle().getString("msg");
 }

 @Override
 public String getRoomId() {
  return getBundle().getString("roomId", "");
 }

 @Override
 public void setUnreadList(List<LoginUserInfoBean> datas) {
  // For example, 3 unread members show as the unread label followed by "(3)".
  mTv[0].setText(getResources().getString(R.string.txt_unread) + "(" + datas.size() + ")");
  ((UnReadFragment) mFragments[0]).setDataList(datas);
 }

 @Override
 public void setAlreadyList(List<LoginUserInfoBean> datas) {
  mTv[1].setText(getResources().getString(R.string.txt_read) + "(" + datas.size() + ")");
  ((AlreadyFragment) mFragments[1]).setDataList(datas);
 }

 @Override
 public int getMsgId() {
  // 0 when the caller passed no message id.
  return getBundle().getInt("msgId", 0);
 }
}

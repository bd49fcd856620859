/*
 * Image picker that lists local pictures in one PictureListFragment, lets the user toggle
 * selections in a detail pager, and returns the picked images to the caller as a result. The
 * presenter holds the selection and sizes, while the fragment calls onCallBack and onCallBacked as
 * items are toggled. The "original" check box decides whether full-size images are asked for and
 * shows their total size. Both the top-bar back arrow and the hardware back key close the detail
 * pager first and only finish the activity when the plain list is showing.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.PictureDetailFragment;
import com.lenovo.thinkplus.activity.message.fragment.PictureListFragment;
import com.lenovo.thinkplus.adapter.FragmentAdapter;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.IResCallBack;
import com.lenovo.thinkplus.presenter.PictureBrowsingPresenter;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IPictureBrowsingView;
import com.lenovo.thinkplus.widget.TopBarView;

/**
 * @描述：选择图片
 */
public class PictureBrowsingActivity extends BaseFragmentActivity<IPictureBrowsingView, PictureBrowsingPresenter> implements IPictureBrowsingView, View.OnClickListener, IResCallBack {
 private FragmentAdapter mAdapter;
 private Fragment[] mFragments;
 private FrameLayout f_layout;
 private TopBarView topbar;
 private TextView tv_send, tv_file_size;
 private CheckBox btn_imagetype;


 @Override
 protected PictureBrowsingPresenter initPresenter() {
  return new PictureBrowsingPresenter(mContext);
 }

 @Override
 protected int getContentViewId() {
  return R.layout.activity_picture_browsing;
 }

 @Override
 public void initData() {
  // Only the list fragment exists, so every cast of mFragments[0] to PictureListFragment relies on
  // this single entry.
  mFragments = new Fragment[]{PictureListFragment.instantiation(0)};
  mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
 }

 @Override
 public void initSubViews() {
  topbar = findViewById(R.id.topbar);
  tv_file_size = findViewById(R.id.tv_file_size);
  f_layout = findViewById(R.id.f_layout);
  tv_send = findViewById(R.id.tv_send);
  btn_imagetype = findViewById(R.id.btn_imagetype);
  Drawable drawable = getResources().getDrawable(R.drawable.icon_select);
  // The select icon is drawn at 50x50 pixels to the left of the check box text.
  drawable.setBounds(0, 0, 50, 50);
  btn_imagetype.setCompoundDrawables(drawable, null, null, null);
  mPresenter.init();
  // Sending starts disabled and dimmed until the presenter enables it for a selection.
  setBtnSendBg(false);
  setFragment(0);
 }

 @Override
 public void initListeners() {
  tv_send.setOnClickListener(this);
  topbar.setOnClickRightListener(R.mipmap.icon_image_normal, new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    ((PictureListFragment) mFragments[0]).setSelectStatus();
   }
  });
  topbar.setOnClickBackListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    if (((PictureListFragment) mFragments[0]).isDetailVisible()) {
     setTopBarRightVisible(false);
     ((PictureListFragment) mFragments[0]).setViewpagerVisible(false);
     topbar.setRightImgVisible(false);
    } else {
     finish();
    }
   }
  });
  btn_imagetype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // When checked, the fragment's selected items are refreshed and the label shows the total size
    // from the presenter, for example "原图(2.1M)"; unchecked, it goes back to a plain grey "原图".
    if (isChecked == true) {
     ((PictureListFragment) mFragments[0]).setSelectedStatus();
     btn_imagetype.setTextColor(getResources().getColor(R.color.c_242133));
     setbtnImagetxt("原图(" + mPresenter.getSize() + ")");
    } else {
     btn_imagetype.setTextColor(getResources().getColor(R.color.c_A29FB3));
     setbtnImagetxt("原图");
    }
   }
  });
  topbar.setRightImgVisible(false);
 }

 public void setFragment(int position) {
  Fragment fragment = (Fragment) mAdapter.instantiateItem(f_layout, position);
  mAdapter.setPrimaryItem(f_layout, 0, fragment);
  mAdapter.finishUpdate(f_layout);
  // Since mFragments only holds the list fragment, this path hides the right icon.
  if (mFragments[position] instanceof PictureDetailFragment) {
   topbar.setRightImgVisible(true);
  } else {
   topbar.setRightImgVisible(false);
  }
 }

 @Override
 public void onClick(View v) {
  if (v.getId() == R.id.tv_send) {
   send();
  }
 }

 private void send() {
  // With nothing picked yet, the list fragment is asked to select the current image and the
  // selection is checked again; finish() runs in every case, with RESULT_OK only set if some image
  // ended up selected.
  if (mPresenter.getSelectImgs().size() > 0) {
   finishResultActivity();
  } else {
   ((PictureListFragment) mFragments[0]).setSelectStatus();
   if (mPresenter.getSelectImgs().size() > 0) {
    finishResultActivity();
   }
  }
  finish();
 }

 private void finishResultActivity() {
  Intent intent = getIntent();
  // The chosen images go back as one JSON array string, together with whether the original-size
  // box was checked.
  intent.putExtra("imgs", JsonUtils.toJsonArray(mPresenter.getSelectImgs()).toString());
  intent.putExtra("isFull", getSelectCkeck());
  setResult(RESULT_OK, intent);
 }

 @Override
 public void setTvFileSize(String text) {
  tv_file_size.setText(text);
 }

 @Override
 public void setTopbarTitle(int resId) {
  topbar.setTitle(resId);
 }

 @Override
 public boolean getbtnImagetype() {
  return btn_imagetype.isChecked();
 }

 @Override
 public void setbtnImagetxt(String txt) {
  btn_imagetype.setText(txt);
 }

 @Override
 public void setTopBarRightStatus(boolean isSelect) {
  topbar.setRightImage(isSelect ? R.mipmap.icon_image_active : R.mipmap.icon_image_normal);
 }

 @Override
 public void setTopBarRightVisible(boolean visible) {
  topbar.setRightImgVisible(visible);
 }

 @Override
 public void setFileSizeVisible(boolean visible) {
  btn_imagetype.setVisibility(ViewUtils.getVisible(visible));
 }

 @Override
 public int getSelectResCount() {
  return mPresenter.getCount();
 }

 @Override
 public int getUnSelectedCount() {
  // A count of -1 in the bundle is read as a limit of 9; a missing count is read as 0.
  return getCount() == -1 ? 9 : getCount();
 }

 @Override
 public boolean getSelectCkeck() {
  return btn_imagetype.isChecked();
 }

 @Override
 public int getCount() {
  return getBundle().getInt("count");
 }

 @Override
 public void setBtnTxt(int resId) {
  tv_send.setText(resId);
 }

 @Override
 public void setBtnSendBg(boolean isEnable) {
  // A disabled send button is shown at 60% opacity.
  tv_send.setAlpha(isEnable ? 1f : 0.6f);
  tv_send.setEnabled(isEnable);
 }

 @Override
 public void setOriginal(boolean open) {
  btn_imagetype.setVisibility(open ? View.VISIBLE : View.GONE);
 }

 @Override
 public void onCallBack(PictureBrowsingBean bean) {
  mPresenter.addItem(bean);
  // After the presenter adds or removes the item, the right icon is reset to show whether that
  // picture is now selected.
  setTopBarRightStatus(mPresenter.isSelect(bean));
 }

 @Override
 public void onCallBacked(PictureBrowsingBean bean) {
  mPresenter.addItemed(bean);
  setTopBarRightStatus(mPresenter.isSelect(bean));
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  if (keyCode == KeyEvent.KEYCODE_BACK) {
   if (((PictureListFragment) mFragments[0]).isDetailVisible()) {
    // Unlike the top-bar back arrow, the back key also shows the original-size check box again
    // when closing the detail pager.
    setOriginal(true);
    setTopBarRightVisible(false);
    ((PictureListFragment) mFragments[0]).setViewpagerVisible(false);
    topbar.setRightImgVisible(false);
   } else {
    finish();
   }
   // The back key is consumed in both branches, so the default back handling never runs.
   return true;
  }
  return super.onKeyDown(keyCode, event);
 }
}

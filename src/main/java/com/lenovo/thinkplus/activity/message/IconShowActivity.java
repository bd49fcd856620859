/*
 * Full-screen image viewer: hides the progress and extra save layouts, hands a NoPreloadViewPager
 * to the presenter, and lets the presenter fill it through setViewPager and setCurrentItem. The
 * start position and a user id come from the launch bundle, and the save button asks the presenter
 * to save the image on the current page.
 */
package com.lenovo.thinkplus.activity.message;

import android.view.View;
import android.widget.Button;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.IconShowAdapter;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.IconShowPresenter;
import com.lenovo.thinkplus.view.IIconringShowView;
import com.lenovo.thinkplus.widget.NoPreloadViewPager;

/**
 * 图片浏览
 */
public class IconShowActivity extends BaseActivity<IIconringShowView, IconShowPresenter> implements IIconringShowView, View.OnClickListener {

 private NoPreloadViewPager mViewPager;
 private Button save_photo_button;

 @Override
 protected IconShowPresenter initPresenter() {
  return new IconShowPresenter(this);
 }

 @Override
 protected int getContentViewId() {
  return R.layout.activity_picture_show;
 }

 @Override
 public void initData() {
 }

 @Override
 public void initSubViews() {
  findViewById(R.id.ll_pb).setVisibility(View.GONE);
  findViewById(R.id.ll_save_yu).setVisibility(View.GONE);
  save_photo_button = (Button) findViewById(R.id.save_photo);
  mViewPager = (NoPreloadViewPager) findViewById(R.id.viewer);
  // Keeps at most one page on each side of the current one alive in the pager.
  mViewPager.setOffscreenPageLimit(1);
  // Runs after the pager is found, since the presenter's setup calls back into setViewPager and
  // setCurrentItem.
  mPresenter.init();
 }

 @Override
 public void setCurrentItem(int currentItem) {
  mViewPager.setCurrentItem(currentItem);
 }

 @Override
 public void setViewPager(IconShowAdapter adapter) {
  mViewPager.setAdapter(adapter);
 }

 @Override
 public void initListeners() {
  super.initListeners();
  save_photo_button.setOnClickListener(this);
 }

 @Override
 public int getCurrentItem() {
  return mViewPager.getCurrentItem();
 }

 @Override
 public int getPosition() {
  // Index of the image to open first; 0 when the caller passed none.
  return getBundle().getInt("position", 0);
 }

 @Override
 public String getUserId_2() {
  return getBundle().getString("userId", "");
 }

 @Override
 public void finishActivity() {
  finish();
 }

 @Override
 public void onClick(View v) {
  switch (v.getId()) {
   case R.id.save_photo:
    // The presenter reads the current page through getCurrentItem to choose which image to save.
    mPresenter.saveImg();
  }
 }
}

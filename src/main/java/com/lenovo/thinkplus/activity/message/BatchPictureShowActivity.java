/*
 * Shows chat pictures and short videos full screen in a pager. The presenter supplies the adapter
 * and item list, while the activity tracks the current page and pauses video on pages that are
 * left or backgrounded. The isStatus launch flag picks one of two button sets: either save-picture
 * plus open-batch-list, or a single per-item toggle whose icon mirrors the item's status. Leaving
 * the screen by back, or by the batch button outside a chat, returns the presenter's list and a
 * count with RESULT_OK. The player is paused in onPause and released in onDestroy.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.BatchPictureShowAdapter;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.BatchPhoto;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.presenter.BatchPictureShowPresenter;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.BatchPictureShowView;
import com.lenovo.thinkplus.widget.NoPreloadViewPager;
import com.lenovo.thinkplus.widget.player.EasyVideoPlayer;

import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.util.ArrayList;

public class BatchPictureShowActivity extends BaseActivity<BatchPictureShowView, BatchPictureShowPresenter> implements BatchPictureShowView, View.OnClickListener {
    private NoPreloadViewPager viewPager;//图片展示
    private ImageView save_photo;
    private ImageView save_yu;
    private ImageView save_iv;
    private BatchPictureShowAdapter mAdapter;
    /**
     * Index of the shown page. onPageSelected updates it only after using the old value, and every
     * button action reads it.
     */
    private int mPosition = 0;
    /**
     * Page view captured on each scroll callback, before onPageSelected runs. onPageSelected uses
     * it to pause the video of the page being left.
     */
    private View primaryItem;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_show;
    }

    @Override
    protected BatchPictureShowPresenter initPresenter() {
        return new BatchPictureShowPresenter(mContext);
    }

    @Override
    protected void onDestroy() {
        // The player is released and the presenter drops its reference before the activity is torn
        // down.
        if (mPresenter != null && mPresenter.getPlayer() != null) {
            mPresenter.getPlayer().release();
            mPresenter.reSetPlayer();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initSubViews() {
        viewPager = (NoPreloadViewPager) findViewById(R.id.pager);
        save_photo = (ImageView) findViewById(R.id.save_photo);
        save_yu = (ImageView) findViewById(R.id.save_yu);
        save_iv = (ImageView) findViewById(R.id.save_iv);
        mPresenter.init();
        // The button set is chosen once from the launch flag here and again on every page
        // selection.
        setBianVisib(getStatus());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing video when the screen goes to the background.
        if (mPresenter.getPlayer()!=null){
            mPresenter.getPlayer().pause();//暂停正在播放的视频
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        save_yu.setOnClickListener(this);
        save_photo.setOnClickListener(this);
        save_iv.setOnClickListener(this);
        viewPager.setOffscreenPageLimit( 0 );
        viewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e("=============onPageScrolled");
                // Each scroll step disables auto play and refreshes the toggle icon from the
                // status of the item at position. During a drag, position is the leftmost visible
                // page.
                primaryItem=mAdapter.getPrimaryItem();
                mAdapter.setAutoPlay(false);
                if (mPresenter!=null){
                    imageStatus(mPresenter.getmPhotoList().get(position).isStatus());
                }
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("=============onPageSelected");
                // save_photo is made visible first, but setBianVisib hides it again when isStatus
                // is true, so it only shows in the save mode.
                imageVisibi(true);//当滑动页面的时候，就显示图片预览按钮
                setBianVisib(getStatus());
                LogUtils.e("=========="+mPosition);
                // mPosition still holds the old page here. If that page holds a SightMessage, the
                // player inside the captured page view is paused.
                if (mPosition!=position){//上一个视频图片暂停
                    if (mPresenter.getmPhotoList().get(mPosition).getMessage().getContent() instanceof SightMessage){
                        if (primaryItem!=null){
                            EasyVideoPlayer playbackView = primaryItem.findViewById(R.id.playbackView);
                            ImageView iv_video = primaryItem.findViewById(R.id.rc_sight_thumb);
                            if (playbackView!=null){
                                playbackView.pause();
                            }
                        }
                    }
                }
                mPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public ArrayList<BatchPhotoOne> getImgList() {
        return getBundle().getParcelableArrayList("messageList");
    }

    @Override
    public Message getCurrentImg() {
        return getBundle().getParcelable("message");
    }

    @Override
    public boolean getStatus() {
        return getBundle().getBoolean("isStatus");
    }

    @Override
    public int getPhotoNum() {
        return getBundle().getInt("num");
    }

    @Override
    public int getViewpagerPosition() {
        return mPosition;
    }

    @Override
    public void setAdapter(BatchPictureShowAdapter adapter) {
        mAdapter=adapter;
        viewPager.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }




    @Override
    public void setBianVisib(boolean lasts) {
        // True shows only the per-item toggle. False shows the save and batch buttons.
        if (lasts){
            save_yu.setVisibility(View.GONE);
            save_photo.setVisibility(View.GONE);
            save_iv.setVisibility(View.VISIBLE);
        }else {
            save_iv.setVisibility(View.GONE);
            save_yu.setVisibility(View.VISIBLE);
            save_photo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reuses the launching intent and its extras, adds the presenter's list under messageList and
     * its count under num, then finishes. Nothing happens when there is no presenter.
     */
    @Override
    public void mResultActivity() {
        if (mPresenter != null) {
            LogUtils.e("--数量：" + mPresenter.getNum());
            ArrayList<BatchPhotoOne> list = mPresenter.getmList();
            Intent intent=getIntent();
            Bundle bundle=intent.getExtras();
            bundle.putParcelableArrayList("messageList", list);
            bundle.putInt("num", mPresenter.getNum());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void imageVisibi(boolean lasts) {//true的时候，图片预览是否显示,滑动的时候显示保存按钮
        save_photo.setVisibility( ViewUtils.getVisible(lasts) );
    }

    @Override
    public void imageStatus(boolean status) {
        // The active icon marks an item whose status is true.
        if (status) {
            save_iv.setImageResource(R.mipmap.icon_image_active);//是
        }else {
            save_iv.setImageResource(R.mipmap.icon_image_normal);//否
        }
    }

    @Override
    public void setPosition(int position) {
        mPosition=position;
    }

    @Override
    public boolean isChat() {
        return getBundle().getBoolean("isChat");
    }

    @Override
    public boolean isSight() {
        return getBundle().getBoolean("isSight");
    }

    @Override
    public String getType() {
        return getBundle().getString("type");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName");
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomId");
    }

    @Override
    public void setPreView(BatchPictureShowAdapter adapter) {//跳转到详情查看图片的时候，有视频保存，找到这个视频，并讲它暂停
        // Syncs mPosition with the pager first. The item one before the current one is only
        // checked when the index is above 1: on page 3 it looks at item 2, and if that item is a
        // SightMessage it pauses the player in the adapter's primary page view.
        mPosition=viewPager.getCurrentItem();
        if (mPosition > 1) {
            if (mPresenter.getmPhotoList().get(mPosition-1).getMessage().getContent() instanceof SightMessage){
                primaryItem=adapter.getPrimaryItem();
                if (primaryItem!=null){
                    EasyVideoPlayer playbackView = primaryItem.findViewById(R.id.playbackView);
                    if (playbackView!=null){
                        playbackView.pause();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_photo:
                if (mPresenter != null) {
                    mPresenter.getPhotoSave(mPosition);//保存图片
                }
                break;
            case R.id.save_yu:
                // In a chat, any playing video is paused, then the batch list screen opens with
                // the current message, the presenter's full list and that message's target id.
                if (isChat()) {
                    if (mPresenter!=null&&mPresenter.getPlayer()!=null){//跳转之前，先将播放的视频暂停
                        mPresenter.getPlayer().pause();
                    }
                    JumpActivityUtils.getInstance( mContext ).jumpBatchPictureActivity(
                            mPresenter.getmPhotoList().get(mPosition).getMessage(),
                            mPresenter.getmList(),
                            mPresenter.getmPhotoList().get(mPosition).getMessage().getTargetId(),
                            "");
                } else {//关闭当前界面并回传结果
                    mResultActivity();
                }
                break;
            case R.id.save_iv:
                if (mPresenter != null) {
                    mPresenter.setImageStatus( mPosition );//点击图片预览按钮状态发生变化
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back does not call super; the screen closes through the finish inside mResultActivity,
        // so the caller always gets the result.
        mResultActivity();
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged( newConfig );
            // Hands the current page index to the presenter whenever the configuration changes.
            mPresenter.changeScreen(mPosition);
    }


}

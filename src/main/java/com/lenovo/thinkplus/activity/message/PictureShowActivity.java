/*
 * Displays a swipeable viewer of chat image messages passed in through the launching bundle, with
 * a save button and a batch option. The activity is a thin view: it receives the pager adapter
 * through setViewPager and answers queries by reading bundle extras (message list, current
 * message, position, room id and name, type). It also toggles the progress, error and save views
 * on request. Page changes, the back key and button taps are forwarded to the presenter, and
 * onBack returns the current message to the caller before finishing.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureShowAdapter;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.PictureShowPresenter;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IpictureShowView;
import com.lenovo.thinkplus.widget.NoPreloadViewPager;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class PictureShowActivity extends BaseActivity<IpictureShowView,PictureShowPresenter> implements IpictureShowView, View.OnClickListener {

    private Button save_photo_button,save_yu;
    private NoPreloadViewPager mViewPager;
    private LinearLayout ll_pb,ll_error,ll_save_photo,ll_save_yu;
    /**
     * Lifecycle flag kept as the text "true" or "false" rather than a boolean: it is "true" from
     * onResume until onStop and is exposed through isResume.
     */
    private String isStart = "false";
    @Override
    protected PictureShowPresenter initPresenter() {
        return new PictureShowPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_show;
    }

    @Override
    public void initListeners() {
        // The views used here are assigned in initSubViews, which must have run first or these
        // calls throw a NullPointerException.
        super.initListeners();
        save_photo_button.setOnClickListener(this);
        save_yu.setOnClickListener(this);

       mViewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
               // The new index is stored before recognition() runs, so that call sees the page the
               // user just selected.
               mPresenter.setmStatusMessage(position);
               mPresenter.recognition();

           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
    }


    @Override
    protected void onResume() {
        super.onResume();
        isStart = "true";
    }


    @Override
    protected void onStop() {
        super.onStop();
        isStart = "false";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        save_photo_button = (Button) findViewById(R.id.save_photo);
        mViewPager = (NoPreloadViewPager) findViewById(R.id.viewer);
        ll_pb = (LinearLayout) findViewById(R.id.ll_pb);
        ll_error = (LinearLayout) findViewById(R.id.ll_error);
        ll_save_photo = (LinearLayout) findViewById(R.id.ll_error);
        save_yu = (Button) findViewById(R.id.save_yu);
        ll_save_yu = (LinearLayout) findViewById(R.id.ll_save_yu);
        mViewPager.setOffscreenPageLimit(0);
        // mPresenter.init() is the last step, after every view field the interface methods touch
        // has been assigned.
        mPresenter.init();

    }

    @Override
    public void setViewPager(PictureShowAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    @Override
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        mViewPager.setCurrentItem(currentItem);
    }

    /**
     * The position travels as a string extra, not an int; it is null when the caller did not set
     * it.
     */
    @Override
    public String getPossion() {
        return getBundle().getString("position");
    }

    @Override
    public String isResume() {
        return isStart;
    }

    /**
     * A result is set only when there is a message and a non-empty position, and both go back
     * wrapped in a bundle under "bundleParam". The activity finishes in every case, so a null
     * message just closes the viewer with no result data.
     */
    @Override
    public void onBack(Message message) {
        if (message != null && !TextUtils.isEmpty(getPossion())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("message", message);
            bundle.putString("position", getPossion());
            intent.putExtra("bundleParam", bundle);

            setResult(RESULT_OK, intent);
        }

        finish();
    }


    @Override
    public void ImageErrorVisib(boolean b) {
        ll_error.setVisibility(b ? View.VISIBLE : View.GONE);
        save_photo_button.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void imageVisibi(boolean b) {
        save_photo_button.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void saveyuVisib(boolean b) {
        ll_save_yu.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public ArrayList<Message> getImgList() {
        return getBundle().getParcelableArrayList("messageList");
    }

    @Override
    public Message getCurrentImg() {
        return (Message) getBundle().getParcelable("message");
    }
    @Override
    public String getRoomId() {
        return getBundle().getString("roomid");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName");
    }
    @Override
    public LinearLayout getLlProgress() {
        return ll_pb;
    }


    @Override
    public String getType() {
        return getBundle().getString("type");
    }
    /**
     * The back key is consumed and handed to the presenter instead of finishing here; other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCOde, KeyEvent event) {
        if (keyCOde == KeyEvent.KEYCODE_BACK) {
            mPresenter.onBackClick();
            return true;
        }

        return super.onKeyDown(keyCOde, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_photo) {
            mPresenter.saveImg();
        } else if (id == R.id.save_yu) {
            // The batch screen opens only when the image list, the presenter and its current
            // message all exist; after jumping, this viewer finishes so it does not stay behind
            // the new screen.
            if (getImgList() != null && mPresenter != null && mPresenter.getmMessage() != null) {
                JumpActivityUtils.getInstance(mContext).jumpBatchPictureActivity(getImgList(),mPresenter.getmMessage(),getRoomId(),getRoomName());
                finish();
            }
        }
    }
}

/*
 * Shows a received file message with its icon, name, download state and a button to download or
 * open it. FileDetailPresenter is started from initSubViews. It reads the Message, path, type and
 * position through the getters and pushes state back through the setters. A file sent at least 7
 * days ago is marked expired and loses its more menu and download button. The top-bar back arrow
 * and the hardware back key both go through the presenter, which closes the screen via onBack or
 * mfinishActivity.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.FileDetailPresenter;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IFileDetailView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.imlib.model.Message;

/**
 * @description 详情页面 收到的文件详情
 */
public class FileDetaiActivity extends BaseActivity<IFileDetailView, FileDetailPresenter> implements IFileDetailView, View.OnClickListener {
    private TopBarView topBarView;
    private ImageView iv_content;
    private TextView tv_filename;
    private TextView tv_down_status;
    private TextView tv_down;
    private View view_bg;
    private TextView tv_tip;

    @Override
    protected FileDetailPresenter initPresenter() {
        return new FileDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_file_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSubViews() {
        topBarView = findViewById(R.id.topbar);
        iv_content = findViewById(R.id.iv_content);
        tv_filename = findViewById(R.id.tv_filename);
        tv_down_status = findViewById(R.id.tv_down_status);
        tv_down = findViewById(R.id.tv_down);
        view_bg = findViewById(R.id.view_bg);
        tv_tip = findViewById(R.id.tv_tip);
        RelativeLayout ll_root = findViewById(R.id.ll_root);
        // The more menu opens the presenter's share-or-delete choice.
        topBarView.setRightItemClickListener(R.mipmap.ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showShareOrDelete2();
            }
        });
        // files older than 7 days are expired
        if (getFileMsg() != null && TimeUtils.getDaysSince(getFileMsg().getSentTime()) >= 7) {
            tv_down_status.setText(getResources().getString(R.string.txt_file_guoqi));
            topBarView.setRightItemVisible(false);
        }
        // The presenter starts last, after the views are bound and any expiry marking is done.
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        tv_down.setOnClickListener(this);
        topBarView.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onBackClick();
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_down) {
            // The presenter decides whether this press downloads the file or opens it.
            mPresenter.downAndLook();
        }
    }

    @Override
    public Message getFileMsg() {
        // May be null when no message was passed; the sent-time checks in this class test for that
        // first.
        return getBundle().getParcelable("message");
    }

    @Override
    public String getIntentFilePath() {
        return getBundle().getString("path");
    }

    @Override
    public String getIntentType() {
        return getBundle().getString("type");
    }

    @Override
    public void setMtitle(String fileName) {
        topBarView.setTitle(fileName);
    }

    @Override
    public View getRootViewBg() {
        return view_bg;
    }

    @Override
    public void setFileName(String fileName) {
        tv_filename.setText(fileName);
    }

    @Override
    public void setDownStatus(boolean flag) {
        if (getFileMsg() != null) {
            // Same 7-day cutoff as initSubViews. An expired file hides the download button and
            // more menu whatever flag says. When no message was passed, nothing changes.
            if (TimeUtils.getDaysSince(getFileMsg().getSentTime()) >= 7) {
                tv_down_status.setText(getResources().getString(R.string.txt_file_guoqi));
                setTBSShow(false);
                tv_down.setVisibility(View.GONE);
                topBarView.setRightItemVisible(false);
            } else {
                tv_down_status.setText(getString(flag ? R.string.txt_file_is_downloaded : R.string.txt_file_not_downloaded));
            }
        }
    }

    @Override
    public void setDown(boolean flag, double FileSize) {
        // Example: with flag false and FileSize 2048, the label is the download text followed by
        // the size from FileUtils.FormetFileSize in parentheses. With flag true, the label is the
        // open-with-other-app text.
        tv_down.setText(flag ? getString(R.string.text_openbyother) : (getResources().getString(R.string.update_download) + "(" + FileUtils.FormetFileSize(FileSize) + ")"));
    }

    @Override
    public String getPossion() {
        return getBundle().getString("position");
    }

    @Override
    public void onBack(Message message) {
        // A result is set only when the launcher passed a position: the message and position come
        // back together in a Bundle under "bundleParam". Otherwise the screen just finishes.
        if (!TextUtils.isEmpty(getPossion())) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("message", message);
            bundle.putString("position", getPossion());
            data.putExtra("bundleParam", bundle);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void setImageView(String url) {
        Context mContext = this.mContext;
        ImageView iv_content = this.iv_content;
        FileToImage.setIcon(mContext, iv_content, iv_content, url);
    }

    @Override
    public void setTipVisible(boolean visible) {
        tv_tip.setVisibility(ViewUtils.getVisible(visible));
    }

    @Override
    public void mfinishActivity() {
        // Returns RESULT_OK with no data intent, unlike onBack.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the presenter, not the default finish, decides how to close,
        // just as the top-bar back arrow does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setTBSShow(boolean show) {
    }

}

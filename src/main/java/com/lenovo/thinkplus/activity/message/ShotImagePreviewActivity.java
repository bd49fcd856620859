/*
 * Previews one image before it is sent. The path comes from the bundle's "url" entry; Glide loads
 * it into the preview and its file size is written into the size label. Ticking the original
 * checkbox only shows or hides that size. Send returns the path and the checkbox state to the
 * caller as the result, while cancel finishes without setting a result.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.ShotImagePreviewPresenter;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.view.IShotImagePreviewView;

/**
 * Preview of a screenshot before sending it (bundle "url": the picture's path). Sending returns
 * RESULT_OK with "url" and "isFull" (send the original); ticking "original" shows its size.
 */
public class ShotImagePreviewActivity extends BaseActivity<IShotImagePreviewView, ShotImagePreviewPresenter>
        implements IShotImagePreviewView, View.OnClickListener {
    private ImageView iv_preview;
    private CheckBox cb_full;
    private TextView tv_file_size;

    @Override
    protected ShotImagePreviewPresenter initPresenter() {
        return new ShotImagePreviewPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_activity_shot_image_preview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        iv_preview = findViewById(R.id.tp_iv_preview);
        cb_full = findViewById(R.id.tp_cb_full);
        tv_file_size = findViewById(R.id.tp_tv_file_size);
        Glide.with(this).load(getIntentImgUrl()).into(iv_preview);
        // The size is computed once, here; toggling the checkbox later changes only its
        // visibility, never its text.
        setFileSize(FileUtils.getAutoFileOrFilesSize(getIntentImgUrl()));
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tp_tv_cancel).setOnClickListener(this);
        findViewById(R.id.tp_tv_send).setOnClickListener(this);
        cb_full.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTvFileSizeVisible(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tp_tv_send) {
            finishResultActivity();
        } else if (v.getId() == R.id.tp_tv_cancel) {
            finishActivity();
        }
    }

    @Override
    public String getIntentImgUrl() {
        // A missing bundle or key gives an empty string, so Glide and the size helper receive ""
        // rather than null.
        return getBundle() == null ? "" : getBundle().getString("url", "");
    }

    @Override
    public void setFileSize(String fileSize) {
        // Wraps the size in parentheses, so "1.2M" becomes "(1.2M)".
        tv_file_size.setText("(" + fileSize + ")");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishResultActivity() {
        Intent intent = getIntent();
        // The incoming intent is reused as the result, so any extras it already carries go back
        // along with these two.
        intent.putExtra("url", getIntentImgUrl());
        intent.putExtra("isFull", cb_full.isChecked());
        // The result is set before finish so that the caller receives RESULT_OK together with the
        // extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setTvFileSizeVisible(boolean l) {
        // Visible while "original" is ticked and gone otherwise.
        tv_file_size.setVisibility(l ? View.VISIBLE : View.GONE);
    }
}

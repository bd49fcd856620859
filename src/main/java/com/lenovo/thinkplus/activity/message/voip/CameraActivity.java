/*
 * Offers three choices: take a photo, record a video, or cancel. Each capture first creates the
 * output file through FileUtils and stores it in outputFile. The file's Uri goes to the camera
 * app, and onActivityResult later checks that the camera wrote that file before it hands the path
 * back. The request code chosen at click time decides which result code is returned.
 */
package com.lenovo.thinkplus.activity.message.voip;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.PhotoUtils;
import com.lenovo.thinkplus.view.IBaseView;

import java.io.File;

/**
 * Takes a photo or a video with the camera for the chat. Returns result 101 with the photo's
 * "path", or 102 with the video's "path"; cancelled, it returns nothing.
 */
public class CameraActivity extends BaseActivity<IBaseView, BasePresenterImpl<IBaseView>> implements View.OnClickListener {
    public static final int RESULT_PHOTO = 101;
    public static final int RESULT_VIDEO = 102;
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    /**
     * Set on each capture click and read in onActivityResult. A second click before a result
     * arrives replaces it, so the result reports the newest file.
     */
    private File outputFile;

    @Override
    protected BasePresenterImpl<IBaseView> initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_activity_camera;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initListeners() {
        findViewById(R.id.tp_tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tp_tv_take_video).setOnClickListener(this);
        findViewById(R.id.tp_tv_camera_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tp_tv_take_photo) {
            outputFile = new File(FileUtils.getImageFilePath(mContext, FileUtils.getImageFileName()));
            PhotoUtils.takePicture(this, PhotoUtils.getFileUri(mContext, outputFile), REQUEST_PHOTO);
        } else if (id == R.id.tp_tv_take_video) {
            // The name is "VID_" plus the current time in milliseconds. The file goes in the same
            // directory that getImageFilePath gives photos.
            outputFile = new File(FileUtils.getImageFilePath(mContext, "VID_" + System.currentTimeMillis() + ".mp4"));
            Uri uri = PhotoUtils.getFileUri(mContext, outputFile);
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The camera app writes into this activity's Uri, so it needs both read and write
            // grants.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // MediaStore reads this limit in seconds, so recording stops after 10 seconds.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, REQUEST_VIDEO);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than OK, or a file the camera never wrote, finishes nothing and sets no
        // result, so the choice screen stays open for another try or cancel.
        if (resultCode == RESULT_OK && outputFile != null && outputFile.exists()) {
            Intent intent = new Intent();
            intent.putExtra("path", outputFile.getAbsolutePath());
            // Every request code other than REQUEST_VIDEO maps to RESULT_PHOTO.
            setResult(requestCode == REQUEST_VIDEO ? RESULT_VIDEO : RESULT_PHOTO, intent);
            finish();
        }
    }
}

/*
 * Launches the camera app to write a photo into a fresh file from FileUtils, then on return either
 * crops it or reads its size and posts the resulting Image through ZhyEvent under the tag extra.
 * The caller's Intent supplies isCut, cut_width, cut_hight and tag. The activity finishes after
 * any result, posting nothing on cancel or failure.
 */
package mivalio.com.zhyutil.tools.selectimage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.selectimage.FileUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;

/**
 * 拍照，isCut时按cut_width x cut_hight裁剪，结果Image通过ZhyEvent发给tag
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    /**
     * Saved in onSaveInstanceState so a recreated activity still knows where the camera wrote the
     * photo.
     */
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFile = (File) savedInstanceState.getSerializable("file");
            // After recreation the camera request is already pending, so it is not launched a
            // second time.
            return;
        }
        mFile = FileUtils.newImageFile(this);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".zhyutil.fileprovider", mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write through the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", mFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty file means nothing was written, so it is handled like a cancel.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mFile.length() > 0) {
            try {
                Image image;
                if (getIntent().getBooleanExtra("isCut", false)) {
                    image = FileUtils.cut(this, mFile, getIntent().getIntExtra("cut_width", 0), getIntent().getIntExtra("cut_hight", 0));
                } else {
                    image = FileUtils.toImage(mFile);
                }
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), image);
            } catch (Exception e) {
                Log.e("CameraActivity", Log.getStackTraceString(e));
            }
        }
        finish();
    }
}

/*
 * Opens the system content picker, copies each chosen image into a local file from FileUtils and
 * posts the result through ZhyEvent under the tag extra. With is_clip set, only the first image is
 * cropped to cut_width by cut_hight and posted as a single Image; otherwise the List of Image is
 * posted. The activity finishes after any result.
 */
package mivalio.com.zhyutil.tools.selectimage.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.selectimage.FileUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;

/**
 * 从相册选择最多count张图片，复制到本地后通过ZhyEvent发给tag：
 * is_clip时为按cut_width x cut_hight裁剪后的一张Image，否则为List<Image>
 */
public class ImageSelectPhotoActivity extends Activity {
    private static final int REQUEST_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A recreated activity already has the picker request pending, so it does not open
            // another.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is offered only when count exceeds 1.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("count", 1) > 1);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            try {
                List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                // Multi-select results arrive in ClipData and a single pick in getData, so
                // ClipData is checked first.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int count = getIntent().getIntExtra("count", 1);
                List<Image> images = new ArrayList<>();
                // Caps at count even if the picker returns more: with count 3 and five picks only
                // the first three are copied.
                for (int i = 0; i < uris.size() && i < count; i++) {
                    File file = FileUtils.newImageFile(this);
                    // Each content URI is read through the ContentResolver into a local file so
                    // the later steps can decode it by path.
                    FileUtils.copy(getContentResolver().openInputStream(uris.get(i)), file);
                    images.add(FileUtils.toImage(file));
                }
                if (images.size() > 0) {
                    String tag = getIntent().getStringExtra("tag");
                    if (getIntent().getBooleanExtra("is_clip", false)) {
                        ZhyEvent.newInstance().post(tag, FileUtils.cut(this, new File(images.get(0).path),
                                getIntent().getIntExtra("cut_width", 0), getIntent().getIntExtra("cut_hight", 0)));
                    } else {
                        ZhyEvent.newInstance().post(tag, images);
                    }
                }
            } catch (Exception e) {
                // Any failure posts nothing for the batch; files copied before it stay in the
                // folder.
                Log.e("ImageSelectPhotoActivity", Log.getStackTraceString(e));
            }
        }
        finish();
    }
}

/*
 * Lets the user choose a new group avatar, crop it, preview it, and upload it when the top bar's
 * complete action is tapped. The UpdateGroupHeadView callbacks (setgorupName, setmAdapterr and the
 * setgorupIcon overloads) update the screen, while takePicture and photoClip start the camera and
 * crop activities. Results come back through onActivityResult: the gallery and camera branches
 * both end in photoClip, and the crop branch turns photo_path into the preview. photoFile is the
 * shared state that decides whether completing uploads an image or simply closes the screen.
 */
package com.lenovo.thinkplus.activity.message.group;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.presenter.UpdateGroupHeadPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.MobileUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.view.UpdateGroupHeadView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.io.File;
import java.io.FileOutputStream;

public class UpdateGroupHeadActivity extends BaseActivity<UpdateGroupHeadView, UpdateGroupHeadPresenter> implements UpdateGroupHeadView{
    private ImageView iv_group_head;
    private TextView tv_group_name;
    private RecyclerView rv_group_head;
    private TopBarView topbar;
    /**
     * photo_path is where the crop app writes its output, and getPath picks a fresh one before
     * every crop. photoFile is the image that will be uploaded; it stays null until a crop
     * finishes or a preset resource is chosen.
     */
    private File photo_path,photoFile;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_group_head;
    }

    @Override
    protected UpdateGroupHeadPresenter initPresenter() {
        return new UpdateGroupHeadPresenter(mContext);
    }

    @Override
    public void initSubViews() {
        iv_group_head=findViewById(R.id.iv_group_head);
        tv_group_name=findViewById(R.id.tv_group_name);
        rv_group_head=findViewById(R.id.rv_group_head);
        topbar=findViewById(R.id.topbar);
        topbar.setTitle(getString(R.string.txt_group_head));
        topbar.setOnClickRightTxtListener(R.string.complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no new image has been chosen, the success dialog is still shown and the
                // screen closes without any upload.
                if(photoFile!=null){
                    mPresenter.uploadFace(photoFile);
                }else {
                    showSuccessDialog(getString(R.string.upload_headimg_success), false);
                    finshThis();
                }
            }
        });
        mPresenter.init();
        IconHelper iconHelper = IconHelper.getInstance(mContext);
        // Shows the icon that IconHelper holds for this room, with group_default as the
        // placeholder. Both listener callbacks are empty, so nothing here reacts when the lookup
        // succeeds or fails.
        LoadImage.displyCircle(mContext,iconHelper.getIconByUserId(getRoomId(), true, new OnResponseListener() {
            @Override
            public void onSuccess(Object obj) { }

            @Override
            public void onFailed(String errcode, String errMessage) { }
        }), R.mipmap.group_default, iv_group_head);
    }

    @Override
    public void initData() { }

    @Override
    public String getRoomId() {
        // The room id comes from the "roomId" entry of the launch bundle and is also the key for
        // the icon lookup above.
        return getBundle().getString("roomId");
    }

    @Override
    public void setgorupName(String groupname) {
        tv_group_name.setText(groupname);
    }

    @Override
    public void setgorupIcon(String groupicon) {
        // Only changes the preview; photoFile is left untouched, so a remote icon alone never
        // triggers an upload.
        LoadImage.displyCircle(mContext, Uri.parse(groupicon), Constants.USER_HEAD_DEFAULT, iv_group_head);
    }

    @Override
    public void setgorupIcon(File file) {
        // Storing the file here is what makes the complete action call uploadFace with it.
        photoFile=file;
        LoadImage.displyCircle(mContext, file, Constants.USER_HEAD_DEFAULT, iv_group_head);
    }

    @Override
    public void setgorupIcon(int resid) {
        // A resource id can't be uploaded directly, so its bitmap is written at full PNG quality
        // into app-private storage under a millisecond-timestamp name, and that path becomes
        // photoFile.
        BitmapDrawable bitmapDrawable= (BitmapDrawable) getResources().getDrawable(resid);
        Bitmap bitmap=bitmapDrawable.getBitmap();
        String name = System.currentTimeMillis() + ".png";
        String path = getFilesDir() + File.separator + name;
        try {
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {

        }
        photoFile = new File(path);
        iv_group_head.setImageResource(resid);
        LoadImage.displyCircle(mContext, resid, iv_group_head);
    }

    @Override
    public void setmAdapterr(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        rv_group_head.setLayoutManager(layoutManager);
        rv_group_head.setAdapter(adapter);
    }

    @Override
    public void takePicture(Uri imageUri) {
        MyApplication.takeTodo = 1;
        Intent intent = new Intent();
        // From Android N on, the capture app is granted read access to the passed URI through this
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 2000 routes the finished capture to the camera branch of onActivityResult.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void photoClip(File photoPath) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The crop app is handed a content URI built from the source file, not a raw file URI.
            Uri uri = FileUtils.getImageContentUri(mContext, photoPath);
            intent.setDataAndType(uri, "image/*");
            if (MobileUtils.isEmui()) {
                //EMUI 使用特殊的宽高比参数
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            intent.putExtra("crop", "true");

            // outputX,outputY 是剪裁图片的宽高，单位：px
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);

            intent.putExtra("scale", true);
            // With return-data false the crop app writes to EXTRA_OUTPUT (photo_path) instead of
            // returning a bitmap, so photo_path must be set before this call, as onActivityResult
            // does.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo_path));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("circleCrop", "false");// 去掉剪切圈
            // Request code 3000 brings the crop result back to onActivityResult. If no crop
            // activity exists, the exception is ignored and the preview stays as it was.
            startActivityForResult(intent, 3000);
        } catch (ActivityNotFoundException anfe) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finshThis() {
        UpdateGroupHeadActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results match no branch, so nothing changes.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 1001: //从相册上传
                    if (data != null) {
                        String picPath = data.getStringExtra("imgs");
                        // A new output path is chosen before cropping because the crop writes to
                        // photo_path.
                        photo_path = new File(getPath());
                        photoClip(new File(picPath));

                    }
                    break;
                case 2000: //拍照上传
                    MyApplication.takeTodo = 1;
                    photo_path = new File( getPath());

                    // The camera wrote to the URI given to takePicture, so mPresenter.originFile
                    // must be the file behind that URI for this crop to find the photo.
                    photoClip(mPresenter.originFile);

                    break;
                case 3000: //拍照剪裁之后
                    // The cropped image becomes both the preview and photoFile.
                    setgorupIcon(photo_path);
                    break;
            }
        }
    }

    private String getPath(){
        // Builds an absolute path in the external picture directory named by the current millis,
        // so each call gives a new path unless two calls fall in the same millisecond.
        String filepath =IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory;
        String name = System.currentTimeMillis() + ".png";
        String path = new File(filepath + name).getAbsolutePath();
        return path;
    }
}

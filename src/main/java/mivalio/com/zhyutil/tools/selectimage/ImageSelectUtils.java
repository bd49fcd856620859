/*
 * Opens ImageSelectPhotoActivity after a read-storage permission check, passing the pick count,
 * crop flag and crop size as extras. Results that ZhyEvent delivers under TAG are routed to one of
 * two listeners. An Image goes to the CameraListener set by setSingleImageClip, and anything else
 * is treated as a list for the SelectImageFinishListener. Clip mode forces a count of one and
 * clears the finish listener, so in that mode only the CameraListener is usable.
 */
package mivalio.com.zhyutil.tools.selectimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.selectimage.activity.ImageSelectPhotoActivity;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.tools.selectimage.listener.CameraListener;
import mivalio.com.zhyutil.tools.selectimage.listener.SelectImageFinishListener;

import java.util.List;

public class ImageSelectUtils {
    public static final String TAG = "ImageSelectUtils";

    private Activity mActivity;

    private int mSelectImageCount = 1;  //可选择的照片数量
    private SelectImageFinishListener mSelectImageFinishListener;

    private boolean mIsSingleClip = false;  //是否单张剪切照片
    private int mCutWidth = 0;  //裁剪的宽度
    private int mCutHight = 0;  //裁剪的高度

    private CameraListener mCameraListener;


    public ImageSelectUtils(Activity activity) {
        this.mActivity = activity;
        initListener();
    }

    /**
     * 选择相册图片的数量（可多选）
     * @param selectImageNum
     * @return
     */
    public ImageSelectUtils setSelectImageNum(int selectImageNum) {
        this.mSelectImageCount = selectImageNum;
        return this;
    }

    /**
     * 单张图片剪切
     * @param cutWidth
     * @param cutHight
     * @param listener
     * @return
     */
    public ImageSelectUtils setSingleImageClip(int cutWidth, int cutHight, CameraListener listener) {
        mSelectImageCount = 1;
        mIsSingleClip = true;
        this.mCutWidth = cutWidth;
        this.mCutHight = cutHight;
        this.mCameraListener = listener;
        mSelectImageFinishListener = null;
        return this;
    }

    public ImageSelectUtils setOnSelectImageFinishListener(SelectImageFinishListener listener) {
        // Once clip mode is on, this call is ignored. In clip mode the finish listener therefore
        // stays null whichever order the setters run in.
        if (mIsSingleClip) {
            return this;
        }
        this.mSelectImageFinishListener = listener;
        return this;
    }

    private void initListener() {
        // The cast is unchecked: any payload that is not an Image is assumed to be a List of
        // Image.
        ZhyEvent.newInstance().register(TAG, (data) -> {
            if (data instanceof Image) {
                mCameraListener.cameraListener((Image) data);
            } else {
                mSelectImageFinishListener.selectImageFinish((List<Image>) data);
            }
        });
    }


    public void start() {
        ZhyPermissionsUtils.start(mActivity, "文件读取权限和使用相机权限暂未开启，请在设置中开启", () -> {
            Intent intent = new Intent(mActivity, ImageSelectPhotoActivity.class);
            // All four settings go out on every start. The defaults are a count of 1, no clip and
            // a 0x0 crop size.
            intent.putExtra("count", mSelectImageCount);
            intent.putExtra("is_clip", mIsSingleClip);
            intent.putExtra("cut_width", mCutWidth);
            intent.putExtra("cut_hight", mCutHight);
            intent.putExtra("tag", TAG);
            mActivity.startActivity(intent);
        }, Manifest.permission.READ_EXTERNAL_STORAGE);

    }


}

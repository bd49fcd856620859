/*
 * Starts CameraActivity after a storage and camera permission check, and passes any Image that
 * ZhyEvent delivers under this class's tag to the caller's CameraListener. The constructor
 * registers that callback at once. So setOnCameraListener, and setCut if cropping is wanted,
 * should be called before start. The crop size only reaches the activity when setCut has run.
 */
package mivalio.com.zhyutil.tools.selectimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.selectimage.activity.CameraActivity;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.tools.selectimage.listener.CameraListener;

public class CameraUtils {

    private static final String TAG = "CameraUtils";
    private Activity mActivity;

    private CameraListener mCameraListener;

    private boolean mIsCut = false;  //是否裁剪
    private int mCutWidth = 0;  //裁剪的宽度
    private int mCutHight = 0;  //裁剪的高度


    public CameraUtils(Activity activity) {
        this.mActivity = activity;
        initListener();
    }

    private void initListener() {
        // Registration uses the fixed TAG, the same string that is sent as the "tag" extra. Events
        // that are not an Image are ignored.
        ZhyEvent.newInstance().register(TAG, (data) -> {
            if (data instanceof Image) {
                mCameraListener.cameraListener((Image) data);
            }
        });
    }

    public CameraUtils setOnCameraListener(CameraListener listener) {
        this.mCameraListener = listener;
        return this;
    }

    public void start() {
        ZhyPermissionsUtils.start(mActivity, "文件读取权限和使用相机权限暂未开启，请在设置中开启", () -> {
            Intent intent = new Intent(mActivity, CameraActivity.class);
            // Without setCut no crop extras are put on the intent, so the activity sees none of
            // the isCut, cut_width or cut_hight keys.
            if (mIsCut) {
                intent.putExtra("isCut", mIsCut);
                intent.putExtra("cut_width", mCutWidth);
                intent.putExtra("cut_hight", mCutHight);
            }
            intent.putExtra("tag", TAG);
            mActivity.startActivity(intent);
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    public CameraUtils setCut(int width, int hight) {
        this.mCutWidth = width;
        this.mCutHight = hight;
        Log.e("aaaaaaa", "mCutWidth===222222===" + mCutWidth);
        mIsCut = true;
        return this;
    }


}

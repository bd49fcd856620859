/*
 * Shows a dialog offering camera, album or cancel after checking storage and camera permissions,
 * then forwards the chosen picture to the caller. Each button hands off to CameraUtils or
 * ImageSelectUtils, which run their own permission checks and report back through ZhyEvent. The
 * dialog dismisses itself right after starting that flow, so results arrive later through the
 * listener. The three entry points differ only in cropping and in whether the result is one Image
 * or a list. The two nested interfaces let callers implement a single method and still pass it
 * where a CameraListener is expected.
 */
package mivalio.com.zhyutil.tools.selectimage;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import mivalio.com.zhyutil.R;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.tools.selectimage.listener.CameraListener;
import mivalio.com.zhyutil.tools.selectimage.listener.SelectImageFinishListener;

/**
 * 带弹窗的选择图片
 */
public class SelectImageUtils {

    /**
     * The default cameraListener forwards to geResult, so a lambda written for geResult can be
     * used as a CameraListener.
     */
    public interface SelectImageResult extends CameraListener {
        void geResult(Image image);

        default void cameraListener(Image image) {
            geResult(image);
        }
    }

    /**
     * Same adapter as SelectImageResult, forwarding to success instead.
     */
    public interface ImageCallBack extends CameraListener {
        void success(Image image);

        default void cameraListener(Image image) {
            success(image);
        }
    }


    /**
     * 选择单张图片的工具类
     *
     * @param activity
     * @param listener
     */
    public void selectSingleImage(Activity activity, CameraListener listener) {
        ZhyPermissionsUtils.start(activity, "文件读取权限和使用相机权限暂未开启，请在设置中开启", () -> {
            new BaseDialogUtils(activity, R.layout.dialog_image_select) {
                @Override
                protected boolean convert(Holder holder) {
                    holder.getView(R.id.m_camera).setOnClickListener(v -> {

                        // A new CameraUtils is built on each click, and its constructor registers
                        // a fresh ZhyEvent callback under CameraUtils' tag before start runs.
                        CameraUtils cameraUtils = new CameraUtils(activity)
                                .setOnCameraListener(image -> {
                                    listener.cameraListener(image);
                                });
                        cameraUtils.start();
                        // Dismissing here only closes the dialog. The flow that was started keeps
                        // its own listener and reports later.
                        dismiss();
                    });

                    holder.getView(R.id.m_photo).setOnClickListener(v -> {
                        ImageSelectUtils imageSelectUtils = new ImageSelectUtils(activity);
                        imageSelectUtils.setSelectImageNum(1)
                                .setOnSelectImageFinishListener(data -> {
                                    // The count is set to 1, so the first entry of the returned
                                    // list is taken as the chosen picture.
                                    listener.cameraListener(data.get(0));
                                })
                                .start();
                        dismiss();
                    });

                    // Cancel closes the dialog without starting any flow, so the listener is never
                    // called.
                    holder.getView(R.id.m_cancel).setOnClickListener(v -> {
                        dismiss();
                    });

                    return true;
                }
            };

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    /**
     * 选择单张图片的工具类
     *
     * @param activity
     * @param listener
     */
    public void selectSingleCutImage(Activity activity, CameraListener listener, int cutWidth, int cutHeight) {
        ZhyPermissionsUtils.start(activity, "文件读取权限和使用相机权限暂未开启，请在设置中开启", () -> {
            new BaseDialogUtils(activity, R.layout.dialog_image_select) {
                @Override
                protected boolean convert(Holder holder) {
                    holder.getView(R.id.m_camera).setOnClickListener(v -> {
                        // setCut runs before start so that the crop extras are put on the camera
                        // intent.
                        CameraUtils cameraUtils = new CameraUtils(activity)
                                .setCut(cutWidth, cutHeight)
                                .setOnCameraListener(image -> {
                                    listener.cameraListener(image);
                                });
                        cameraUtils.start();
                        dismiss();
                    });

                    holder.getView(R.id.m_photo).setOnClickListener(v -> {
                        ImageSelectUtils imageSelectUtils = new ImageSelectUtils(activity);
                        // setSingleImageClip resets the count to 1 anyway and switches
                        // ImageSelectUtils to clip mode. In that mode only the CameraListener is
                        // wired up, so the result has to come back as a single Image.
                        imageSelectUtils.setSelectImageNum(1)
                                .setSingleImageClip(cutWidth, cutHeight, image -> {
                                    listener.cameraListener(image);
                                })
                                .start();
                        dismiss();
                    });

                    holder.getView(R.id.m_cancel).setOnClickListener(v -> {
                        dismiss();
                    });


                    return true;
                }
            };

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    /**
     * 选择多张图片的工具类
     *
     * @param activity
     * @param selectImageNum 可选择的图片数量
     * @param listener
     */
    public void selectMoreImage(Activity activity, int selectImageNum, SelectImageFinishListener listener) {
        ZhyPermissionsUtils.start(activity, "文件读取权限和使用相机权限暂未开启，请在设置中开启", () -> {
            new BaseDialogUtils(activity, R.layout.dialog_image_select) {
                @Override
                protected boolean convert(Holder holder) {
                    holder.getView(R.id.m_camera).setOnClickListener(v -> {

                        CameraUtils cameraUtils = new CameraUtils(activity)
                                .setOnCameraListener(image -> {
                                    // The camera yields one Image, so it is wrapped in a
                                    // one-element list to match the multi-select listener.
                                    List<Image> images = new ArrayList<>();
                                    images.add(image);
                                    listener.selectImageFinish(images);
                                });

                        cameraUtils.start();
                        dismiss();
                    });

                    holder.getView(R.id.m_photo).setOnClickListener(v -> {
                        ImageSelectUtils imageSelectUtils = new ImageSelectUtils(activity);
                        // The caller's limit goes straight through as the "count" extra, and the
                        // returned list is passed on unchanged.
                        imageSelectUtils.setSelectImageNum(selectImageNum)
                                .setOnSelectImageFinishListener(data -> {
                                    listener.selectImageFinish(data);
                                })
                                .start();
                        dismiss();
                    });

                    holder.getView(R.id.m_cancel).setOnClickListener(v -> {
                        dismiss();
                    });


                    return true;
                }
            };

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }


}

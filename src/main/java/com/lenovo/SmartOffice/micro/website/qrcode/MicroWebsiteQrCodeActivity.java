/*
 * Shows a door QR code and a desk QR code for the current user's app key. Two tabs switch between
 * them, and whichever code is visible can be shared or saved as an image. initView applies the
 * first tab's style and starts the door fetch; the door callback starts the desk fetch whether it
 * succeeds or fails, and each reply is loaded into its image view on the UI thread. The field
 * position (0 door, 1 desk) is read by setStyle and by the share and save handlers to pick the
 * view to capture. The last captured image is kept in bitmap until onDestroy recycles it.
 */
package com.lenovo.SmartOffice.micro.website.qrcode;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.OkManager;
import com.lenovo.SmartOffice.utils.SharedUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;

import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.IOException;

import okhttp3.Call;

@ZhyView(R.layout.activity_micro_website_qr_code)
public class MicroWebsiteQrCodeActivity extends BaseActivity implements UMShareListener {
    //TopView
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //TabStyle
    @BindView(R.id.tv_qr_code_1)
    TextView tvQrCode1;
    @BindView(R.id.tv_qr_code_2)
    TextView tvQrCode2;

    //QrCode
    @BindView(R.id.qr_code_door)
    RoundImageView ivQrCodeDoor;
    @BindView(R.id.qr_code_desk)
    RoundImageView ivQrCodeDesk;

    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    /**
     * Tracks whether onResume has run yet: 0 before the first resume, 1 from then on.
     */
    int count;

    //分享相关
    private SharedUtils mSharedUtils;
    /**
     * Holds the last snapshot taken for sharing or saving; each new capture replaces the
     * reference.
     */
    Bitmap bitmap;
    /**
     * Selected tab: 0 shows the door code and 1 shows the desk code.
     */
    int position = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("二维码下载");
        mSharedUtils = new SharedUtils(mActivity);
        // Applies tab 0's style before any image arrives, so only the door view is visible at
        // first.
        tvQrCode1();
        getAppletDoorCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after initView and must not hide the loading view the door
        // fetch just showed. Later resumes, such as returning from the share screen, hide the
        // loading view shown by llShareWeChat, because the share callbacks below do nothing. For
        // example, count goes from 0 to 1 on the first call and stays 1, so every later call takes
        // the else branch.
        if (count == 0) {
            count++;
        } else {
            mLoadView.showContentView();
        }
    }

    @OnClick(R.id.tv_qr_code_1)
    void tvQrCode1() {
        position = 0;
        setStyle();
    }

    @OnClick(R.id.tv_qr_code_2)
    void tv_qr_code_2() {
        position = 1;
        setStyle();
    }

    //切换型态
    void setStyle(){
        // For position 0, tab 1 gets the filled red left shape with white text and tab 2 gets the
        // white right shape with normal text; position 1 swaps them. Only one image view is
        // visible at a time, and that is the one the share and save handlers capture.
        tvQrCode1.setBackgroundResource(position == 0 ? R.drawable.shape_line_red_bg_red_corner_left_15 : R.drawable.shape_line_red_bg_white_corner_left_15);
        tvQrCode2.setBackgroundResource(position == 0 ? R.drawable.shape_line_red_bg_white_corner_right_15 : R.drawable.shape_line_red_bg_red_corner_right_15);
        tvQrCode1.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.color_normal));
        tvQrCode2.setTextColor(getResources().getColor(position == 0 ? R.color.color_normal : R.color.white));
        ivQrCodeDoor.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ivQrCodeDesk.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ll_share_wechat)
    void llShareWeChat() {
        mLoadView.showLoadingView();
        // Captures the visible code; the loading view stays up until the next onResume.
        bitmap = createBitmapFromView(position == 0 ? ivQrCodeDoor : ivQrCodeDesk);
        mSharedUtils.doSharePic(SHARE_MEDIA.WEIXIN, bitmap, MicroWebsiteQrCodeActivity.this);
    }

    /**
     * 截图
     */
    public static Bitmap createBitmapFromView(View view) {
        view.clearFocus();
        // The bitmap takes the view's current laid-out size, so the view must already be measured;
        // Bitmap.createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (null != bitmap) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas, so the returned bitmap is no longer drawn into
            // through it.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    @OnClick(R.id.ll_save_photo)
    void llSavePhoto() {
        AndPermission
                .with(mActivity).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    // Runs only after the storage permission is granted, and captures the view for
                    // the tab selected at that moment.
                    bitmap = createBitmapFromView(position == 0 ? ivQrCodeDoor : ivQrCodeDesk);
                    CommonUtils.saveBitmap2file(bitmap, mActivity);
                })
                .onDenied(permissions -> toast("请打开相册读写权限"))
                .start();
    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    //桌牌二维码
    void getAppletDeskCode() {
        // Fetches the desk image. It is reached only from the door callbacks, so it starts after
        // the door request has ended.
        OkManager okManager = OkManager.getInstance();
        okManager.setOkManagerBitmapListner(new OkManager.OkManagerBitmapListner() {
            @Override
            public void onResponseBitmap(Bitmap bitmap) {
                runOnUiThread(() -> {
                    mLoadView.showContentView();
                    Glide.with(mActivity).load(bitmap).into(ivQrCodeDesk);
                });
            }

            @Override
            public void onResponseFailure(Call call, IOException e) {
                // A failure still hides the loading view, so the screen does not stay in its
                // loading state.
                toast("获取桌牌二维码失败！");
                runOnUiThread(() -> mLoadView.showContentView());
            }
        });
        okManager.getBitmap("https://shop.example/merchantEnter/getAppletDeskCode?appKey=" + mUserInfo.getUserBean().getAppKey());
    }

    //门头二维码
    void getAppletDoorCode() {
        // The loading view stays up until the door reply, success or failure, calls
        // showContentView.
        mLoadView.showLoadingView();
        OkManager okManager = OkManager.getInstance();
        okManager.setOkManagerBitmapListner(new OkManager.OkManagerBitmapListner() {
            @Override
            public void onResponseBitmap(Bitmap bitmap) {
                runOnUiThread(() -> {
                    mLoadView.showContentView();
                    Glide.with(mActivity).load(bitmap).into(ivQrCodeDoor);
                });
                // The desk request is chained after the door reply on both paths, so each listener
                // is set on the OkManager instance only after the previous request has answered.
                getAppletDeskCode();
            }

            @Override
            public void onResponseFailure(Call call, IOException e) {
                toast("获取门头二维码失败！");
                runOnUiThread(() -> mLoadView.showContentView());
                getAppletDeskCode();
            }
        });
        okManager.getBitmap("https://shop.example/merchantEnter/getAppletDoorCode?appKey=" + mUserInfo.getUserBean().getAppKey());
    }
}

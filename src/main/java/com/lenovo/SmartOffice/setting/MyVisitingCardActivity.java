/*
 * Shows the user's business card in two copies of every field: company name and logo come from the
 * BusinessesMineBean extra, the QR code from the "url" extra, and name, role and phone are filled
 * after the card request. initView gates on IS_CHECK and then starts selectUserCard, whose success
 * callback stores dataBean and calls updateUI. A "REFRESH" event sent under TAG reruns the
 * request. The edit screen receives the current card values plus TAG. Share and save both render
 * rlCutView to a bitmap.
 */
package com.lenovo.SmartOffice.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BusinessesMineBean;
import com.lenovo.SmartOffice.bean.VisitingCardBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.QrCodeUtils;
import com.lenovo.SmartOffice.utils.SharedUtils;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_my_visiting_card)
public class MyVisitingCardActivity extends BaseActivity implements UMShareListener {
    @BindView(R.id.m_status_bar)
    View mStatusBar;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_name2)
    TextView tvShopName2;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_role2)
    TextView tvRole2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_qr_code2)
    ImageView ivQrCode2;
    @BindView(R.id.iv_logo)
    RoundImageView ivLogo;
    @BindView(R.id.iv_logo2)
    RoundImageView ivLogo2;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.rl_cut_view)
    RelativeLayout rlCutView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Read without a null check in initView, ivRight and updateUI, so callers must supply the
     * "mineBean" extra.
     */
    BusinessesMineBean mineBean;
    /**
     * Created only after the IS_CHECK gate passes.
     */
    private SharedUtils mSharedUtils;

    @Override
    public void initView(Bundle bundle) {
        mineBean = (BusinessesMineBean) getIntent().getSerializableExtra("mineBean");
        // If IS_CHECK is anything other than 1, the no-data panel is shown and the return skips
        // the logos, the QR code and the card request.
        if (mUserInfo.getInt("IS_CHECK") != 1){
            iv_right.setVisibility(View.GONE);
            rlContent.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            return;
        }else {
            iv_right.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        // The loading view stays until selectUserCard's success or error callback calls
        // showContentView.
        mLoadView.showLoadingView();
        tvShopName.setText(mineBean.companyName);
        tvShopName2.setText(mineBean.companyName);
        mSharedUtils = new SharedUtils(mActivity);
        Glide.with(mActivity)
                .load(mineBean.shopLogo)
                .dontAnimate()
                .error(R.mipmap.user_default)
                .into(ivLogo);
        Glide.with(mActivity)
                .load(mineBean.shopLogo)
                .dontAnimate()
                .error(R.mipmap.user_default)
                .into(ivLogo2);
        // A single 162dp-square, black-on-white bitmap is built from the "url" extra and shared by
        // both QR views.
        Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(getIntent().getStringExtra("url"), DpUtils.dp2px(mActivity, 162), DpUtils.dp2px(mActivity, 162), "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        ivQrCode.setImageBitmap(bitmap);
        ivQrCode2.setImageBitmap(bitmap);
        // From API 21 the content is laid out under a transparent status bar, and on every level
        // mStatusBar is then sized by StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setStatusBarColor(mActivity, true);
        }
        StatusBarUtil.setTitleBarHeight(this, mStatusBar);
        selectUserCard();
    }

    /**
     * The most recent rendered card image; only this last one is recycled in onDestroy.
     */
    Bitmap bitmap;
    /**
     * Card data from the last successful request; while it is null, ivRight and updateUI fall back
     * to mineBean.
     */
    VisitingCardBean.DataBean dataBean;

    @Override
    public void initListener() {
        super.initListener();
        // Registered under TAG; only the exact string "REFRESH" reloads the card, and any other
        // message is ignored.
        ZhyEvent.newInstance()
                .register(TAG, mObject -> {
                    if ("REFRESH".equals(mObject)) {
                        selectUserCard();
                    }
                });
    }

    @OnClick({R.id.iv_left})
    void iv_left() {
        finish();
    }

    @OnClick({R.id.iv_right})
    void ivRight() {
        MobclickAgent.onEvent(mActivity, "MyVisitingCardActivity_Edit_Card");
        Intent intent = new Intent(new Intent(mActivity, EditVisitingCardActivity.class));
        VisitingCardBean visitingCardBean = new VisitingCardBean();
        // DataBean is a non-static inner class, so it needs an outer VisitingCardBean instance.
        VisitingCardBean.DataBean dataBean = visitingCardBean.new DataBean();
        dataBean.companyName = mineBean.companyName;
        // Prefer the loaded card data, fall back to the merchant info
        dataBean.position = this.dataBean == null ? mineBean.position : this.dataBean.position;
        dataBean.userName = this.dataBean == null ? mineBean.userName : this.dataBean.userName;
        dataBean.userMobile = this.dataBean == null ? mineBean.userMobile : this.dataBean.userMobile;
        dataBean.userImg = this.dataBean == null ? mineBean.userImg : this.dataBean.userImg;
        intent.putExtra("dataBean", dataBean);
        // TAG is the same key the REFRESH listener above is registered under.
        intent.putExtra("tag", TAG);
        startActivity(intent);
    }


    @OnClick(R.id.ll_share_wechat)
    void llShareWeChat() {
        MobclickAgent.onEvent(mActivity, "MyVisitingCardActivity_Share_WeChat");
        // Renders the card as it is currently drawn, so the shared image matches the screen; this
        // activity is the share listener, and its callbacks do nothing.
        bitmap = createBitmapFromView(rlCutView);
        mSharedUtils.doSharePic(SHARE_MEDIA.WEIXIN, bitmap, this);
    }

    @OnClick(R.id.ll_save_photo)
    void llSavePhoto() {
        MobclickAgent.onEvent(mActivity, "MyVisitingCardActivity_Save_Picture");
        // The card is rendered and saved only once WRITE_EXTERNAL_STORAGE is granted at runtime;
        // on denial a toast is shown instead.
        AndPermission
                .with(mActivity).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    bitmap = createBitmapFromView(rlCutView);
                    CommonUtils.saveBitmap2file(bitmap, mActivity);
                })
                .onDenied(permissions -> toast("请打开相册读写权限"))
                .start();
    }

    /**
     * Draws the view at its laid-out size into a new ARGB_8888 bitmap, so the view must already be
     * measured with a nonzero width and height; for example, a 300x200 view yields 300*200*4 =
     * 240000 bytes.
     */
    public static Bitmap createBitmapFromView(View view) {
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }

    /**
     * Posts the request tagged with TAG, and both callbacks hide the loading view before doing
     * anything else.
     */
    public void selectUserCard() {
        new HttpPost<>(mActivity, VisitingCardBean.class, new HttpPost.IPostCallBack<VisitingCardBean>() {
            @Override
            public void success(VisitingCardBean visitingCardBean, String url) {
                mLoadView.showContentView();
                // Only code "1" counts as success; any other code shows the server message and
                // keeps the previous dataBean.
                if ("1".equals(visitingCardBean.getCode())) {
                    dataBean = visitingCardBean.getData();
                    updateUI();
                } else {
                    toast(visitingCardBean.getMsg());
                }
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/merchantEnter/selectUserCard", TAG, new HttpParamsUtils("selectUserCard"));
    }

    void updateUI() {
        // The name comes from the logged-in account, not from the card: the user name, or the user
        // id when the name is empty.
        String userName = LenovoIDApi.getUserName(mActivity);
        String userId = LenovoIDApi.getUserId(mActivity, "", "").getUserId();
        tvName.setText(TextUtils.isEmpty(userName) ? userId : userName);
        tvName2.setText(TextUtils.isEmpty(userName) ? userId : userName);
        // If dataBean is null, for example because the response carried no data, role and phone
        // fall back to mineBean.
        tvRole.setText(dataBean == null ? mineBean.position : dataBean.position);
        tvRole2.setText(dataBean == null ? mineBean.position : dataBean.position);
        tvPhone.setText(dataBean == null ? mineBean.userMobile : dataBean.userMobile);
        tvPhone2.setText(dataBean == null ? mineBean.userMobile : dataBean.userMobile);
    }

    /**
     * Required by the share listener interface; all four callbacks ignore the result.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}

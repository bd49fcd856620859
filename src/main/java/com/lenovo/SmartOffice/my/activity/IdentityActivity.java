/*
 * Runs a two-step identity check: the user supplies a front and a back identity image, each image
 * is uploaded, and both are then submitted together. Tapping the front or back row calls
 * bannerImage with type 1 or 2. The camera or gallery result goes to updateBanner, which uploads
 * it and, on success, stores the returned URL in urlFront or urlBack and shows the preview. The
 * next button turns the two URLs into a JSON list held in the ImageInfo field. openAccountInfo
 * then posts that list and, on success, opens AddOpeningAccountInfoActivity with the returned
 * TxSN.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.IdentityBean;
import com.lenovo.SmartOffice.bean.ImageInfo;
import com.lenovo.SmartOffice.bean.MyRewardsBean;
import com.lenovo.SmartOffice.bean.RewardsBean;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.CameraUtils;
import mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils;
import mivalio.com.zhyutil.tools.selectimage.PicassoUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份认证界面
 */
@ZhyView(R.layout.activity_identity)
public class IdentityActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.rl_identity_front)
    RelativeLayout rlIdentityFront;
    @BindView(R.id.rl_identity_back)
    RelativeLayout rlIdentityBack;
    @BindView(R.id.btn_next)
    SuperTextView btnNext;
    @BindView(R.id.img_front)
    RoundImageView imgFront;
    @BindView(R.id.img_back)
    RoundImageView imgBack;

    private MyRewardsBean.DataBean.SelfBean mBean;

    /**
     * Holds the JSON list built by the next button and read by openAccountInfo. It shares its name
     * with the bean class: Java reads the name as the type in declarations and as this field in
     * expressions.
     */
    String ImageInfo;

    /**
     * Both URLs stay null until their upload succeeds; a side not yet uploaded goes into the
     * submitted list with null content.
     */
    String urlFront; //正面照
    String urlBack; // 反面照
    /**
     * Cleared and refilled on each press of next, so index 0 is always the front entry and index 1
     * the back entry.
     */
    ArrayList<ImageInfo> beans = new ArrayList<>();


    @Override
    public void initView(Bundle bundle) {
        tvTitle.setText("身份认证");
        getData();
    }

    /**
     * Posts the binding query tagged with TAG; the error callback returns early once the activity
     * is destroyed.
     */
    private void getData() {

        Map<String, Object> params = new HashMap<>();


        new HttpPostShop<>(mActivity, RewardsBean.class, new HttpPostShop.IPostCallBack<RewardsBean>() {
            @Override
            public void success(RewardsBean bean, String msg) {

            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {

                    return;
                }

            }
        }).post("https://shop-console.example//api/v5/zj/bindingBankAccountQuery", TAG, new HttpParamsUtils("绑定银行卡查询"));
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    /**
     * The type is carried through the dialog and the capture listener into updateBanner, where 1
     * means front and every other value means back.
     */
    private void bannerImage(int type) {
        new BaseDialogUtils(mActivity, R.layout.dialog_image_del_select) {
            @Override
            protected boolean convert(Holder holder) {

                holder.getView(R.id.m_camera).setOnClickListener(view -> {
                    // Camera and gallery both crop to the same 355 x 220 dp box, converted to
                    // pixels for this screen, so front and back come out at one aspect ratio of
                    // about 1.61:1.
                    new CameraUtils(mActivity)
                            .setCut(DpUtils.dp2px(mActivity, 355), DpUtils.dp2px(mActivity, 220))
                            .setOnCameraListener(image -> {
                                updateBanner(image, type);
                            }).start();
                    // The dialog closes as soon as capture starts; the image arrives later through
                    // the listener, which still holds type.
                    dismiss();
                });

                holder.getView(R.id.m_photo).setOnClickListener(view -> {
                    new ImageSelectUtils(mActivity)
                            .setSingleImageClip(DpUtils.dp2px(mActivity, 355), DpUtils.dp2px(mActivity, 220), image -> {
                                Log.e("haha", "width:" + image.width);
                                Log.e("haha", "height:" + image.height);
                                updateBanner(image, type);
                            }).start();
                    dismiss();
                });


                // Delete only closes the dialog; it does not clear urlFront, urlBack or the
                // previews.
                holder.getView(R.id.m_del).setOnClickListener(view -> {

                    dismiss();
                });

                holder.getView(R.id.m_cancel).setOnClickListener(view -> {
                    dismiss();
                });
                return true;
            }
        };
    }

    /**
     * The preview changes only after the upload succeeds, so a shown image always has a stored
     * URL. On failure a toast appears, and any earlier URL and preview for that side stay as they
     * were.
     */
    private void updateBanner(final Image image, int type) {
        String path = image.path;

        new ALiYunUtils(mContext).uploadimage(path, new ALiYunUtils.UploadListener() {
            @Override
            public void success(String url) {

                if (type == 1) {
                    PicassoUtils.picasso(mActivity, image, imgFront);
                    urlFront = url;
                } else {
                    urlBack = url;
                    PicassoUtils.picasso(mActivity, image, imgBack);
                }
            }

            @Override
            public void error() {

                toast("图片上传失败");
            }
        });

    }

    /**
     * 影像采集
     */
    private void openAccountInfo() {
        // Sends the image list with UserType "11". On success, bean.data.getTxSN() is passed as
        // the "ImageCollectionTxSN" extra. On error it only checks whether the activity has been
        // destroyed.
        Map<String, Object> params = new HashMap<>();

        new HttpPostShop<>(mActivity, IdentityBean.class, new HttpPostShop.IPostCallBack<IdentityBean>() {
            @Override
            public void success(IdentityBean bean, String msg) {
                Intent intent = new Intent(IdentityActivity.this, AddOpeningAccountInfoActivity.class);
                intent.putExtra("ImageCollectionTxSN", bean.data.getTxSN());
                startActivity(intent);

            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {


                    return;
                }
            }
        }).post("https://shop-console.example/api/v5/zj/photocopyCollection", TAG, new HttpParamsUtils("影像采集")
                .put("ImageInfo", ImageInfo)
                .put("UserType", "11")
        );


    }

    /**
     * Reached through the binding class's debouncing listeners for these four ids; 1 and 2 select
     * the front and back sides.
     */
    @OnClick({R.id.btn_next, R.id.iv_left, R.id.rl_identity_back, R.id.rl_identity_front})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_identity_front:
                bannerImage(1);
                break;
            case R.id.rl_identity_back:
                bannerImage(2);
                break;
            case R.id.btn_next:
                // only the front and back images of this submission are sent
                beans.clear();
                // Builds exactly two entries. For i = 0 the entry is type "10" with urlFront; for
                // i = 1 it is type "11" with urlBack. add(i, info) always inserts at the current
                // size, so it appends.
                for (int i = 0; i < 2; i++) {
                    ImageInfo info = new ImageInfo();
                    String type = null;

                    if (i == 0) {
                        type = "10"; // 身份证正面
                        info.setImageType(type);
                        info.setImageContent(urlFront);
                        beans.add(i, info);
                    } else {
                        type = "11"; // 身份证背面
                        info.setImageType(type);
                        info.setImageContent(urlBack);
                        beans.add(i, info);
                    }
                }
                // The TypeToken passes the full List<ImageInfo> type so the element type survives
                // erasure during serialization.
                ImageInfo = GsonUtils.parseObjToJson(beans, new TypeToken<List<ImageInfo>>() {
                });

                // openAccountInfo reads the ImageInfo field, so the serialization above has to
                // come first.
                openAccountInfo();
                Intent intent = new Intent(this, AddBankCardActivity.class);
                break;
        }
    }
}

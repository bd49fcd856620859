/*
 * Shows and edits a micro-site home page: shop name, logo, one banner image and up to three
 * feature tags. On start, getData loads the current values into mBean and copies the four editable
 * fields into mPostBean as a baseline. Each later edit changes only mBean and the views; picked
 * images are uploaded first, and only the returned URL is stored. Leaving the screen and pressing
 * apply both join the tags into one comma string and compare the four fields with the baseline.
 * The edit request is sent only when something differs. Most handlers check mBean first, because
 * it stays null until the load succeeds.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.MicroHomeBean;
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
import com.lenovo.SmartOffice.micro.website.utils.DialogEditUtils;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.DpUtils;

import mivalio.com.zhyutil.activity.ImageShowUrlActivity;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.CameraUtils;
import mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils;
import mivalio.com.zhyutil.tools.selectimage.PicassoUtils;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ZhyView(R.layout.activity_micro_home)
public class MicroHomeActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_banner)
    ImageView mBanner;
    @BindView(R.id.m_company_image)
    RoundImageView mCompanyImage;
    @BindView(R.id.m_company_parent)
    LinearLayout mCompanyParent;
    /**
     * Three fixed tag slots, each a text, a delete icon and a parent row; refreshTab fills them
     * from mTabList by position.
     */
    @BindView(R.id.m_tab_text1)
    SuperTextView mTabText1;
    @BindView(R.id.m_delete1)
    ImageView mDelete1;
    @BindView(R.id.m_tab_parent1)
    LinearLayout mTabParent1;
    @BindView(R.id.m_tab_text2)
    SuperTextView mTabText2;
    @BindView(R.id.m_delete2)
    ImageView mDelete2;
    @BindView(R.id.m_tab_parent2)
    LinearLayout mTabParent2;
    @BindView(R.id.m_tab_text3)
    SuperTextView mTabText3;
    @BindView(R.id.m_delete3)
    ImageView mDelete3;
    @BindView(R.id.m_tab_parent3)
    LinearLayout mTabParent3;
    @BindView(R.id.m_add_tab)
    SuperTextView mAddTab;
    @BindView(R.id.m_manage)
    SuperTextView mManage;
    @BindView(R.id.m_apply)
    SuperTextView mApply;
    @BindView(R.id.m_company_name)
    TextView mCompanyName;
    @BindView(R.id.m_default_company_image)
    ImageView mDefaultCompanyImage;
    /**
     * Banner image, its delete icon and the empty add placeholder; the image and the placeholder
     * are shown as opposites, depending on whether the banner is empty.
     */
    @BindView(R.id.m_banner_img)
    RoundImageView mBannerImg;
    @BindView(R.id.m_banner_img_del)
    ImageView mBannerImgDel;
    @BindView(R.id.m_banner_img_click)
    LinearLayout mBannerImgClick;
    @BindView(R.id.m_edit_banner)
    ImageView mEditBanner;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_null_click)
    RelativeLayout mNullClick;

    /**
     * Working tag list in display order; only the first three are shown, and joining it with
     * commas gives featureItems.
     */
    private List<String> mTabList = new ArrayList<>();
    private DialogEditUtils mDialogEditUtils;
    /**
     * Baseline copy of the four fields as loaded, never edited afterward, so comparing mBean with
     * it tells whether anything changed.
     */
    private MicroHomeBean.DataBean mPostBean;
    /**
     * Live data from the load response; it stays null until getData succeeds and receives every
     * edit.
     */
    MicroHomeBean.DataBean mBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("首页");
        mDialogEditUtils = new DialogEditUtils();
        getData();
    }

    @OnClick({R.id.m_add_tab, R.id.m_apply, R.id.m_banner, R.id.m_banner_img, R.id.m_banner_img_click,
            R.id.m_banner_img_del, R.id.m_company_image, R.id.m_company_parent,
            R.id.m_delete1, R.id.m_delete2, R.id.m_delete3, R.id.m_edit_banner,
            R.id.m_manage, R.id.m_title_return, R.id.m_null_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // The title back arrow goes through the same unsaved-change check as the hardware
                // back key.
                verify();
                break;
            case R.id.m_company_image:
                if (mBean == null) {
                    break;
                }
                // The picked logo is cropped to 250x250 dp and uploaded. Only after the upload
                // succeeds is the URL stored and the local image shown. On failure mBean keeps its
                // old logo.
                new SelectImageUtils().selectSingleCutImage(mActivity, image -> {
                            new ALiYunUtils(mContext).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                                        @Override
                                        public void success(String url) {
                                            mBean.setShopLogo(url);
                                            PicassoUtils.picasso(mActivity, image, mCompanyImage);
                                            mDefaultCompanyImage.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void error() {
                                            toast("图片上传失败");
                                        }
                                    });
                        },
                        DpUtils.dp2px(mActivity, 250), DpUtils.dp2px(mActivity, 250));
                break;
            case R.id.m_apply:
                inssue();
                break;
            case R.id.m_company_parent:
                if (mBean == null) {
                    break;
                }
                // Edits the shop name with a 20-character limit. The confirmed name updates both
                // the label and mBean, so verify later sees it as a change against mPostBean.
                mDialogEditUtils.show(mActivity,
                        "微站名称",
                        mCompanyName.getText().toString(),
                        "请输入微站名称",
                        "可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多20个汉字）",
                        20,
                        (utils, name) -> {
                            mCompanyName.setText(name);
                            mBean.setShopName(name);
                            utils.dismiss();
                        });
                break;

            case R.id.m_delete1:
                new DialogUtils(mActivity,
                        "",
                        "确认删除此标签吗？",
                        "取消", "确定") {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // Removing index 0 shifts later tags up. For example, [A,B,C] becomes
                        // [B,C]; refreshTab then hides slot 3 and shows the add button again.
                        mTabList.remove(0);
                        refreshTab();
                    }
                };

                break;

            case R.id.m_delete2:
                new DialogUtils(mActivity,
                        "",
                        "确认删除此标签吗？",
                        "取消", "确定") {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // Index 1 exists only while slot 2 is visible, that is, while mTabList
                        // holds at least two tags.
                        mTabList.remove(1);
                        refreshTab();
                    }
                };

                break;

            case R.id.m_delete3:
                new DialogUtils(mActivity,
                        "",
                        "确认删除此标签吗？",
                        "取消", "确定") {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // After this removal the list has at most two shown tags, so refreshTab
                        // brings the add button back.
                        mTabList.remove(2);
                        refreshTab();
                    }
                };
                break;

            case R.id.m_add_tab:
                // The add button is visible only while fewer than three tags exist, so the dialog
                // cannot grow the list past three. The name is limited to 5 characters.
                new DialogEditUtils().show(mActivity,
                        "标签名称",
                        "",
                        "请输入标签名称",
                        "可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多5个汉字））",
                        5,
                        (utils, name) -> {
                            utils.dismiss();
                            mTabList.add(name);
                            refreshTab();
                        });
                break;

            case R.id.m_banner:
                if (mBean == null) {
                    break;
                }
                // An empty banner opens the picker. Otherwise the banner string is split on commas
                // and passed as a list of URLs to the full-screen viewer.
                if (TextUtils.isEmpty(mBean.getBanner())) {
                    bannerImage();
                } else {
                    Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                    List<String> list = Arrays.asList(mBean.getBanner().split(","));
                    // Arrays.asList returns a serializable list, so the cast lets it travel as an
                    // Intent extra.
                    intent.putExtra("images", (Serializable) list);
                    startActivity(intent);
                }
                break;
            case R.id.m_banner_img:
                Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                List<String> list = Arrays.asList(mBean.getBanner().split(","));
                intent.putExtra("images", (Serializable) list);
                startActivity(intent);
                break;
            case R.id.m_banner_img_del:
                dialogNoTitle("是否删除此照片？", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        // Clearing the banner locally swaps the image for the add placeholder and
                        // disables the manage shader. The server is not updated until apply.
                        mBean.setBanner("");
                        mBannerImg.setVisibility(View.GONE);
                        mBannerImgDel.setVisibility(View.GONE);
                        mBannerImgClick.setVisibility(View.VISIBLE);
                        mManage.setShaderEnable(false);
                    }
                });
                break;
            case R.id.m_banner_img_click:
                bannerImage();
                break;
            case R.id.m_edit_banner:
                bannerImage();
                break;
            case R.id.m_manage:
                // Manage opens only while a banner image is shown, which matches the shader being
                // enabled.
                if (mBannerImg.getVisibility() == View.GONE) {
                    return;
                }
                Intent intent1 = new Intent(mActivity, ManageActivity.class);
                // Passes "8" as the type extra to ManageActivity.
                intent1.putExtra("type", "8");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Saves the edits. With no loaded data there is nothing to send, so it simply closes.
     */
    private void inssue() {
        if (mBean == null) {
            finish();
            return;
        }
        String str = "";
        // Joins tags with commas and no trailing comma. For example, [A,B] gives "A,B", and an
        // empty list gives "", which matches an empty loaded value.
        for (int i = 0; i < mTabList.size(); i++) {
            str += i == mTabList.size() - 1 ? mTabList.get(i) : (mTabList.get(i) + ",");
        }
        mBean.setFeatureItems(str);

        // All four fields must equal the baseline for the save to be skipped. Any single
        // difference sends the whole set.
        boolean b = mBean.getBanner().equals(mPostBean.getBanner()) &&
                mBean.getFeatureItems().equals(mPostBean.getFeatureItems()) &&
                mBean.getShopLogo().equals(mPostBean.getShopLogo()) &&
                mBean.getShopName().equals(mPostBean.getShopName());
        if (b) {
            toast("当前无改动的内容");
            return;
        }

        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // Code "1" means success: the screen closes. Any other code shows the server
                // message and keeps the edits on screen.
                if ("1".equals(bean.getCode())) {
                    toast("已应用到店铺");
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                // On a network error only the loading view is hidden; the edits remain, so the
                // user can try again.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/editMicroIndex", TAG,
                new HttpParamsUtils("微站-编辑首页")
                        .put("shopName", mBean.getShopName())
                        .put("shopLogo", mBean.getShopLogo())
                        .put("banner", mBean.getBanner())
                        .put("featureItems", mBean.getFeatureItems()));
    }

    /**
     * Opens a chooser with camera, gallery, delete and cancel. Both image sources crop to 355x160
     * dp, and each option closes the chooser after starting its action.
     */
    private void bannerImage() {
        if (mBean == null) {
            return;
        }
        new BaseDialogUtils(MicroHomeActivity.this.mActivity, R.layout.dialog_image_del_select) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.m_camera).setOnClickListener(v -> {
                    new CameraUtils(MicroHomeActivity.this.mActivity)
                            .setCut(DpUtils.dp2px(MicroHomeActivity.this.mActivity, 355),
                                    DpUtils.dp2px(MicroHomeActivity.this.mActivity, 160))
                            .setOnCameraListener(image -> updateBanner(image))
                            .start();
                    // The chooser is dismissed right after the camera is started; the result
                    // arrives later through updateBanner.
                    dismiss();
                });
                holder.getView(R.id.m_photo).setOnClickListener(v -> {
                    new ImageSelectUtils(MicroHomeActivity.this.mActivity)
                            .setSingleImageClip(DpUtils.dp2px(MicroHomeActivity.this.mActivity, 355),
                                    DpUtils.dp2px(MicroHomeActivity.this.mActivity, 160), image -> {
                                Log.e("haha", "width:" + image.width);
                                Log.e("haha", "height:" + image.height);
                                updateBanner(image);
                            })
                            .start();
                    dismiss();
                });
                holder.getView(R.id.m_del).setOnClickListener(v -> {
                    // Same local banner removal as the delete icon, reached from the chooser
                    // instead of a confirmation dialog.
                    mBean.setBanner("");
                    mBannerImg.setVisibility(View.GONE);
                    mBannerImgDel.setVisibility(View.GONE);
                    mBannerImgClick.setVisibility(View.VISIBLE);
                    mManage.setShaderEnable(false);
                    dismiss();
                });
                holder.getView(R.id.m_cancel).setOnClickListener(v -> dismiss());
                return true;
            }
        };
    }

    /**
     * Uploads the picked banner. On success it stores the returned URL, shows the local image
     * rather than reloading the URL, and enables the manage shader. On failure it leaves the
     * previous banner and views unchanged.
     */
    private void updateBanner(Image image) {
        new ALiYunUtils(mContext).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                    @Override
                    public void success(String url) {
                        mBean.setBanner(url);
                        mBannerImgDel.setVisibility(View.VISIBLE);
                        mBannerImgClick.setVisibility(View.GONE);
                        PicassoUtils.picasso(mActivity, image, mBannerImg);
                        mBannerImg.setVisibility(View.VISIBLE);
                        mManage.setShaderEnable(true);
                    }

                    @Override
                    public void error() {
                        toast("图片上传失败");
                    }
                });
    }

    private void getData() {
        // The first request shows the full loading state; later edits reuse the same view through
        // the apply request.
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity, MicroHomeBean.class, new HttpPost.IPostCallBack<MicroHomeBean>() {
            @Override
            public void success(MicroHomeBean bean, String json) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    // The baseline is a separate object with copied field values, so later setters
                    // on mBean do not change it.
                    mPostBean = new MicroHomeBean.DataBean();
                    mBean = bean.getData();
                    mPostBean.setShopName(mBean.getShopName());
                    mPostBean.setFeatureItems(mBean.getFeatureItems());
                    mPostBean.setShopLogo(mBean.getShopLogo());
                    mPostBean.setBanner(mBean.getBanner());
                    if (!TextUtils.isEmpty(mBean.getBanner())) {
                        Glide.with(mActivity)
                                .load(mBean.getBanner())
                                .centerCrop()
                                .into(mBannerImg);
                    }
                    // An empty banner hides the image and its delete icon and shows the add
                    // placeholder; a non-empty one does the reverse.
                    mBannerImg.setVisibility(TextUtils.isEmpty(mBean.getBanner()) ? View.GONE : View.VISIBLE);
                    mBannerImgDel.setVisibility(TextUtils.isEmpty(mBean.getBanner()) ? View.GONE : View.VISIBLE);
                    mBannerImgClick.setVisibility(TextUtils.isEmpty(mBean.getBanner()) ? View.VISIBLE : View.GONE);
                    mManage.setShaderEnable(!TextUtils.isEmpty(mBean.getBanner()));

                    // The logo is loaded even when empty; the default placeholder image is shown
                    // on top only when the logo string is empty.
                    Glide.with(mActivity)
                            .load(mBean.getShopLogo())
                            .centerCrop()
                            .into(mCompanyImage);
                    mDefaultCompanyImage.setVisibility(TextUtils.isEmpty(mBean.getShopLogo()) ? View.VISIBLE : View.GONE);
                    mCompanyName.setText(mBean.getShopName());
                    // Splitting "" yields one empty element, so an empty featureItems would
                    // otherwise leave a blank tag; the clear below removes it. For example, "x,y"
                    // gives [x,y], while "" gives [] after the clear.
                    mTabList.addAll(Arrays.asList(mBean.getFeatureItems().split(",")));
                    if (TextUtils.isEmpty(mBean.getFeatureItems())) {
                        mTabList.clear();
                    }
                    // A failed response leaves mBean null, so the guarded handlers stay inactive
                    // and leaving the screen just closes it.
                    refreshTab();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/selectMicroIndex", TAG,
                new HttpParamsUtils("微站-首页"));
    }

    /**
     * Maps mTabList onto the three slots by position, hiding empty slots. The add button shows
     * only while fewer than three tags exist; tags past the third stay in the list but are not
     * shown.
     */
    private void refreshTab() {
        mTabText1.setText(mTabList.size() > 0 ? mTabList.get(0) : "");
        mTabText2.setText(mTabList.size() > 1 ? mTabList.get(1) : "");
        mTabText3.setText(mTabList.size() > 2 ? mTabList.get(2) : "");

        mTabParent1.setVisibility(mTabList.size() > 0 ? View.VISIBLE : View.GONE);
        mTabParent2.setVisibility(mTabList.size() > 1 ? View.VISIBLE : View.GONE);
        mTabParent3.setVisibility(mTabList.size() > 2 ? View.VISIBLE : View.GONE);
        mAddTab.setVisibility(mTabList.size() < 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is handled; returning true consumes it, so the activity
        // closes only through verify.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            verify();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving check: closes right away when nothing was loaded or nothing changed. Otherwise it
     * asks whether to discard the changes or apply them.
     */
    private void verify() {
        if (mBean == null) {
            finish();
            return;
        }
        String str = "";
        for (int i = 0; i < mTabList.size(); i++) {
            str += i == mTabList.size() - 1 ? mTabList.get(i) : (mTabList.get(i) + ",");
        }
        Log.e("haha", "str:::" + str);
        // featureItems is rebuilt from mTabList so that tag edits are part of the comparison
        // below.
        mBean.setFeatureItems(str);

        boolean b = mBean.getBanner().equals(mPostBean.getBanner()) &&
                mBean.getFeatureItems().equals(mPostBean.getFeatureItems()) &&
                mBean.getShopLogo().equals(mPostBean.getShopLogo()) &&
                mBean.getShopName().equals(mPostBean.getShopName());
        if (!b) {
            new DialogUtils(mActivity,
                    "",
                    "您修改的内容未同步到你的微站，\n确认取消此操作吗？",
                    "放弃", "应用到微站") {
                @Override
                public void doClickLeft() {
                    // Discarding just closes the screen; the local edits are dropped.
                    finish();
                }

                @Override
                public void doClickRight() {
                    // Applying goes through inssue, which closes the screen only when the server
                    // returns code "1".
                    inssue();
                }
            };
        } else {
            finish();
        }
    }
}

/*
 * Lets the user fill in and send a merchant entry request. When the intent carries a serialized
 * "bean", the fields are prefilled from it. Tapping mYyzz picks one picture and uploads it through
 * ALiYunUtils. The returned URL is then posted to an OCR endpoint, and a good result fills the
 * company name and registration number. If recognition fails, a dialog lets the user keep the
 * image and type the details by hand, or pick again, which re-enters the same upload-and-verify
 * path. Submit validates the fields, then posts them together with address, regions and business
 * ids taken from intent extras. mYyzzImage is the shared state that links the verify step to
 * submit.
 */
package com.lenovo.SmartOffice.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.AptitudeInfoBean;
import com.lenovo.SmartOffice.bean.BusCompayTypeBean;
import com.lenovo.SmartOffice.bean.YyzzVerifyBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.tools.selectimage.listener.CameraListener;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_aptitude_approve2)
public class AptitudeApprove2Activity extends BaseActivity {

    /**
     * Used as the HTTP request tag. The same string is also the ZhyEvent key registered in
     * initListener, so a "FINISH" posted to "BusinessesEnter1Activity" closes this screen.
     */
    public static final String TAG = "BusinessesEnter1Activity";
    @BindView(R.id.m_example)
    LinearLayout mExample;
    @BindView(R.id.m_company)
    EditText mCompany;
    @BindView(R.id.m_company_code)
    EditText mCompanyCode;
    @BindView(R.id.m_linkman)
    EditText mLinkman;
    @BindView(R.id.m_linkman_phone)
    EditText mLinkmanPhone;
    @BindView(R.id.m_yyzz)
    ImageView mYyzz;
    @BindView(R.id.m_linkman_mail)
    EditText mLinkmanMail;
    @BindView(R.id.m_yyzz_parent)
    LinearLayout mYyzzParent;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;

    /**
     * URL of the accepted image. It stays null until it is prefilled from mInfoBean or set by
     * verifyYyzz, and the submit checks refuse to go on while it is empty.
     */
    private String mYyzzImage;
    private AptitudeInfoBean.DataBeanX.DataBean mInfoBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Null when the screen opens without a "bean" extra; in that case only the phone field is
        // prefilled.
        mInfoBean = (AptitudeInfoBean.DataBeanX.DataBean) getIntent().getSerializableExtra("bean");
        mLinkmanPhone.setText(mUserInfo.getUserBean().getPhone());

        if (mInfoBean != null) {
            // Taking the stored URL here means editing an existing entry can be submitted without
            // uploading a new image.
            mYyzzImage = mInfoBean.getLicenseFileImg();
            ImageLoad.loadImgDefault(mActivity, mYyzz, mInfoBean.getLicenseFileImg());
            mYyzzParent.setVisibility(View.VISIBLE);
            mCompany.setText(mInfoBean.getCompanyName());
            mCompanyCode.setText(mInfoBean.getBusinessLicenseId());
            mLinkman.setText(mInfoBean.getContactName());
            mLinkmanPhone.setText(mInfoBean.getContactPhone());
            mLinkmanMail.setText(mInfoBean.getContactEmail());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any payload other than "FINISH" is ignored.
        ZhyEvent.newInstance().register("BusinessesEnter1Activity", o -> {
            if ("FINISH".equals(o)) {
                finish();
            }
        });
    }

    @OnClick({R.id.m_submit, R.id.m_example, R.id.m_yyzz, R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_example:
                // Shows the dialog_yyzz_example layout at a 0.9 size factor; the listener on
                // m_click does nothing.
                new BaseDialogUtils(mActivity, R.layout.dialog_yyzz_example, 0.9f) {
                    @Override
                    protected boolean convert(Holder holder) {
                        holder.getView(R.id.m_click).setOnClickListener(v -> {
                        });
                        return true;
                    }
                };
                break;
            case R.id.m_yyzz://营业执照
                SelectImageUtils selectImageUtils = new SelectImageUtils();
                // The loading view stays up through the upload and is hidden only by verifyYyzz's
                // callbacks. An upload error hides it at once and leaves mYyzzImage unchanged.
                selectImageUtils.selectSingleImage(mActivity, image -> {
                    mLoadView.showLoadingView();
                    new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                        @Override
                        public void success(String url) {
                            verifyYyzz(url);
                        }

                        @Override
                        public void error() {
                            mLoadView.showContentView();
                        }
                    });
                });
                break;
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_submit:
                // The checks run in order and stop at the first failure, each showing its own
                // message. Email is not checked, so it may be sent empty.
                ZhyTextUtils textUtils = new ZhyTextUtils(mActivity);
                //验证信息
                if (textUtils.isEmpty(mYyzzImage, "请上传营业执照")) return;
                if (textUtils.isEmpty(mCompany, "请输入公司名称")) return;
                if (textUtils.isEmpty(mCompanyCode, "请输入营业执照注册号")) return;
                if (textUtils.isEmpty(mLinkman, "请输入联系人姓名")) return;
                // Two messages are passed here: the first for a number that fails the check, the
                // second for an empty field.
                if (textUtils.isPhoneError(mLinkmanPhone, "请输入正确的联系人手机号", "请输入联系人手机号"))
                    return;
                //提交信息
                submit();
                break;
        }
    }

    /**
     * Shows loading and posts the form; the loading view is hidden on both success and error.
     * companyPhone is filled from the same contact phone field, and enterpriseType comes from the
     * "businessIds" extra.
     */
    private void submit() {
        mLoadView.showLoadingView();
        new HttpPost<BusCompayTypeBean>(mActivity, BusCompayTypeBean.class, new HttpPost.IPostCallBack<BusCompayTypeBean>() {
            @Override
            public void success(BusCompayTypeBean bean, String hint) {
                mLoadView.showContentView();
                // Success is the string code "1". Any other code shows the server message and
                // leaves the user on the form.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                //弹出提示框
                BaseDialogUtils baseDialogUtils = new BaseDialogUtils(mActivity, R.layout.dialog_quoted_price_success) {
                    @Override
                    protected boolean convert(Holder holder) {
                        holder.getView(R.id.tv_success).setOnClickListener(v -> {
                            dismiss();
                        });
                        return false;
                    }
                };
                // The follow-up runs when the dialog is dismissed, which the tv_success button
                // triggers. It tells AptitudeApprove1Activity to finish, posts "REFRESH" to the
                // screen named by the "tag" extra, then finishes this one. For example, with tag
                // "AptitudeDetailsActivity" that screen reloads its record.
                baseDialogUtils.setOnDismissListener(dialog -> {
                    ZhyEvent.newInstance().post("AptitudeApprove1Activity", "FINISH");
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    finish();
                });
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/merchantEnter/enter", TAG, new HttpParamsUtils("商家入驻")
                .put("contactName", mLinkman.getText().toString().trim())
                .put("contactPhone", mLinkmanPhone.getText().toString().trim())
                .put("contactEmail", mLinkmanMail.getText().toString().trim())
                .put("companyName", mCompany.getText().toString().trim())
                .put("businessLicenseId", mCompanyCode.getText().toString().trim())
                .put("licenseFileImg", mYyzzImage)
                .put("companyAddress", getIntent().getStringExtra("companyAddress"))
                .put("regions", getIntent().getStringExtra("regions"))
                .put("enterpriseType", getIntent().getStringExtra("businessIds"))
                .put("companyPhone", mLinkmanPhone.getText().toString()));
    }

    //验证营业执照
    final void verifyYyzz(String url) {
        // Posts url as imageUrl for recognition. On code "1" it fills the fields and accepts the
        // image. Otherwise it asks how to continue and returns without changing mYyzzImage.
        new HttpPost<YyzzVerifyBean>(mActivity, YyzzVerifyBean.class, new HttpPost.IPostCallBack<YyzzVerifyBean>() {
            @Override
            public void success(YyzzVerifyBean bean, String hint) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    new DialogUtils(mActivity, "", "营业执照识别失败，您可手动填写企业信息，或重新上传", "手动填写", "重新上传") {
                        @Override
                        public void doClickLeft() {
                            // Clearing both fields stops values from an earlier successful
                            // recognition from being sent alongside this image.
                            mCompany.setText("");
                            mCompanyCode.setText("");
                            //显示图片
                            mYyzzImage = url;
                            mYyzzParent.setVisibility(View.VISIBLE);
                            ImageLoad.loadImgDefault(mActivity, mYyzz, url);
                        }

                        @Override
                        public void doClickRight() {
                            // Picking again repeats the upload, and a successful upload calls
                            // verifyYyzz again. Retries can therefore go on as often as the user
                            // chooses.
                            SelectImageUtils selectImageUtils = new SelectImageUtils();
                            selectImageUtils.selectSingleImage(mActivity, new CameraListener() {
                                @Override
                                public void cameraListener(Image image) {
                                    mLoadView.showLoadingView();
                                    new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                                        @Override
                                        public void success(String url) {
                                            verifyYyzz(url);
                                        }

                                        @Override
                                        public void error() {
                                            mLoadView.showContentView();
                                        }
                                    });
                                }
                            });
                        }
                    };
                    return;
                }

                // Recognized values overwrite whatever the user had typed.
                mCompany.setText(bean.getData().getName());
                mCompanyCode.setText(bean.getData().getReg_num());

                //显示图片
                mYyzzImage = url;
                ImageLoad.loadImgDefault(mActivity, mYyzz, url);
                mYyzzParent.setVisibility(View.VISIBLE);
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/index/OCRBusiness", TAG, new HttpParamsUtils("营业执照验证")
                .put("imageUrl", url));
    }

}

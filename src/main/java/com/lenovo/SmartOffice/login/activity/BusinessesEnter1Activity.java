/*
 * Runs the first step of business registration: the user picks a licence image, it is uploaded
 * through ALiYunUtils, and the resulting URL is sent to an OCR endpoint whose answer fills the
 * company name and registration number fields. mYyzzImage records the accepted image URL and gates
 * moving on. The submit button validates every field and hands the values, plus the incoming
 * "phone" extra, to BusinessesEnter2Activity as intent extras. The activity stays open meanwhile
 * and finishes only when it receives "FINISH" under TAG through ZhyEvent, which the second step
 * posts after a successful submission.
 */
package com.lenovo.SmartOffice.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.YyzzVerifyBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;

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

@ZhyView(R.layout.activity_businesses_enter1)
public class BusinessesEnter1Activity extends BaseActivity {
    /**
     * Serves as the ZhyEvent registration key and as the request tag; BusinessesEnter2Activity
     * posts to the same literal string, so changing this value alone breaks the finish signal.
     */
    public static final String TAG = "BusinessesEnter1Activity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_example)
    LinearLayout mExample;
    @BindView(R.id.m_yyzz)
    ImageView mYyzz;
    @BindView(R.id.m_company)
    EditText mCompany;
    @BindView(R.id.m_company_code)
    EditText mCompanyCode;
    @BindView(R.id.m_linkman)
    EditText mLinkman;
    @BindView(R.id.m_linkman_phone)
    EditText mLinkmanPhone;
    @BindView(R.id.m_btn1)
    SuperTextView mBtn1;
    @BindView(R.id.m_yyzz_parent)
    LinearLayout mYyzzParent;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_linkman_mail)
    EditText mLinkmanMail;

    /**
     * Stays null until verifyYyzz accepts an upload, either through OCR success or through the
     * manual-entry choice; the submit click will not proceed while it is empty.
     */
    private String mYyzzImage;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The "phone" extra from the launching screen pre-fills the contact phone and is also
        // forwarded unchanged to the next step.
        mLinkmanPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any payload other than "FINISH" is ignored.
        ZhyEvent.newInstance().register(TAG, data -> {
            if ("FINISH".equals(data)) {
                finish();
            }
        });
    }


    @OnClick({R.id.m_btn1, R.id.m_title_return, R.id.m_example, R.id.m_yyzz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn1:

                ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);

                // Checks run in on-screen order and the first one that reports a problem ends the
                // click with break, so the next step is launched only when all six pass; the
                // licence image is checked before any text field.
                if (zhyTextUtils.isEmpty(mYyzzImage, "请上传营业执照")) {
                    break;
                }

                if (zhyTextUtils.isEmpty(mCompany, "请输入公司名称")) {
                    break;
                }
                if (zhyTextUtils.isEmpty(mCompanyCode, "请输入营业执照注册号")) {
                    break;
                }
                if (zhyTextUtils.isEmpty(mLinkman, "请输入联系人姓名")) {
                    break;
                }
                // Takes two prompts: the first for a malformed number, the second for an empty
                // field.
                if (zhyTextUtils.isPhoneError(mLinkmanPhone, "请输入正确的联系人手机号码", "请输入联系人手机号码")) {
                    break;
                }
                if (zhyTextUtils.isEmailError(mLinkmanMail, "请输入联系人电子邮箱号码")) {
                    break;
                }

                // Values are trimmed before sending, and the extra keys must match the names
                // BusinessesEnter2Activity reads in initView; this activity is not finished here
                // and remains in the back stack.
                startActivity(new Intent(mActivity, BusinessesEnter2Activity.class)
                        .putExtra("phone",getIntent().getStringExtra("phone"))
                        .putExtra("mYyzzImage",mYyzzImage)
                        .putExtra("mCompany",mCompany.getText().toString().trim())
                        .putExtra("mCompanyCode",mCompanyCode.getText().toString().trim())
                        .putExtra("mLinkman",mLinkman.getText().toString().trim())
                        .putExtra("mLinkmanPhone",mLinkmanPhone.getText().toString().trim())
                        .putExtra("mLinkmanMail",mLinkmanMail.getText().toString().trim())
                );
                break;

            case R.id.m_title_return:
                finish();
                break;

            case R.id.m_yyzz:
                new SelectImageUtils().selectSingleImage(mActivity, new CameraListener() {
                    @Override
                    public void cameraListener(Image image) {
                        // The loading view shown here is hidden by verifyYyzz's callbacks after a
                        // successful upload, or directly on upload error, which leaves any
                        // previously accepted image in place.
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
                break;
        }
    }



    /**
     * 识别营业执照，成功则回填公司名称和注册号
     */
    final void verifyYyzz(final String url) {
        // Both the success and error callbacks hide the loading view; mYyzzImage and the preview
        // change only in the success branches.
        new HttpPost<>(mActivity, YyzzVerifyBean.class, new HttpPost.IPostCallBack<YyzzVerifyBean>() {
            @Override
            public void success(final YyzzVerifyBean bean, String TAG) {
                mLoadView.showContentView();
                // A code of "1" means the licence was recognised, so the OCR name and registration
                // number overwrite the fields and the image is accepted and previewed.
                if ("1".equals(bean.getCode())) {
                    mCompany.setText(bean.getData().getName());
                    mCompanyCode.setText(bean.getData().getReg_num());
                    mYyzzImage = url;
                    ImageLoad.loadImgDefault(mActivity, mYyzz, url);
                    mYyzzParent.setVisibility(View.VISIBLE);

                } else {
                    // On failure the left button clears both fields but still accepts and shows
                    // this image, while the right button repeats the pick, upload and verify
                    // cycle, keeping any earlier mYyzzImage until a new one is accepted.
                    new DialogUtils(mActivity, "", "营业执照识别失败，您可手动填写企业信息，或重新上传", "手动填写", "重新上传") {
                        @Override
                        public void doClickLeft() {
                            mCompany.setText("");
                            mCompanyCode.setText("");
                            mYyzzImage = url;
                            mYyzzParent.setVisibility(View.VISIBLE);
                            ImageLoad.loadImgDefault(mActivity, mYyzz, url);
                        }

                        @Override
                        public void doClickRight() {
                            new SelectImageUtils().selectSingleImage(mActivity, new CameraListener() {
                                @Override
                                public void cameraListener(Image image) {
                                    mLoadView.showLoadingView();
                                    new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                                        @Override
                                        public void success(String url1) {
                                            verifyYyzz(url1);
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
                }

            }

            @Override
            public void error(String TAG) {
                // A network error leaves the fields, mYyzzImage and the preview untouched.
                mLoadView.showContentView();
            }
        }).post("https://api.example/index/OCRBusiness", TAG, new HttpParamsUtils("营业执照验证")
                .put("imageUrl", url));
    }

}

/*
 * Lets the user add a qualification entry, or edit an existing one, made of an image uploaded
 * through ALiYunUtils and a title that is typed or dictated, and then posts it to the server.
 * initView fills mBean from the intent extra or creates a blank one. The click handlers, the text
 * watcher and the upload callback all write into that shared bean and into the mIsChange flag.
 * save() checks the bean's edit flag and original title before posting, and on success it posts a
 * refresh event and closes the screen. Leaving through the title back arrow or the hardware back
 * key asks for confirmation whenever mIsChange is set.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.AptitudeBean;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.ZhyTextUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.PicassoUtils;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_aptitude_add)
public class AptitudeAddActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_image)
    RoundImageView mImage;
    @BindView(R.id.m_image_bg)
    SuperTextView mImageBg;
    @BindView(R.id.m_content_bg)
    SuperTextView mContentBg;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_yuyin)
    ImageView mYuyin;
    @BindView(R.id.m_hint)
    TextView mHint;
    @BindView(R.id.m_save)
    SuperTextView mSave;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    /**
     * The entry being added or edited. It is never null after initView, because a blank one is
     * created for the add case, so later handlers call its getters and setters without checks.
     */
    AptitudeBean.DataBean.ListBean mBean;
    /**
     * Set by any text change or successful image upload. It only decides whether leaving asks for
     * confirmation; save() relies on the bean's edit flag and title instead.
     */
    boolean mIsChange = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing "bean" extra means add mode, and the title text chooses between the two modes
        // from this value.
        mBean = (AptitudeBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        mTitle.setText(mBean == null ? "添加资质" : "编辑资质");
        if (mBean != null) {
            Glide.with(mActivity).load(mBean.getFileUrl()).into(mImage);
            mContent.setText(mBean.getTitle());
        } else {
            mBean = new AptitudeBean.DataBean.ListBean();
        }
        // Cleared so that save() treats the loaded state as unchanged until an image upload or
        // voice input sets the flag again.
        mBean.setEdit(false);
        // The image overlay is shown only when a file URL exists: hidden for a new entry, shown
        // for an edited entry that has an image.
        mImageBg.setVisibility(TextUtils.isEmpty(mBean.getFileUrl()) ? View.GONE : View.VISIBLE);

    }

    @OnClick({R.id.m_image, R.id.m_yuyin, R.id.m_save, R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_image:
                MobclickAgent.onEvent(mActivity, "AptitudeAddActivity_Update_pic");
                // The picked image is uploaded first. The preview and the bean URL change only in
                // the success callback, so a failed upload leaves the previous image and URL in
                // place.
                new SelectImageUtils().selectSingleImage(mActivity, image -> {
                    new ALiYunUtils(mContext).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                        @Override
                        public void success(String url) {
                            mIsChange = true;
                            PicassoUtils.picasso(mActivity,image,mImage);
                            // The remote URL returned by the upload, not the local path, is what
                            // save() sends.
                            mBean.setFileUrl(url);
                            mBean.setEdit(true);
                            mImageBg.setVisibility(TextUtils.isEmpty(mBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void error() {
                            toast("图片上传失败");
                        }
                    });
                });
                break;
            case R.id.m_save:
                MobclickAgent.onEvent(mActivity, "AptitudeAddActivity_Save");
                ZhyTextUtils zhyTextUtils = new ZhyTextUtils(mActivity);
                // Each check returns early when it reports its value as empty. An image is
                // therefore required before the title is checked, and no request is sent until
                // both pass.
                if (zhyTextUtils.isEmpty(mBean.getFileUrl(), "请上传资质图片")) return;
                if (zhyTextUtils.isEmpty(mContent, "请输入资质名称")) return;
                save();
                break;
            case R.id.m_title_return:
                // With no recorded change the screen closes at once. Otherwise the dialog's left
                // button discards the changes, and the right button runs the same checks as the
                // save button and then saves.
                if (mIsChange) {
                    new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                        @Override
                        public void doClickLeft() {
                            AptitudeAddActivity.this.mActivity.finish();
                        }

                        @Override
                        public void doClickRight() {
                            ZhyTextUtils zhyTextUtils = new ZhyTextUtils(AptitudeAddActivity.this.mActivity);
                            if (zhyTextUtils.isEmpty(mBean.getFileUrl(), "请上传资质图片")) return;
                            if (zhyTextUtils.isEmpty(mContent, "请输入资质名称")) return;
                            save();
                        }
                    };
                } else {
                    finish();
                }
                break;
            case R.id.m_yuyin:
                MobclickAgent.onEvent(mActivity, "AptitudeAddActivity_Update_Content_Voice");
                // Dictation starts from the current text. Its result replaces the whole field and
                // moves the cursor to the end.
                new VoiceDialogUtils(mActivity, mContent.getText().toString(), 28).show("请输入资质名称", s -> {
                    mBean.setEdit(true);
                    mContent.setText(s);
                    mContent.setSelection(s.length());
                });
                break;
        }
    }

    @OnTextChanged(R.id.m_content)
    void content() {
        // Runs on every change to the field, including setText calls from code, because the
        // binding forwards each onTextChanged here.
        mIsChange = true;
    }

    @OnFocusChange(R.id.m_content)
    void contentFocusChange() {
        // When focused, the field gets an opaque white fill and a stroke width of 1; when
        // unfocused, the other fill and no stroke. It reads hasFocus() itself because the binding
        // does not pass the focus flag.
        mContentBg.setSolid(mContent.hasFocus() ? 0xffffffff : 0xfff7f7f7);
        mContentBg.setStrokeWidth(mContent.hasFocus() ? 1 : 0);
    }

    private void save() {
        // Skips the request when neither an upload nor dictation set the edit flag and the text
        // still equals the loaded title. For example, opening an entry titled X and saving X
        // unchanged sends nothing. Typed edits are detected only by this text comparison.
        if (!mBean.isEdit() && mContent.getText().toString().equals(mBean.getTitle())) {
            toast("当前无改动的内容");
            return;
        }
        // The content view is restored in both the success and error callbacks, so a response or a
        // failure each end the loading state.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String response) {
                mLoadView.showContentView();
                // Only code "1" counts as success: it posts a refresh event keyed to
                // AptitudeActivity and closes the screen. Any other code shows the server's
                // message and keeps the screen open so the user can retry.
                if ("1".equals(baseBean.getCode())) {
                    toast("已应用到店铺");
                    ZhyEvent.newInstance().post("AptitudeActivity", "REFRESH");
                    finish();
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String em) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils("微站-添加(编辑)资质")
                .put("articleId", mBean.getArticleId() + "")
                .put("catType", "4")
                .put("articleType", "4")
                .put("title", mContent.getText().toString())
                .put("fileUrl", mBean.getFileUrl())
                .put("description", "")
                .put("jsonContent", ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled. Returning true stops the default finish,
        // so the same confirmation as the title back arrow can run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mIsChange) {
                new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                    @Override
                    public void doClickLeft() {
                        AptitudeAddActivity.this.mActivity.finish();
                    }

                    @Override
                    public void doClickRight() {
                        ZhyTextUtils zhyTextUtils = new ZhyTextUtils(AptitudeAddActivity.this.mActivity);
                        if (zhyTextUtils.isEmpty(mBean.getFileUrl(), "请上传资质图片")) return;
                        if (zhyTextUtils.isEmpty(mContent, "请输入资质名称")) return;
                        save();
                    }
                };
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

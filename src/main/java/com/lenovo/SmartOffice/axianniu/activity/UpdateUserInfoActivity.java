/*
 * Profile screen for changing the user's avatar and nickname, starting from the header URL, name
 * and qualification flag passed in the launching intent. A new avatar is picked and cropped,
 * uploaded through ALiYunUtils, saved to the server as a URL, and then sent to the IM profile by
 * updateWangyiIcon. A new nickname is typed into a dialog, validated, saved by updateName and sent
 * to the IM profile the same way. The loading view is shown when each chain starts and hidden when
 * a request answers or fails.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.home.activity.AptitudeDetailsActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_update_user_info)
public class UpdateUserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @OnClick(R.id.iv_left)
    void ivLeft(){
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        Glide.with(mActivity)
                .load(getIntent().getStringExtra("userHeader"))
                .dontAnimate()
                .into(iv_head);
        tvName.setText(getIntent().getStringExtra("userName"));
        // The qualification row is shown only when the "qInfo" extra equals "1"; a missing or
        // different value hides it.
        ll_qualification_info.setVisibility(!TextUtils.isEmpty(getIntent().getStringExtra("qInfo")) && "1".equals(getIntent().getStringExtra("qInfo"))?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.ll_update_head)
    void llUpdateHead(){
        MobclickAgent.onEvent(mActivity,"UpdateUserInfoActivity_Update_Portrait");
        SelectImageUtils imageUtils = new SelectImageUtils();
        // The crop is 250 by 250 dp, converted to pixels for the screen density; the chosen file's
        // path goes straight to updateImage.
        imageUtils.selectSingleCutImage(mActivity,(image)-> updateImage(image.path), DpUtils.dp2px(mActivity,250.0F), DpUtils.dp2px(mActivity,250.0F));
    }
    /**
     * Holds the open nickname dialog so updateName can close it after a successful save.
     */
    BaseDialogUtils dialog;

    @BindView(R.id.ll_qualification_info)
    LinearLayout ll_qualification_info;

    @OnClick(R.id.ll_qualification_info)
    void llQualificationInfo(){
        MobclickAgent.onEvent(mActivity,"UpdateUserInfoActivity_Qualification_Info");
        startActivity(new Intent(mActivity, AptitudeDetailsActivity.class));
    }
    @BindView(R.id.ll_user_name)

    LinearLayout llUserName;
    @OnClick(R.id.ll_user_name)
    void llUserName(){
        // Disabling the row stops a second tap from opening another dialog. The dismiss listener
        // below re-enables it however the dialog closes.
        llUserName.setEnabled(false);
        MobclickAgent.onEvent(mActivity,"UpdateUserInfoActivity_Update_Nickname");
        dialog = new BaseDialogUtils(mActivity,R.layout.dialog_update_user_name) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.iv_close).setOnClickListener(v -> dismiss());
                EditText editText = (EditText) holder.getView(R.id.et_content);
                // The field is prefilled with the name from the launching intent.
                if (!TextUtils.isEmpty(UpdateUserInfoActivity.this.getIntent().getStringExtra("userName")))editText.append(UpdateUserInfoActivity.this.getIntent().getStringExtra("userName"));
                holder.getView(R.id.tv_save).setOnClickListener(v -> {
                    // Example: "  Tom_1 " trims to "Tom_1", which has five allowed characters and
                    // is saved. "Tom!" fails the character check and an 11-character name fails
                    // the length check; both show the same toast.
                    if(editText.getText().toString().trim().length()<=10){
                        if(TextUtils.isEmpty(editText.getText().toString().trim()) || !isConSpeCharacters(editText.getText().toString().trim())){
                            UpdateUserInfoActivity.this.toast("您输入昵称不合法");
                        }else{
                            updateName(editText.getText().toString().trim());
                        }
                    }else{
                        UpdateUserInfoActivity.this.toast("您输入昵称不合法");
                    }
                });
                return false;
            }
        };
        dialog.setOnDismissListener(dialog1 -> {
            llUserName.setEnabled(true);
        });
    }

    /**
     * Uploads first, then updateLogo records the returned URL. The loading view stays visible
     * across both steps and is hidden here only when the upload fails.
     */
    private void updateImage(String imagePath){
        mLoadView.showLoadingView();
        new ALiYunUtils(mActivity).uploadimage(imagePath, new ALiYunUtils.UploadListener() {
            @Override
            public void success(String reimg) {
                updateLogo(reimg);
            }

            @Override
            public void error() {
                mLoadView.showContentView();
                toast("上传图片失败！");
            }
        });
    }

    private void updateLogo(String mPhotoUrl){
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();
                // On a code other than "1", the old avatar stays shown and the IM profile is not
                // touched.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                toast("修改头像成功！");
                Glide.with(mActivity)
                        .load(mPhotoUrl)
                        .dontAnimate()
                        .into(iv_head);
                // The name argument is null, so only the icon is sent.
                updateWangyiIcon(mPhotoUrl,null);
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("修改头像失败！");
            }
        }).post("https://api.example/merchantEnter/editHeaderUrl", TAG, new HttpParamsUtils("修改用户信息").put("url",mPhotoUrl));
    }

    /**
     * Only non-empty values are added, so a call with one null argument sends just the other
     * field. Failures show nothing; only a non-"1" code shows the server's message.
     */
    private void updateWangyiIcon(String iconUrl,String name){
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("修改IM信息");
        if (!TextUtils.isEmpty(iconUrl))httpParamsUtils.put("icon", iconUrl);
        if (!TextUtils.isEmpty(name))httpParamsUtils.put("name", name);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://api.example/appYunXin/updateUinfo","",httpParamsUtils);
    }

    /**
     * On success the dialog is dismissed, which also re-enables the name row through its dismiss
     * listener. Then the IM name is updated and the label shows the new name.
     */
    void updateName(String userName){
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                if (dialog != null) dialog.dismiss();
                toast("修改昵称成功！");
                updateWangyiIcon(null, userName);
                tvName.setText(userName);
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("修改昵称失败！");
            }
        }).post("https://api.example/merchantEnter/editHeaderUrl", TAG, new HttpParamsUtils("修改昵称").put("userName",userName));
    }

    /**
     * Each part of the pattern can match a single character on its own, so replaceAll erases any
     * mix, in any order, of CJK ideographs from U+4E00 to U+9FA5, ASCII letters, digits, hyphens,
     * underscores and whitespace. For "ab_1" nothing remains and the method returns true; for
     * "ab!" the "!" stays and it returns false. An empty input also returns true, so callers check
     * emptiness separately.
     */
    public boolean isConSpeCharacters(String str) {
        String regexStr = "[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*";
        String yy = str.replaceAll(regexStr, "");
        if (yy.length() == 0) return true;
        return false;
    }
}

/*
 * Edits the user's business card, then reports the change back to the screen that opened it.
 * Fields are prefilled from the serializable "dataBean" extra. Tapping the avatar picks one image,
 * uploads it through ALiYunUtils and keeps the returned address in mUserImg. save() validates the
 * form and posts all fields to the server. On success it sends a "REFRESH" event under the
 * caller's "tag" extra and closes.
 */
package com.lenovo.SmartOffice.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.VisitingCardBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

/**
 * 编辑名片：头像、姓名、职位、手机号，保存后通知名片页刷新
 */
@ZhyView(R.layout.activity_edit_visiting_card)
public class EditVisitingCardActivity extends BaseActivity {
    private LoadView mLoadView;
    private ImageView mHead;
    private EditText mName;
    private EditText mPosition;
    private EditText mMobile;
    /** 头像地址 */
    private String mUserImg;

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.m_title)).setText("编辑名片");
        findViewById(R.id.m_title_return).setOnClickListener(v -> finish());
        mLoadView = findViewById(R.id.m_load_view);
        mHead = findViewById(R.id.m_head);
        mName = findViewById(R.id.m_name);
        mPosition = findViewById(R.id.m_position);
        mMobile = findViewById(R.id.m_mobile);
        VisitingCardBean.DataBean dataBean = (VisitingCardBean.DataBean) getIntent().getSerializableExtra("dataBean");
        // Without the extra, every field starts empty and the company label keeps its layout text.
        if (dataBean != null) {
            ((TextView) findViewById(R.id.m_company)).setText(dataBean.companyName);
            mName.setText(dataBean.userName);
            mPosition.setText(dataBean.position);
            mMobile.setText(dataBean.userMobile);
            mUserImg = dataBean.userImg;
        }
        // A null or unloadable address falls back to the default user icon through the error
        // drawable.
        Glide.with(mActivity).load(mUserImg).placeholder(R.mipmap.default_user_icon).error(R.mipmap.default_user_icon).into(mHead);
        mHead.setOnClickListener(v -> new SelectImageUtils().selectSingleImage(mActivity, image -> {
            // The loading view blocks the form until the upload callback returns, which
            // ALiYunUtils delivers on the main thread.
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String url) {
                    mLoadView.showContentView();
                    // Only a successful upload replaces mUserImg, so a failed upload leaves the
                    // previous avatar address in place for save().
                    mUserImg = url;
                    // The preview loads the local file rather than the uploaded address, so it
                    // shows without another download.
                    Glide.with(mActivity).load(image.path).into(mHead);
                }

                @Override
                public void error() {
                    mLoadView.showContentView();
                    toast("上传图片失败！");
                }
            });
        }));
        findViewById(R.id.m_save).setOnClickListener(v -> save());
    }

    /**
     * Name and mobile are required, and position may be empty. Every value is trimmed both for
     * these checks and for the request, so whitespace-only input counts as empty.
     */
    private void save() {
        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mMobile.getText().toString().trim())) {
            toast("请输入手机号");
            return;
        }
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // The server reports success only with code "1"; any other code shows the server's
                // message and keeps the screen open.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                toast("保存成功");
                // The event is keyed by the opener's "tag" extra, so the card page must pass that
                // tag to get its refresh.
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                finish();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/merchantEnter/editUserCard", TAG, new HttpParamsUtils("editUserCard")
                .put("userName", mName.getText().toString().trim())
                .put("position", mPosition.getText().toString().trim())
                .put("userMobile", mMobile.getText().toString().trim())
                .put("userImg", mUserImg == null ? "" : mUserImg));
    }
}

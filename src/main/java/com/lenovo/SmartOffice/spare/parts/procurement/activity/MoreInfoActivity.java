/*
 * Edits a supplementary description, made of text and a list of images. The caller can pass
 * extras: title for the label and hint, content and mImageList to prefill the screen, and doc_show
 * to show or hide mDocParent. Tapping tv_right uploads the images through ALiYunUtils. On success
 * it posts a DescribeBean on ZhyEvent under the caller's tag, when one was given, and returns the
 * text and list as a result with RESULT_MORE_INFO_CODE before finishing. A failed upload keeps the
 * screen open.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.adapter.SelectImageRecyclerAdapter;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.DescribeBean;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * 补充描述页面：传入的 title 作为标题和输入提示，doc_show 控制 mDocParent 是否显示
 */
@ZhyView(R.layout.activity_more_info)
public class MoreInfoActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @OnClick(R.id.tv_right)
    void tvRight(){
        upLoadImage();
    }
    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    /**
     * Starts as the default label and is replaced by the title extra when present; the voice
     * prompt and mText both use it.
     */
    private String mHint;
    @BindView(R.id.et_content)
    EditText etContent;
    @OnClick(R.id.rl_voice)
    void rlVoice() {
        // Recognised speech is appended to the end of the existing text instead of replacing it,
        // and the append also updates the counter through the text watcher.
        new VoiceDialogUtils(mActivity).show("请输入" + mHint, text -> etContent.append(text));
    }
    @OnTextChanged(R.id.et_content)
    void etContent() {
        // Shows the current length over 500; for example, 12 characters display as 12/500.
        tvContentCount.setText(etContent.getText().length() + "/500");
    }
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.rv_img)
    ZhyRecycleView rvImg;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_text)
    TextView mText;
    @BindView(R.id.m_doc_parent)
    LinearLayout mDocParent;
    /**
     * initView reassigns this reference to the list passed in, so the adapter and the returned
     * result use whatever list initView settles on.
     */
    private ArrayList<Image> mImageList=new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_right.setVisibility(View.VISIBLE);
        mHint = "补充描述";
        Log.e("haha","getIntent().getStringExtra:::"+getIntent().getStringExtra("title"));
        // doc_show defaults to true, so mDocParent is hidden only when the caller explicitly
        // passes false.
        mDocParent.setVisibility(getIntent().getBooleanExtra("doc_show",true)?View.VISIBLE:View.GONE);
        // Without a title, the hint keeps its layout value while mText still shows the default
        // label.
        if (getIntent().getStringExtra("title")!=null){
            mHint = getIntent().getStringExtra("title");
            etContent.setHint("请输入" + mHint);
        }
        mText.setText(mHint);
        String content = getIntent().getStringExtra("content");
        // Appending the prefilled text fires the text watcher, so the counter matches it from the
        // start.
        if (!TextUtils.isEmpty(content)) {
            etContent.append(content);
        }
        // A missing extra gives null, which is replaced with an empty list so that the adapter
        // always receives a list.
        mImageList= (ArrayList<Image>) getIntent().getSerializableExtra("mImageList");
        if (mImageList==null){
            mImageList=new ArrayList<>();
        }
        adapter = new SelectImageRecyclerAdapter(MoreInfoActivity.this, mImageList, 9);
        rvImg.setAdapter(adapter);
    }
    SelectImageRecyclerAdapter adapter;

    //上传图片
    private void upLoadImage() {
        // The success callback ignores the returned fileNames and sends back the local mImageList
        // with the current text.
        mLoadView.showLoadingView();
        new ALiYunUtils(MoreInfoActivity.this).uploadImageList(mImageList, new ALiYunUtils.UploadListener() {
            @Override
            public void success(String fileNames) {
                mLoadView.showContentView();
               //  图片上传成功后，若传入了 tag，则按 tag 发送描述和图片集合
                if (getIntent().getStringExtra("tag")!=null){
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"),
                            new DescribeBean(etContent.getText().toString(),mImageList));
                }

                Intent intent = new Intent();
                intent.putExtra("content", etContent.getText().toString());
                intent.putExtra("mImageList",mImageList);
                // The result uses 20001 rather than RESULT_OK, so callers must compare against
                // RESULT_MORE_INFO_CODE.
                setResult(RESULT_MORE_INFO_CODE,intent);
                finish();
            }

            @Override
            public void error() {
                // On failure, the entered text and images stay on screen so the user can tap
                // again.
                mLoadView.showContentView();
            }
        });
    }
    public static final int RESULT_MORE_INFO_CODE = 20001;

}

/*
 * Lets the user edit the "我们" micro-site page: a banner image, a company description and an
 * ordered list of text or image detail items. getData fetches the page, keeps the live object in
 * mMicroMyBean and a separate copy in mPostMicroMyBean as the baseline. Click handlers change
 * mMicroMyBean in place, uploading picked images first. verify and apply compare the live object
 * with the baseline field by field. apply posts a changed page, and pressing back or the title
 * return button asks before unsynced edits are dropped.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.gson.annotations.SerializedName;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.MicroMyBean;
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.activity.ImageShowUrlActivity;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.PicassoUtils;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 微站-编辑我的
 */
@ZhyView(R.layout.activity_micro_my)
public class MicroMyActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_banner)
    ImageView mBanner;
    @BindView(R.id.m_banner_hint)
    SuperTextView mBannerHint;
    @BindView(R.id.m_banner_close)
    ImageView mBannerClose;
    @BindView(R.id.m_add_info)
    LinearLayout mAddInfo;
    @BindView(R.id.m_info)
    TextView mInfo;
    @BindView(R.id.m_del)
    LinearLayout mDel;
    @BindView(R.id.m_edit)
    LinearLayout mEdit;
    @BindView(R.id.m_info_parent)
    LinearLayout mInfoParent;
    @BindView(R.id.m_list_details)
    ZhyRecycleView mListDetails;
    @BindView(R.id.m_add_content)
    LinearLayout mAddContent;
    @BindView(R.id.m_add_image)
    LinearLayout mAddImage;
    @BindView(R.id.m_apply)
    SuperTextView mApply;

    /**
     * Live page data that every editor changes; it stays null until the first successful load, so
     * most handlers check it before acting.
     */
    MicroMyBean.DataBean mMicroMyBean;
    /**
     * Baseline copy of the loaded page, built from new objects so that in-place edits to
     * mMicroMyBean and its items never reach it; it exists only once mMicroMyBean does.
     */
    private MicroMyBean.DataBean mPostMicroMyBean;
    /**
     * Created on the first showInfo call and bound to the same list object that mMicroMyBean
     * holds, so changes to that list show after a notify.
     */
    private RecyclerBaseAdapter<MicroMyBean.DataBean.ContentDetailListBean> mAdapter;


    /**
     * Sets the title bar and starts the page request; the editable views are filled only when
     * getData's callback succeeds.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("我们");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * Opens the management screen with type "5", the same value apply sends as catType and
     * articleType.
     */
    @OnClick(R.id.tv_right)
    void tvRight() {
        MobclickAgent.onEvent(mActivity, "MicroMyActivity_Manage");
        // Ignores the tap while the loading view is showing, so the screen cannot be left in the
        // middle of a load or a submit.
        if (mLoadView.isShowLoad()) return;
        Intent intent = new Intent(mActivity, ManageActivity.class);
        intent.putExtra("type", "5");
        startActivity(intent);
    }

    @OnClick({R.id.m_title_return, R.id.m_add_info, R.id.m_edit, R.id.m_del, R.id.m_banner
            , R.id.m_banner_close, R.id.m_add_content, R.id.m_add_image, R.id.m_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                verify();
                break;
            // Editing and adding the description share one handler, which opens the voice or text
            // dialog prefilled with the current description.
            case R.id.m_edit:
            case R.id.m_add_info:
                if (mMicroMyBean == null) break;
                MobclickAgent.onEvent(mActivity, "MicroMyActivity_Add_Desc");
                new VoiceDialogUtils(mActivity, mMicroMyBean.getDsc(), 500).
                        show("请填写公司简介", new VoiceDialogUtils.ResultListener() {
                            @Override
                            public void onResult(String result) {
                                mMicroMyBean.setDsc(result);
                                mInfo.setText(mMicroMyBean.getDsc());
                                // The description box and the "add" entry are shown one at a time:
                                // an empty description hides the box and shows the add button, and
                                // any other text does the opposite.
                                mInfoParent.setVisibility(TextUtils.isEmpty(mMicroMyBean.getDsc()) ? View.GONE : View.VISIBLE);
                                mAddInfo.setVisibility(TextUtils.isEmpty(mMicroMyBean.getDsc()) ? View.VISIBLE : View.GONE);
                            }
                        });
                break;
            // Clears the description only after the right button of the confirm dialog; the left
            // button does nothing.
            case R.id.m_del:
                dialog("确定要删除公司简介吗？", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        MobclickAgent.onEvent(mActivity, "MicroMyActivity_Delete_Desc");
                        // Setting an empty string rather than null keeps the equals checks in
                        // verify and apply working on this field.
                        mMicroMyBean.setDsc("");
                        mInfo.setText(mMicroMyBean.getDsc());
                        mInfoParent.setVisibility(TextUtils.isEmpty(mMicroMyBean.getDsc()) ? View.GONE : View.VISIBLE);
                        mAddInfo.setVisibility(TextUtils.isEmpty(mMicroMyBean.getDsc()) ? View.VISIBLE : View.GONE);
                    }
                });
                break;
            // Picks one image cropped to 335 by 118 dp, uploads it, and records the returned URL
            // as the banner.
            case R.id.m_banner:
                if (mMicroMyBean == null) break;
                MobclickAgent.onEvent(mActivity, "MicroMyActivity_Update_Banner");
                new SelectImageUtils().selectSingleCutImage(mActivity, new SelectImageUtils.SelectImageResult() {
                            @Override
                            public void geResult(Image image) {
                                new ALiYunUtils(mContext).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                                    @Override
                                    public void success(String url) {
                                        // The banner shows the local picked image, while the
                                        // stored value is the remote URL returned by the upload.
                                        PicassoUtils.picasso(mActivity, image, mBanner);
                                        mMicroMyBean.setFileUrl(url);
                                        // The hint and the close icon appear only while a banner
                                        // URL is set.
                                        mBannerHint.setVisibility(TextUtils.isEmpty(mMicroMyBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                                        mBannerClose.setVisibility(TextUtils.isEmpty(mMicroMyBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                                    }

                                    @Override
                                    public void error() {
                                        toast("图片上传失败");
                                    }
                                });
                            }
                        }, DpUtils.dp2px(mActivity, 335),
                        DpUtils.dp2px(mActivity, 118));
                break;
            // Puts back the placeholder image and clears the URL, which hides the hint and close
            // icon through the same empty check.
            case R.id.m_banner_close:
                MobclickAgent.onEvent(mActivity, "MicroMyActivity_Delete_Banner");
                mBanner.setImageResource(R.mipmap.banner_add_image);
                mMicroMyBean.setFileUrl("");
                mBannerHint.setVisibility(TextUtils.isEmpty(mMicroMyBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                mBannerClose.setVisibility(TextUtils.isEmpty(mMicroMyBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                break;
            // A new text item is stored with an empty image URL; that empty URL is what later
            // marks it as text, both in the list rows and in apply.
            case R.id.m_add_content:
                if (mMicroMyBean == null) break;
                MobclickAgent.onEvent(mActivity, "MicroMyActivity_Add_Detail_Content");
                new VoiceDialogUtils(mActivity).
                        show("请填写内容", new VoiceDialogUtils.ResultListener() {
                            @Override
                            public void onResult(String result) {
                                // Appends to the list that the adapter is bound to, and showInfo
                                // then refreshes the list, or builds the adapter if none exists
                                // yet.
                                mMicroMyBean.getContentDetailList().add(new MicroMyBean.DataBean.ContentDetailListBean("", result));
                                showInfo();
                            }
                        });
                break;
            // Image items are added only after the upload succeeds; a failed upload shows a toast
            // and leaves the list unchanged.
            case R.id.m_add_image:
                if (mMicroMyBean == null) break;
                MobclickAgent.onEvent(mActivity, "MicroMyActivity_Add_Detail_Pic");
                new SelectImageUtils().selectSingleImage(mActivity, new SelectImageUtils.SelectImageResult() {
                    @Override
                    public void geResult(Image image) {
                        new ALiYunUtils(mContext).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                            @Override
                            public void success(String url) {
                                // A new image item gets the uploaded URL and empty content, the
                                // reverse of the text item layout.
                                mMicroMyBean.getContentDetailList().add(new MicroMyBean.DataBean.ContentDetailListBean(url, ""));
                                showInfo();
                            }

                            @Override
                            public void error() {
                                toast("图片上传失败");
                            }
                        });
                    }
                });
                break;
            case R.id.m_apply:
                MobclickAgent.onEvent(mActivity, "MicroMyActivity_Add_Detail_Commit");
                apply();
                break;
        }
    }

    /**
     * Submits the edited page, but only if it differs from the baseline taken at load time.
     */
    private void apply() {
        // With no loaded data there is nothing to submit, so the screen just closes.
        if (mMicroMyBean == null) {
            finish();
            return;
        }
        // The page counts as unchanged only if the article id, description and banner URL all
        // match. The two detail lists must also have the same length and match in content and
        // image URL at each index. Moving items changes the result, and so does adding then
        // deleting the same item? No: adding then deleting restores the match.
        boolean equals = true;
        equals = equals && mMicroMyBean.getArticleId().equals(mPostMicroMyBean.getArticleId());
        equals = equals && mMicroMyBean.getDsc().equals(mPostMicroMyBean.getDsc());
        equals = equals && mMicroMyBean.getFileUrl().equals(mPostMicroMyBean.getFileUrl());
        // Example: the baseline has 3 items and the user deleted one, so the sizes are 3 against 2
        // and the page counts as changed without comparing any item.
        if (mMicroMyBean.getContentDetailList().size() == mPostMicroMyBean.getContentDetailList().size()) {
            for (int i = 0; i < mMicroMyBean.getContentDetailList().size(); i++) {
                if (!mMicroMyBean.getContentDetailList().get(i).getContent().equals(mPostMicroMyBean.getContentDetailList().get(i).getContent())
                        || !mMicroMyBean.getContentDetailList().get(i).getImgUrl().equals(mPostMicroMyBean.getContentDetailList().get(i).getImgUrl())) {
                    equals = false;
                }
            }
        } else {
            equals = false;
        }
        // An unchanged page is not posted; the user sees "no changes" and stays on the screen.
        if (equals) {
            toast("当前无改动的内容");
            return;
        }
        // Converts each detail item into the upload form. Example: an item with image URL "" and
        // content "Hi" becomes detailType "1", content "Hi", url "". Any item with a non-empty URL
        // gets detailType "2".
        List<Bean> list = new ArrayList<>();
        for (MicroMyBean.DataBean.ContentDetailListBean bean : mMicroMyBean.getContentDetailList()) {
            list.add(new Bean(TextUtils.isEmpty(bean.getImgUrl()) ? "1" : "2", bean.getContent(), bean.getImgUrl()));
        }
        // The loading view stays up for the whole request, which also blocks the manage button
        // through its isShowLoad check.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String json) {
                mLoadView.showContentView();
                // Only code "1" counts as success and closes the screen; any other code shows the
                // server message and keeps the edits on screen.
                if ("1".equals(baseBean.getCode())) {
                    toast("已应用到店铺");
                    finish();
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                // On a transport error the loading view is removed and the edits are kept, so the
                // user can try again.
                mLoadView.showContentView();
            }
        }).post("https://mall.example/sjCase/addOrEditArticle", TAG,
                new HttpParamsUtils("微站-编辑我的")
                        .put("articleId", mMicroMyBean.getArticleId())
                        .put("catType", "5")
                        .put("articleType", "5")
                        .put("title", "")
                        .put("fileUrl", mMicroMyBean.getFileUrl())
                        .put("description", mMicroMyBean.getDsc())
                        .put("jsonContent", GsonUtils.getObjToJson(list)));
    }

    /**
     * Loads the current page and seeds both the live object and the baseline copy.
     */
    private void getData() {
        mLoadView.isFirstPost().showLoadingView();
        new HttpPost<>(mActivity, MicroMyBean.class, new HttpPost.IPostCallBack<MicroMyBean>() {
            @Override
            public void success(MicroMyBean microMyBean, String json) {
                mLoadView.showContentView();
                if ("1".equals(microMyBean.getCode())) {
                    // From here on, the handlers guarded by a null check become active.
                    mMicroMyBean = microMyBean.getData();
                    // The baseline is filled field by field, and each detail item is copied into a
                    // new object. A shared item would change along with the item edits made in
                    // showInfo, and verify would then miss those edits.
                    mPostMicroMyBean = new MicroMyBean.DataBean();
                    mPostMicroMyBean.setDsc(mMicroMyBean.getDsc());
                    mPostMicroMyBean.setArticleId(mMicroMyBean.getArticleId());
                    mPostMicroMyBean.setFileUrl(mMicroMyBean.getFileUrl());
                    for (MicroMyBean.DataBean.ContentDetailListBean bean : mMicroMyBean.getContentDetailList()) {
                        mPostMicroMyBean.getContentDetailList().add(new MicroMyBean.DataBean.ContentDetailListBean(bean.getImgUrl(), bean.getContent()));
                    }
                    // With no banner URL, the placeholder image is shown instead of an empty Glide
                    // load.
                    if (TextUtils.isEmpty(mMicroMyBean.getFileUrl())) {
                        mBanner.setImageResource(R.mipmap.banner_add_image);
                    } else {
                        Glide.with(mActivity).load(mMicroMyBean.getFileUrl()).into(mBanner);
                    }
                    mBannerHint.setVisibility(TextUtils.isEmpty(mMicroMyBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                    mBannerClose.setVisibility(TextUtils.isEmpty(mMicroMyBean.getFileUrl()) ? View.GONE : View.VISIBLE);
                    mInfo.setText(mMicroMyBean.getDsc());
                    mInfoParent.setVisibility(TextUtils.isEmpty(mMicroMyBean.getDsc()) ? View.GONE : View.VISIBLE);
                    mAddInfo.setVisibility(TextUtils.isEmpty(mMicroMyBean.getDsc()) ? View.VISIBLE : View.GONE);
                    // The description and banner views are set up before the list is shown, so the
                    // whole page appears from a single successful response.
                    showInfo();
                } else {
                    toast(microMyBean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
            }
        }).post("https://mall.example/sjCase/womenDetail", TAG,
                new HttpParamsUtils("我们"));
    }

    /**
     * 展示数据
     */
    final void showInfo() {
        // Once the adapter exists it already points at the live list, so a refresh is enough.
        // Otherwise it is built once and attached to the RecyclerView.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<MicroMyBean.DataBean.ContentDetailListBean>(mActivity, mListDetails, mMicroMyBean.getContentDetailList(), R.layout.item_micro_my) {
            @Override
            protected void OnItemClick(RecycleHolder holder, MicroMyBean.DataBean.ContentDetailListBean data, int position) {
            }

            @Override
            public void convert(RecycleHolder holder, MicroMyBean.DataBean.ContentDetailListBean data, int position) {
                // Each row shows either its text part or its image part: an empty image URL means
                // a text item.
                holder.getView(R.id.m_text_parent).setVisibility(TextUtils.isEmpty(data.getImgUrl()) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.m_image_parent).setVisibility(TextUtils.isEmpty(data.getImgUrl()) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.m_content, data.getContent());

                Glide.with(mActivity).load(data.getImgUrl()).into((ImageView) holder.getView(R.id.m_image));
                // Close on an image row and delete on a text row both remove the item at the
                // position captured when the row was bound.
                holder.getView(R.id.m_close).setOnClickListener(v -> {
                    mMicroMyBean.getContentDetailList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // The full refresh after the removal rebinds every row, so each listener
                    // captures its new position; without it, later rows would keep stale indexes.
                    mAdapter.notifyDataSetChanged();
                });
                holder.getView(R.id.m_del).setOnClickListener(v -> {
                    mMicroMyBean.getContentDetailList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyDataSetChanged();
                });
                // Editing changes the item object inside the live list and updates only this row's
                // text. Because the baseline holds separate copies, verify sees the edit.
                holder.getView(R.id.m_edit).setOnClickListener(v -> new VoiceDialogUtils(mActivity, data.getContent()).
                        show("请填写内容", new VoiceDialogUtils.ResultListener() {
                            @Override
                            public void onResult(String result) {
                                data.setContent(result);
                                holder.setText(R.id.m_content, data.getContent());
                            }
                        }));
                // Opens the full-screen image viewer with this item's URL.
                holder.getView(R.id.m_image).setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                    // The URL string is split on commas into the list the viewer expects. Example:
                    // "a,b" gives ["a", "b"], and a single URL gives a one-element list.
                    intent.putExtra("images", (Serializable) Arrays.asList(data.getImgUrl().split(",")));
                    startActivity(intent);
                });
            }
        };
        mListDetails.setAdapter(mAdapter);
    }

    /**
     * Routes the back key press through verify so unsynced edits are not dropped silently;
     * returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            verify();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides how to leave the screen. It closes right away when nothing was loaded or nothing
     * changed; otherwise it asks whether to drop the edits or apply them.
     */
    private void verify() {
        if (mMicroMyBean == null) {
            finish();
            return;
        }
        // Uses the same comparison as apply: id, description, banner URL, list length, and each
        // item's content and image URL by index.
        boolean equals = true;
        equals = equals && mMicroMyBean.getArticleId().equals(mPostMicroMyBean.getArticleId());
        equals = equals && mMicroMyBean.getDsc().equals(mPostMicroMyBean.getDsc());
        equals = equals && mMicroMyBean.getFileUrl().equals(mPostMicroMyBean.getFileUrl());
        if (mMicroMyBean.getContentDetailList().size() == mPostMicroMyBean.getContentDetailList().size()) {
            for (int i = 0; i < mMicroMyBean.getContentDetailList().size(); i++) {
                if (!mMicroMyBean.getContentDetailList().get(i).getContent().equals(mPostMicroMyBean.getContentDetailList().get(i).getContent())
                        || !mMicroMyBean.getContentDetailList().get(i).getImgUrl().equals(mPostMicroMyBean.getContentDetailList().get(i).getImgUrl())) {
                    equals = false;
                }
            }
        } else {
            equals = false;
        }
        if (equals) {
            finish();
        } else {
            // The left button ("放弃") closes the screen and drops the edits. The right button
            // ("应用到微站") calls apply, which closes the screen only when the server returns code
            // "1".
            new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                @Override
                public void doClickLeft() {
                    finish();
                }

                @Override
                public void doClickRight() {
                    apply();
                }
            };
        }
    }

    /**
     * One detail entry in the jsonContent field that apply posts: detailType "1" for text or "2"
     * for image, with the text and the image URL.
     */
    public static class Bean {
        public Bean(String detailType, String content, String url) {
            this.detailType = detailType;
            this.content = content;
            this.url = url;
        }

        /**
         * The SerializedName values fix the JSON keys that Gson writes, so renaming a field does
         * not change the posted payload.
         */
        @SerializedName("detailType")
        private String detailType;
        @SerializedName("content")
        private String content;
        @SerializedName("url")
        private String url;

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

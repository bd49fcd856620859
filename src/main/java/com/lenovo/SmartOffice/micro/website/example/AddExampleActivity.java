/*
 * Builds the screen for composing a new case article from a title, a short description, an
 * optional cover image and an ordered list of body items, and posts them to the server. The body
 * lives in contentBeans, which the list adapter renders and addOrEditArticle serializes to JSON,
 * so the on-screen order is the submitted order. Each item's detailType picks its row form: "1" is
 * a text paragraph, "2" an uploaded image URL and "3" a subheading. Images are uploaded as soon as
 * they are picked, and only the returned URLs are kept. Leaving by the back arrow or the back key
 * goes through ivLeft, which asks before discarding entered content.
 */
package com.lenovo.SmartOffice.micro.website.example;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ContentBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SoftKeyBoardListener;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.activity.ImageShowUrlActivity;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.selectimage.SelectImageUtils;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * 添加案例页面
 */
@ZhyView(R.layout.activity_add_example)
public class AddExampleActivity extends BaseActivity {
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_pic_title)
    RoundImageView iv_pic_title;
    @BindView(R.id.ll_pic_title)
    LinearLayout ll_pic_title;
    @BindView(R.id.rl_pic_title)
    RelativeLayout rl_pic_title;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.ll_add_content)
    LinearLayout ll_add_content;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Built once in initView. Every edit to contentBeans is followed by notifyDataSetChanged on
     * this adapter so the list redraws.
     */
    ZhyCommonAdapter<ContentBean> adapter;
    /**
     * Remote URL of the uploaded cover image. An empty string means there is no cover, and it is
     * sent as is in that case.
     */
    String fileUrl = "";
    /**
     * Body items in display order. The adapter reads this list directly, and the commit request
     * serializes the whole list.
     */
    ArrayList<ContentBean> contentBeans = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加案例");
        // Seeds the body with one subheading whose text is 案例详情. ivLeft treats exactly this single
        // item as the untouched state.
        contentBeans.add(new ContentBean("3", "案例详情", ""));
        // Each body row is inflated from one layout that holds a text part, an image part and a
        // title part. The bind code shows only the part that matches the item's type.
        adapter = new ZhyCommonAdapter<ContentBean>(mActivity, contentBeans, R.layout.view_micro_website_service_text) {
            @Override
            public void convert(ZhyViewHolder holder, ContentBean contentBean, int position) {
                LinearLayout ll_title = holder.getView(R.id.ll_title);
                LinearLayout ll_text_parent = holder.getView(R.id.ll_text_parent);
                // All three visibilities are set on every bind, so a row never shows a part left
                // over from an item of another type.
                ll_text_parent.setVisibility("1".equals(contentBean.detailType) ? View.VISIBLE : View.GONE);
                RelativeLayout rl_pic_parent = holder.getView(R.id.rl_pic_parent);
                rl_pic_parent.setVisibility("2".equals(contentBean.detailType) ? View.VISIBLE : View.GONE);
                ll_title.setVisibility("3".equals(contentBean.detailType) ? View.VISIBLE : View.GONE);
                if ("1".equals(contentBean.detailType)) {
                    TextView tv_detail = holder.getView(R.id.tv_detail);
                    LinearLayout ll_delete = holder.getView(R.id.ll_delete);
                    LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                    ll_edit.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Content_Voice");
                        // The voice dialog starts from the paragraph's current text with a
                        // 500-character limit. Its result overwrites the paragraph in place.
                        VoiceDialogUtils voiceDialogUtils = new VoiceDialogUtils(mActivity, contentBean.content, 500);
                        voiceDialogUtils.show("请输入案例详情(500字)", s -> {
                            contentBean.content = s;
                            adapter.notifyDataSetChanged();
                        });
                    });
                    ll_delete.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Content_Delete");
                        // The item is removed only from doClickRight (确定). doClickLeft (取消) does
                        // nothing, so the list stays as it was.
                        DialogUtils dialogUtils = new DialogUtils(mActivity, "", "确认删除此段落吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                // Removes by the position captured when this row was bound, then
                                // redraws the list.
                                contentBeans.remove(position);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });
                    tv_detail.setText(contentBean.content);
                } else if ("2".equals(contentBean.detailType)) {
                    RoundImageView pic = holder.getView(R.id.pic);
                    ImageView iv_pic_delete = holder.getView(R.id.iv_pic_delete);
                    // Image items hold a remote URL, so the thumbnail is loaded from the network.
                    Glide.with(mActivity).load(contentBean.url).into(pic);
                    iv_pic_delete.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Pic_Delete");
                        DialogUtils dialogUtils = new DialogUtils(mActivity, "", "确认删除此图片吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                contentBeans.remove(position);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });
                    // Tapping the thumbnail opens the full-screen viewer with a one-element list
                    // that holds only this image's URL.
                    pic.setOnClickListener(v -> {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(contentBean.url);
                        Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                        intent.putExtra("images", images);
                        startActivity(intent);
                    });
                } else if ("3".equals(contentBean.detailType)) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    LinearLayout ll_delete_title = holder.getView(R.id.ll_delete_title);
                    LinearLayout ll_edit_title = holder.getView(R.id.ll_edit_title);
                    ll_delete_title.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Title_Delete");
                        DialogUtils dialogUtils = new DialogUtils(mActivity, "", "确认删除此标题吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                contentBeans.remove(position);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });
                    ll_edit_title.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Title_Edit");
                        // Opens the same edit layout used by ll_add_title, but pre-filled. Saving
                        // overwrites this item's text instead of adding a new one.
                        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
                            @Override
                            protected boolean convert(Holder holder) {
                                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                                EditText et_content = holder.getView(R.id.et_content);
                                TextView tv_hint = holder.getView(R.id.tv_hint);
                                TextView tv_save = holder.getView(R.id.tv_save);
                                ImageView iv_close = holder.getView(R.id.iv_close);
                                ImageView iv_clear = holder.getView(R.id.iv_clear);
                                TextView m_title = holder.getView(R.id.m_title);
                                m_title.setText("编辑标题");
                                et_content.setHint("请输入标题");
                                // Only a non-empty title is appended, so an empty title leaves the
                                // field blank and the hint shows.
                                if (!TextUtils.isEmpty(contentBean.content)) {
                                    et_content.append(contentBean.content);
                                }
                                // The 10-character length filter below is installed after the
                                // existing text is appended. A stored title that is already longer
                                // than 10 is therefore kept whole, but no new characters can be
                                // typed into it.
                                tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");
                                //限制输入长度
                                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                                iv_clear.setOnClickListener(v -> {
                                    et_content.setText("");
                                });
                                et_content.addTextChangedListener(new TextWatcher() {

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // The clear icon shows only while the field has text. It
                                        // uses INVISIBLE rather than GONE, so the row layout does
                                        // not shift.
                                        iv_clear.setVisibility(et_content.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                                    }
                                });
                                iv_close.setOnClickListener(v -> {
                                    dismiss();
                                });
                                // Same red-on-focus, grey-otherwise border rule that etDesc and
                                // etTitle apply to the main fields.
                                et_content.setOnFocusChangeListener((view1, b) -> ll_edit.setBackgroundResource(b ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));
                                tv_save.setOnClickListener(v -> {
                                    // Whitespace-only input counts as empty. The save is refused
                                    // with a toast and the dialog stays open.
                                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                                        AddExampleActivity.this.toast("案例标题不能为空");
                                        return;
                                    }
                                    // Stores the untrimmed text, so leading or trailing spaces are
                                    // kept in the title.
                                    contentBean.content = et_content.getText().toString();
                                    adapter.notifyDataSetChanged();
                                    dismiss();
                                });
                                return false;
                            }
                        };
                    });
                    tv_title.setText(contentBean.content);
                }
            }
        };
        myListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers a keyboard show and hide callback. Only the hide case does anything.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, focus is cleared from the current EditText. That fires
                // the focus-change handlers, which switch the border back to grey.
                View focus = getCurrentFocus();
                if (focus instanceof EditText) {
                    focus.clearFocus();
                }
            }
        });
    }

    @OnClick(R.id.iv_voice_title)
    void ivVoiceTitle() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Title");
        // The limit is 28 characters. The dialog starts from the field's text, and its result
        // replaces that text.
        VoiceDialogUtils voiceDialogUtils = new VoiceDialogUtils(mActivity, etTitle.getText().toString(), 28);
        voiceDialogUtils.show("请输入案例标题(28字)", s -> etTitle.setText(s));
    }

    @OnClick(R.id.iv_voice_desc)
    void ivVoiceDesc() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Des");
        // The limit is 50 characters. The dialog's result replaces the current description.
        VoiceDialogUtils voiceDialogUtils = new VoiceDialogUtils(mActivity, etDesc.getText().toString(), 50);
        voiceDialogUtils.show("请输入案例简介(50字)", s -> etDesc.setText(s));
    }

    @OnFocusChange(R.id.et_desc)
    void etDesc(boolean isFocus) {
        // A focused description gets the red border, and an unfocused one gets the grey border.
        ll_desc.setBackgroundResource(isFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
    }

    @OnFocusChange(R.id.et_title)
    void etTitle(boolean isFocus) {
        ll_title.setBackgroundResource(isFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
    }

    @OnClick(R.id.ll_add_title_pic)
    void ll_add_title_pic() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Top_Pic");
        // Picks one image and crops it with 335 by 201 dp converted to pixels. The loading view
        // then covers the screen while the upload runs.
        new SelectImageUtils().selectSingleCutImage(mActivity, image -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String url) {
                    mLoadView.showContentView();
                    // The remote URL is kept for the commit, while the preview below is drawn from
                    // the local file path, so no download is needed.
                    fileUrl = url;
                    // Swaps the add-cover placeholder for the preview box. iv_pic_delete reverses
                    // this swap.
                    Glide.with(mActivity).load(image.path).into(iv_pic_title);
                    rl_pic_title.setVisibility(View.VISIBLE);
                    ll_pic_title.setVisibility(View.GONE);
                }

                @Override
                public void error() {
                    // On failure the loading view is hidden, fileUrl is left unchanged and no
                    // message is shown.
                    mLoadView.showContentView();
                }
            });
        }, DpUtils.dp2px(mActivity, 335), DpUtils.dp2px(mActivity, 201));
    }

    @OnClick(R.id.ll_add_title)
    void ll_add_title() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Title_Add");
        // Opens the same edit dialog as a row's title edit, starting empty. On save it appends a
        // new subheading item at the end of the body.
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                EditText et_content = holder.getView(R.id.et_content);
                TextView tv_hint = holder.getView(R.id.tv_hint);
                TextView tv_save = holder.getView(R.id.tv_save);
                ImageView iv_close = holder.getView(R.id.iv_close);
                ImageView iv_clear = holder.getView(R.id.iv_clear);
                TextView m_title = holder.getView(R.id.m_title);
                m_title.setText("添加标题");
                et_content.setHint("请输入标题");
                // Input is capped at 10 characters by the length filter below.
                tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");
                //限制输入长度
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                iv_clear.setOnClickListener(v -> {
                    et_content.setText("");
                });
                et_content.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        iv_clear.setVisibility(et_content.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });
                iv_close.setOnClickListener(v -> {
                    dismiss();
                });
                et_content.setOnFocusChangeListener((view, b) -> ll_edit.setBackgroundResource(b ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));
                tv_save.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        AddExampleActivity.this.toast("案例标题不能为空");
                        return;
                    }
                    // New subheadings always go to the end of the list, and the untrimmed text is
                    // stored.
                    contentBeans.add(new ContentBean("3", et_content.getText().toString(), ""));
                    adapter.notifyDataSetChanged();
                    dismiss();
                });
                return false;
            }
        };
    }

    @OnClick(R.id.ll_add_content)
    void ll_add_content() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Content_Add");
        // The voice dialog starts empty with a 500-character limit. Its result becomes a new
        // paragraph at the end of the body.
        VoiceDialogUtils voiceDialogUtils = new VoiceDialogUtils(mActivity, "", 500);
        voiceDialogUtils.show("请输入案例详情(500字)", s -> {
            contentBeans.add(new ContentBean("1", s, ""));
            adapter.notifyDataSetChanged();
            // The scroll is posted so it runs after the list has laid out the new row. fullScroll
            // then reaches the new bottom, which includes that row.
            nestedScrollView.post(() -> {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            });
        });
    }

    @OnClick(R.id.ll_add_pic)
    void llAddPic() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Add_Detail_Pic_Add");
        // Picks several images with 9 as the count argument. All of them are uploaded together
        // while the loading view is shown.
        new SelectImageUtils().selectMoreImage(mActivity, 9, images -> {
            mLoadView.showLoadingView();
            ALiYunUtils aliYunUtils = new ALiYunUtils(mActivity);
            aliYunUtils.uploadImageList(images, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String url) {
                    mLoadView.showContentView();
                    // The upload result is one comma-separated string of URLs. For example,
                    // "u1,u2" adds two image items, in that order.
                    String[] urls = url.split(",");
                    for (String imageUrl : urls) {
                        contentBeans.add(new ContentBean("2", "", imageUrl));
                    }
                    adapter.notifyDataSetChanged();
                    nestedScrollView.post(() -> {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    });
                }

                @Override
                public void error() {
                    // On failure the loading view is hidden, a toast is shown and no items are
                    // added.
                    mLoadView.showContentView();
                    toast("上传图片失败");
                }
            });
        });
    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Commit");
        // Shares the same submit path as the 应用到微站 button in ivLeft's confirm dialog.
        addOrEditArticle();
    }

    @OnClick(R.id.iv_pic_delete)
    void iv_pic_delete() {
        MobclickAgent.onEvent(mActivity, "AddExampleActivity_Delete_Top_Pic");
        // Clearing fileUrl means the next commit sends no cover, and ivLeft no longer counts the
        // cover as an edit.
        fileUrl = "";
        rl_pic_title.setVisibility(View.GONE);
        ll_pic_title.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        // isEdit becomes true if any of these is set: a cover, a non-blank title, a non-blank
        // description, or a body that differs from the seeded state. A body still equal to the
        // seed is exactly one item with content 案例详情. Removing the seed, or adding anything, makes
        // the body count as changed.
        boolean isEdit = !TextUtils.isEmpty(fileUrl);
        isEdit = !TextUtils.isEmpty(etTitle.getText().toString().trim()) ? true : isEdit;
        isEdit = !TextUtils.isEmpty(etDesc.getText().toString().trim()) ? true : isEdit;
        if (contentBeans != null && contentBeans.size() == 1 && "案例详情".equals(contentBeans.get(0).content)) {

        } else {
            isEdit = true;
        }
        if (isEdit) {
            // 放弃 closes the screen and loses the input. 应用到微站 runs addOrEditArticle, which closes
            // the screen only when the server accepts the article.
            DialogUtils dialogUtils = new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                @Override
                public void doClickRight() {
                    addOrEditArticle();
                }

                @Override
                public void doClickLeft() {
                    AddExampleActivity.this.mActivity.finish();
                }
            };
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back press through ivLeft. Returning true consumes the key, so the
        // activity is not closed before the unsaved-changes check.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            ivLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //上传添加/修改文章到服务器
    public void addOrEditArticle() {
        // The title is the only required field. The description, cover and body may all be empty.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            toast("请输入案例标题");
            etTitle.requestFocus();
            return;
        }
        mLoadView.showLoadingView();
        // The body goes to the server as one JSON array of the items, in list order.
        String jsonContent = GsonUtils.getObjToJson(contentBeans);
        HttpPost<BaseBean> httpPost = new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String json) {
                mLoadView.showContentView();
                // Only code "1" counts as success. Any other code shows the server's message and
                // leaves the screen open so the user can retry.
                if ("1".equals(result.getCode())) {
                    toast("已应用到微站");
                    ZhyEvent event = ZhyEvent.newInstance();
                    // Posts a REFRESH event under the tag the caller passed in the intent extra
                    // "tag", then closes this screen.
                    event.post(getIntent().getStringExtra("tag"), "REFRESH");
                    finish();
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        });
        // An empty articleId, together with the fixed catType and articleType of "3", submits a
        // new case article. The title is sent untrimmed, while the description is trimmed.
        httpPost.post("https://shop.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils("addOrEditArticle")
                .put("articleId", "")
                .put("catType", "3")
                .put("articleType", "3")
                .put("fileUrl", fileUrl)
                .put("title", etTitle.getText().toString())
                .put("description", etDesc.getText().toString().trim())
                .put("jsonContent", jsonContent)
        );

    }
}

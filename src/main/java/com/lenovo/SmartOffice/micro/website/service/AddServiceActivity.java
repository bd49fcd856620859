/*
 * Builds a form for a new service entry (a cover image, a title, a short description and an
 * ordered list of detail blocks) and posts it all in one request. The detail blocks live in
 * contentBeans as ContentBean items whose detailType picks the row kind: "1" is a text paragraph,
 * "2" an uploaded image URL and "3" a subtitle. A single adapter renders every kind, and each add,
 * edit or delete handler changes the list and then calls notifyDataSetChanged. fileUrl holds the
 * uploaded cover URL and is empty while no cover is set. Leaving through the back key or back icon
 * goes through ivLeft, which either finishes or offers to submit via addOrEditArticle; the commit
 * button calls addOrEditArticle directly.
 */
package com.lenovo.SmartOffice.micro.website.service;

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

import android.content.Intent;

import java.util.ArrayList;

/**
 * desc : 添加服务
 */
@ZhyView(R.layout.activity_add_service)
public class AddServiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_pic_title)
    RelativeLayout rl_pic_title;
    @BindView(R.id.ll_pic_title)
    LinearLayout ll_pic_title;
    @BindView(R.id.iv_pic_title)
    RoundImageView iv_pic_title;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.ll_add_content)
    LinearLayout ll_add_content;

    /**
     * URL returned by the cover upload. An empty string means no cover: ivLeft reads it as no
     * change, and it is sent to the server as it stands.
     */
    String fileUrl = "";

    /**
     * Detail blocks in display order, serialized whole to JSON as jsonContent on submit. It starts
     * with the one subtitle block added in initView, so it stays non-empty until the user deletes
     * that block.
     */
    ArrayList<ContentBean> contentBeans = new ArrayList<>();
    /**
     * Shared by every row handler, so a change made to contentBeans from any dialog can be redrawn
     * through it.
     */
    ZhyCommonAdapter<ContentBean> adapter;

    @OnFocusChange(R.id.et_title)
    void etTitle(boolean hasFocus) {
        // Red outline while the field has focus, grey fill otherwise. The same pair of drawables
        // is used for the dialog fields further down.
        ll_title.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
    }

    @OnFocusChange(R.id.et_desc)
    void etDesc(boolean hasFocus) {
        ll_desc.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加服务");

        // Seed row: a subtitle block whose text is 服务详情. ivLeft treats a list holding only this
        // one block as unchanged.
        contentBeans.add(new ContentBean("3", "服务详情", ""));
        // One row layout holds all three block views, and convert shows the one that matches
        // detailType. Visibility is reset on every bind because list rows are recycled, and a row
        // last used for another type would otherwise keep its old views showing.
        adapter = new ZhyCommonAdapter<ContentBean>(mActivity, contentBeans, R.layout.view_micro_website_service_text) {
            @Override
            public void convert(ZhyViewHolder holder,  ContentBean bean, int position) {
                LinearLayout ll_title = holder.getView(R.id.ll_title);
                LinearLayout ll_text_parent = holder.getView(R.id.ll_text_parent);
                RelativeLayout rl_pic_parent = holder.getView(R.id.rl_pic_parent);

                // Exactly one of the three groups is visible for types "1" to "3". For any other
                // type all three are GONE and none of the branches below binds anything.
                ll_text_parent.setVisibility("1".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                rl_pic_parent.setVisibility("2".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                ll_title.setVisibility("3".equals(bean.detailType) ? View.VISIBLE : View.GONE);


                if ("1".equals(bean.detailType)) {
//                    段落
                    TextView tv_detail = holder.getView(R.id.tv_detail);
                    LinearLayout ll_delete = holder.getView(R.id.ll_delete);
                    LinearLayout ll_edit = holder.getView(R.id.ll_edit);

                    ll_edit.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Content_Voice");
                        // Opens the voice dialog prefilled with the paragraph text and a
                        // 500-character limit. The returned text replaces content and the whole
                        // list is redrawn.
                        new VoiceDialogUtils(mActivity, bean.content, 500).show("请输入服务详情(500字)", result -> {
                            bean.content = result;
                            adapter.notifyDataSetChanged();
                        });
                    });
                    ll_delete.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Content_Delete");
                        new DialogUtils(mActivity, "", "确认删除此段落吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                // Removes the block at the position captured when this row was
                                // bound, then redraws so the later rows move up one place.
                                contentBeans.remove(position);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {
                            }
                        };
                    });


                    tv_detail.setText(bean.content);
                } else if ("2".equals(bean.detailType)) {
//                    图片
                    RoundImageView pic = holder.getView(R.id.pic);
                    ImageView iv_pic_delete = holder.getView(R.id.iv_pic_delete);
                    // Loads the remote URL stored in the block, which is the address returned by
                    // the upload in llAddPic.
                    Glide.with(mActivity).load(bean.url).into(pic);
                    iv_pic_delete.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Pic_Delete");
                        new DialogUtils(mActivity, "", "确认删除此图片吗？", "取消", "确定") {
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
                    // Opens the full-screen viewer with a one-item list, under the extra key
                    // images, that holds only this image's URL.
                    pic.setOnClickListener(v -> {

                        ArrayList<String> images=new ArrayList<>();
                        images.add(bean.url);
                        Intent intent=new Intent(mActivity, ImageShowUrlActivity.class);
                        intent.putExtra("images",images);
                        startActivity(intent);
                    });
                } else if ("3".equals(bean.detailType)) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    LinearLayout ll_delete_title = holder.getView(R.id.ll_delete_title);
                    LinearLayout ll_edit_title = holder.getView(R.id.ll_edit_title);
                    ll_delete_title.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Title_Delete");
                        new DialogUtils(mActivity, "", "确认删除此标题吗？", "取消", "确定") {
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
                        // Builds the same edit dialog as ll_add_title, but prefilled with the
                        // current subtitle. Saving writes back into this bean instead of appending
                        // a new block.
                        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
                            @Override
                            protected boolean convert(Holder holder) {
                                MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Title_Edit");

                                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                                EditText et_content = holder.getView(R.id.et_content);
                                TextView tv_hint = holder.getView(R.id.tv_hint);
                                TextView tv_save = holder.getView(R.id.tv_save);
                                ImageView iv_close = holder.getView(R.id.iv_close);
                                ImageView iv_clear = holder.getView(R.id.iv_clear);
                                ((TextView) holder.getView(R.id.m_title)).setText("编辑标题");
                                et_content.setHint("请输入标题");
                                // Only non-empty content is copied in, so an empty subtitle leaves
                                // the hint text showing.
                                if (!TextUtils.isEmpty(bean.content)) {
                                    et_content.append(bean.content);
                                }
                                tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");

                                // Caps typed input at 10 characters, matching the limit stated in
                                // the hint.
                                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                                iv_clear.setOnClickListener(v -> et_content.setText(""));
                                et_content.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Shows the clear icon only while the field has text.
                                        // INVISIBLE rather than GONE keeps its space in the
                                        // layout.
                                        iv_clear.setVisibility(et_content.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                                    }
                                });
                                iv_close.setOnClickListener(v -> dismiss());
                                et_content.setOnFocusChangeListener((v, hasFocus) -> ll_edit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));
                                tv_save.setOnClickListener(v -> {
                                    // A title made only of spaces is rejected. An accepted title
                                    // is saved untrimmed, with any leading or trailing spaces
                                    // kept.
                                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                                        toast("服务标题不能为空");
                                        return;
                                    }
                                    bean.content = et_content.getText().toString();
                                    adapter.notifyDataSetChanged();
                                    dismiss();
                                });
                                return false;
                            }
                        };
                    });
                    // Written on every bind, so an edit saved above shows once
                    // notifyDataSetChanged rebinds the row.
                    tv_title.setText(bean.content);
                }


            }
        };
        // The block list shows through this adapter from here on. Every later add, edit or delete
        // only needs notifyDataSetChanged.
        myListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // When the soft keyboard hides, the focused EditText loses focus. That runs the focus
        // handlers above, which swap the red outline back to the grey fill.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                View currentFocus = getCurrentFocus();
                // Only EditText focus is cleared, so focus held by any other kind of view is left
                // alone.
                if (currentFocus instanceof EditText) {
                    currentFocus.clearFocus();
                }
            }
        });
    }

    @OnClick(R.id.iv_voice_title)
    void ivVoiceTitle() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Title");

        // Passes the current text and the 28-character limit shown in the prompt. The returned
        // text replaces the field's contents.
        new VoiceDialogUtils(mActivity, etTitle.getText().toString(), 28).show("请输入服务标题(28字)", result -> etTitle.setText(result));
    }

    @OnClick(R.id.iv_voice_desc)
    void ivVoiceDesc() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Des");
        // Same flow as the title, with a 50-character limit. The result replaces the description
        // text.
        new VoiceDialogUtils(mActivity, etDesc.getText().toString(), 50).show("请输入服务简介(50字)", result -> etDesc.setText(result));
    }

    @OnClick(R.id.ll_add_content)
    void ll_add_content() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Content_Add");
        // Starts from empty text. Each voice result becomes a new paragraph block at the end of
        // the list.
        new VoiceDialogUtils(mActivity, "", 500).show("请输入服务详情(500字)", result -> {
            contentBeans.add(new ContentBean("1", result, ""));
            adapter.notifyDataSetChanged();
            // Posted rather than called directly, so the scroll runs later on the UI thread, once
            // the list has had a chance to grow by the new row.
            nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
        });

    }


    @OnClick(R.id.ll_add_title)
    void ll_add_title() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Title_Add");
        // Dialog for a new subtitle. It has the same 10-character field as the row edit dialog,
        // but saving appends a type "3" block to the end of the list.
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                EditText et_content = holder.getView(R.id.et_content);
                TextView tv_hint = holder.getView(R.id.tv_hint);
                TextView tv_save = holder.getView(R.id.tv_save);
                ImageView iv_close = holder.getView(R.id.iv_close);
                ImageView iv_clear = holder.getView(R.id.iv_clear);
                ((TextView) holder.getView(R.id.m_title)).setText("添加标题");
                et_content.setHint("请输入标题");
                tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");

                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                iv_clear.setOnClickListener(v -> et_content.setText(""));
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
                iv_close.setOnClickListener(v -> dismiss());
                et_content.setOnFocusChangeListener((v, hasFocus) -> ll_edit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));
                tv_save.setOnClickListener(v -> {
                    // Same blank check as the edit dialog. The stored text is untrimmed.
                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        toast("服务标题不能为空");
                        return;
                    }
                    contentBeans.add(new ContentBean("3", et_content.getText().toString(), ""));
                    adapter.notifyDataSetChanged();
                    dismiss();
                });
                return false;
            }
        };
    }


    @OnClick(R.id.ll_add_pic)
    void llAddPic() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Detail_Pic_Add");
        // Up to 9 images per pick. The whole batch is uploaded in one call while the loading view
        // covers the screen.
        new SelectImageUtils().selectMoreImage(mActivity, 9, images -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadImageList(images, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String result) {
                    mLoadView.showContentView();
                    // The upload result is one comma-separated string of URLs, split into one
                    // image block each. For example, "a,b" adds two type "2" rows, a then b, after
                    // any existing blocks.
                    String[] split = result.split(",");
                    for (String s : split) {
                        contentBeans.add(new ContentBean("2", "", s));
                    }
                    adapter.notifyDataSetChanged();
                    nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
                }

                @Override
                public void error() {
                    mLoadView.showContentView();
                    // The loading view is restored before the toast, and no blocks are added for a
                    // failed batch.
                    toast("上传图片失败");
                }
            });
        });
    }

    @OnClick({R.id.ll_add_title_pic})
    void ll_add_title_pic() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Add_Top_Pic");
        // Picks a single image cropped to 335 by 201 dp, converted to pixels for this screen,
        // which is a 5:3 frame for the cover.
        new SelectImageUtils().selectSingleCutImage(mActivity, image -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String result) {
                    mLoadView.showContentView();
                    // Keeps the uploaded URL for submit, but the preview loads from the local file
                    // path rather than the returned URL.
                    fileUrl = result;
                    Glide.with(mActivity).load(image.path).into(iv_pic_title);
                    // Swaps the empty placeholder for the preview box. iv_pic_delete does the
                    // reverse.
                    rl_pic_title.setVisibility(View.VISIBLE);
                    ll_pic_title.setVisibility(View.GONE);
                }


                // On failure only the loading view is dismissed, so fileUrl and any earlier cover
                // preview stay as they were.
                @Override
                public void error() {
                    mLoadView.showContentView();

                }
            });
        }, DpUtils.dp2px(mActivity, 335.0F), DpUtils.dp2px(mActivity, 201.0F));
    }

    @OnClick(R.id.iv_pic_delete)
    void iv_pic_delete() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Delete_Top_Pic");
        // Clearing the URL means a later submit sends an empty fileUrl, and ivLeft no longer
        // counts the cover as a change.
        fileUrl = "";
        rl_pic_title.setVisibility(View.GONE);
        ll_pic_title.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_left)
    void ivLeft() {
        boolean isUpdate = false;

        // hasPic is true when no cover URL is set.
        boolean hasPic = TextUtils.isEmpty(fileUrl);
        // A non-blank title marks a change. Otherwise the flag follows whether a cover is set:
        // isUpdate becomes true only when fileUrl is non-empty.
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            isUpdate = true;
        } else {
            isUpdate = !hasPic;
        }
        // A non-blank description marks a change, whatever the steps above decided.
        if (!TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            isUpdate = true;
        }
        // The detail list counts as unchanged only when it holds exactly one block whose content
        // is 服务详情, the seed from initView. For example, with a blank title and description, no
        // cover and only the seed, isUpdate stays false and the screen just finishes. Deleting the
        // seed leaves size 0 and brings up the prompt.
        if (contentBeans != null) {
            if (contentBeans.size() == 1) {
                if ("服务详情".equals(contentBeans.get(0).content)) {
                    if (!isUpdate) {
                        isUpdate = false;
                    }
                } else {
                    isUpdate = true;
                }
            } else {
                isUpdate = true;
            }

        } else {
            isUpdate = true;
        }

        if (isUpdate) {
            // The left button discards the changes and finishes. The right button submits, and the
            // screen closes only if that submit succeeds.
            new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                @Override
                public void doClickRight() {
                    addOrEditArticle();
                }

                @Override
                public void doClickLeft() {
                    mActivity.finish();
                }
            };
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听到点击返回按钮事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A back key down is routed into ivLeft and consumed, so the system does not close the
            // activity before the prompt can appear.
            ivLeft();
            return true;
        }

        // Any other key, or a back event that is not ACTION_DOWN, gets the default handling.
        return super.onKeyDown(keyCode, event);

    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        MobclickAgent.onEvent(mActivity, "AddServiceActivity_Commit");
        // Submits directly, with no unsaved-changes check.
        addOrEditArticle();
    }

    /**
     * Only the title is required. The description may be empty, and the block list is sent with
     * whatever it holds, even when empty.
     */
    public void addOrEditArticle() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            toast("请输入服务标题");
            // Moves focus to the empty title, which also gives it the red outline through the
            // focus handler.
            etTitle.requestFocus();
            return;
        }
        mLoadView.showLoadingView();
        // The whole block list, including the seed subtitle if it is still there, goes out as one
        // JSON string.
        String objToJson = GsonUtils.getObjToJson(contentBeans);
        // articleId is sent empty, and catType and articleType are both sent as "2". The title is
        // sent untrimmed, while the description is trimmed.
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // Code "1" means success. Any other code shows the server's message and keeps the
                // form open for another try.
                if ("1".equals(bean.getCode())) {
                    toast("已应用到微站");
                    // Notifies whichever screen registered under the tag extra passed in by the
                    // caller, sending the string REFRESH.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");

                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String error) {
                mLoadView.showContentView();
                // A failed request only restores the content view and shows a toast, and the form
                // keeps all its input.
                toast("请求服务器失败");
            }
        }).post("https://shop.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils("addOrEditArticle")
                .put("articleId", "")
                .put("catType", "2")
                .put("articleType", "2")
                .put("fileUrl", fileUrl)
                .put("title", etTitle.getText().toString())
                .put("description", etDesc.getText().toString().trim())
                .put("jsonContent", objToJson));
    }
}

/*
 * Loads one service article by its id, shows it for editing, and sends the whole edited article
 * back to the server. selectAPPArticle fetches the article into serviceListBean. updateUI then
 * copies it into the header views, fileUrl and contentBeans, which the list adapter renders as
 * text, image and subtitle rows. Every edit handler changes contentBeans, the header views or
 * fileUrl, and sets hasChange. addOrEditArticle reads all of that state back to build the save
 * request; on success it posts a refresh event and finishes. The back key and the back icon both
 * go through ivLeft, which asks before discarding unsaved edits.
 */
package com.lenovo.SmartOffice.micro.website.service;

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

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ContentBean;
import com.lenovo.SmartOffice.bean.ServiceListBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.ALiYunUtils;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.VoiceDialogUtils;
import com.lenovo.SmartOffice.widget.MyTextView;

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
 * The layout is named by the ZhyView annotation, and the fields below are bound to its views with
 * ButterKnife's BindView.
 */
@ZhyView(R.layout.activity_edit_service)
public class EditServiceActivity extends BaseActivity {

    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Read from the launching intent and sent in both the load request and the save request.
     */
    private String articleId;
    /**
     * Stays null until a load succeeds; updateUI returns early while it is null.
     */
    ServiceListBean serviceListBean;
    /**
     * Ordered body blocks that the list adapter shows directly. detailType "1" is a text
     * paragraph, "2" an image and "3" a subtitle. Every add or remove is followed by
     * notifyDataSetChanged so the list matches.
     */
    ArrayList<ContentBean> contentBeans = new ArrayList<>();
    ZhyCommonAdapter<ContentBean> adapter;
    /**
     * Set by every edit and never cleared in this class. It decides whether commit sends anything
     * and whether leaving asks for confirmation.
     */
    boolean hasChange = false;
    /**
     * Starts empty, takes the loaded cover URL in updateUI, then any newly uploaded cover URL. It
     * is sent as the fileUrl field on save.
     */
    String fileUrl = "";

    @OnClick(R.id.iv_left)
    void ivLeft() {
        // With unsaved edits, the right button tries to save; the page only finishes if that save
        // succeeds. The left button discards the edits and finishes at once.
        if (hasChange)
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
        else mActivity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is intercepted. Returning true consumes it, so the default
        // finish does not run and ivLeft decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ivLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("服务详情");
        articleId = getIntent().getStringExtra("articleId");
        // The adapter is created below, and updateUI calls adapter.notifyDataSetChanged. So the
        // response callback must not run before initView has assigned the adapter.
        selectAPPArticle();
        adapter = new ZhyCommonAdapter<ContentBean>(mActivity, contentBeans, R.layout.view_micro_website_service_text) {
            @Override
            public void convert(ZhyViewHolder holder, ContentBean bean, int i) {
                LinearLayout viewById = holder.getView(R.id.ll_text_parent);
                LinearLayout ll_title = holder.getView(R.id.ll_title);
                RelativeLayout viewById1 = holder.getView(R.id.rl_pic_parent);
                // Exactly one of the three row sections is visible, chosen by detailType. A row
                // with any other type shows none of them.
                viewById.setVisibility("1".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                viewById1.setVisibility("2".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                ll_title.setVisibility("3".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                if ("1".equals(bean.detailType)) {
                    TextView tv_detail = holder.getView(R.id.tv_detail);
                    LinearLayout ll_delete = holder.getView(R.id.ll_delete);
                    LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                    // Opens a voice/text input dialog seeded with the current paragraph and capped
                    // at 500. The returned string overwrites this bean's content in place, so the
                    // row keeps its position.
                    ll_edit.setOnClickListener(v -> new VoiceDialogUtils(mActivity, bean.content, 500).show("请输入服务详情(500字)", s -> {
                        hasChange = true;
                        bean.content = s;
                        adapter.notifyDataSetChanged();
                    }));
                    ll_delete.setOnClickListener(v -> new DialogUtils(mActivity, "", "确认删除此段落吗？", "取消", "确定") {
                        @Override
                        public void doClickRight() {
                            hasChange = true;
                            // i is the position captured when this row was bound.
                            // notifyDataSetChanged rebinds every row, so later rows pick up their
                            // shifted positions before they can be clicked again.
                            contentBeans.remove(i);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    });
                    tv_detail.setText(bean.content);

                } else if ("2".equals(bean.detailType)) {
                    RoundImageView pic = holder.getView(R.id.pic);
                    ImageView iv_pic_delete = holder.getView(R.id.iv_pic_delete);
                    // Image rows load imgUrl; the paragraph and subtitle sections stay hidden for
                    // them.
                    Glide.with(mActivity).load(bean.imgUrl).into(pic);
                    iv_pic_delete.setOnClickListener(v -> new DialogUtils(mActivity, "", "确认删除此图片吗？", "取消", "确定") {
                        @Override
                        public void doClickRight() {
                            hasChange = true;
                            contentBeans.remove(i);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    });
                    // Opens the full-screen viewer with a one-element list holding just this
                    // image.
                    pic.setOnClickListener(v -> {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(bean.imgUrl);
                        Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                        intent.putExtra("images", images);
                        startActivity(intent);
                    });
                } else if ("3".equals(bean.detailType)) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    LinearLayout ll_delete_title = holder.getView(R.id.ll_delete_title);
                    LinearLayout ll_edit_title = holder.getView(R.id.ll_edit_title);
                    ll_delete_title.setOnClickListener(v -> new DialogUtils(mActivity, "", "确认删除此标题吗？", "取消", "确定") {
                        @Override
                        public void doClickRight() {
                            hasChange = true;
                            contentBeans.remove(i);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    });
                    // Edits this subtitle row in the shared edit-content dialog. Saving writes
                    // back into the same bean rather than adding a new one.
                    ll_edit_title.setOnClickListener(v -> new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
                        @Override
                        protected boolean convert(Holder holder) {
                            LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                            EditText et_content = holder.getView(R.id.et_content);
                            MyTextView tv_hint = holder.getView(R.id.tv_hint);
                            TextView tv_save = holder.getView(R.id.tv_save);
                            ImageView iv_close = holder.getView(R.id.iv_close);
                            ImageView iv_clear = holder.getView(R.id.iv_clear);
                            TextView m_title = holder.getView(R.id.m_title);
                            m_title.setText("编辑标题");
                            et_content.setHint("请输入标题");
                            // Prefills with the current subtitle. append leaves the cursor at the
                            // end.
                            if (!TextUtils.isEmpty(bean.content)) {
                                et_content.append(bean.content);
                            }
                            tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");
                            // LengthFilter caps the field at 10 characters, counting every
                            // character the same; it also truncates a longer prefilled value.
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
                                    // The clear icon shows only while there is text. INVISIBLE
                                    // keeps its space, so the layout does not shift as the user
                                    // types.
                                    if (et_content.getText().toString().length() > 0) {
                                        iv_clear.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_clear.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                            iv_close.setOnClickListener(v -> {
                                dismiss();
                            });
                            et_content.setOnFocusChangeListener((v, hasFocus) -> {
                                ll_edit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
                            });
                            tv_save.setOnClickListener(v -> {
                                // Whitespace-only input is rejected. Accepted text is stored
                                // untrimmed, unlike the header name, which is trimmed.
                                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                                    toast("服务标题不能为空");
                                    return;
                                }
                                hasChange = true;
                                bean.content = et_content.getText().toString();
                                adapter.notifyDataSetChanged();
                                dismiss();
                            });
                            return false;
                        }
                    });
                    tv_title.setText(bean.content);
                }
            }
        };
        myListView.setAdapter(adapter);
    }


    /**
     * Shows the loading view, then posts articleId to the select endpoint. Both callbacks restore
     * the content view so the spinner never stays up.
     */
    public void selectAPPArticle() {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String res) {
                mLoadView.showContentView();
                // Code "1" means success; any other code shows the server's message and leaves
                // every field empty.
                if ("1".equals(baseBean.getCode())) {
                    // The data payload is turned back into a string and parsed again with Gson
                    // into ServiceListBean.
                    serviceListBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<ServiceListBean>() {
                    });
                    updateUI();
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String res) {
                // On a network error the page still shows its content view, with empty fields, and
                // only a toast reports the failure.
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/sjCase/selectAPPArticle", TAG, new HttpParamsUtils("selectAPPArticle").
                put("articleId", articleId));
    }

    /**
     * Copies the loaded article into the name, description and cover views and into fileUrl. It
     * then appends its content blocks to contentBeans.
     */
    private void updateUI() {
        if (serviceListBean == null) return;
        tvContent.setText(serviceListBean.dsc);
        tvName.setText(serviceListBean.title);
        fileUrl = serviceListBean.fileUrl;
        Glide.with(mActivity).load(serviceListBean.fileUrl).into(ivPic);
        // contentDetailList may be null, in which case the list stays empty. addAll appends rather
        // than replacing, so it relies on contentBeans being empty beforehand.
        if (serviceListBean.contentDetailList != null)
            contentBeans.addAll(serviceListBean.contentDetailList);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_pic)
    void ivPic() {
        // Picks one image and crops it to 335 by 201 dp, converted to pixels by DpUtils. The crop
        // is then uploaded before it is shown.
        new SelectImageUtils().selectSingleCutImage(mActivity, image -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String string) {
                    mLoadView.showContentView();
                    hasChange = true;
                    // fileUrl takes the uploaded URL, which is what the save request sends.
                    fileUrl = string;
                    // The view shows the local file path, not the uploaded URL, which avoids a
                    // second download.
                    Glide.with(mActivity).load(image.path).into(ivPic);
                }

                @Override
                public void error() {
                    // On upload failure nothing changes: fileUrl and hasChange keep their values
                    // and no message is shown.
                    mLoadView.showContentView();
                }
            });
        }, DpUtils.dp2px(mActivity, 335), DpUtils.dp2px(mActivity, 201));
    }

    @OnClick(R.id.tv_update_pic)
    void tvUpdatePic() {
        // The "update picture" text button runs the same pick-and-upload flow as tapping the cover
        // image.
        ivPic();
    }

    /**
     * Edits the header service name shown in tvName, which the save request reads as title. Unlike
     * the subtitle dialogs, no length filter is set here.
     */
    @OnClick(R.id.ll_edit_title)
    void ll_edit_title() {
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                EditText et_content = holder.getView(R.id.et_content);
                TextView tv_save = holder.getView(R.id.tv_save);
                ImageView iv_close = holder.getView(R.id.iv_close);
                ImageView iv_clear = holder.getView(R.id.iv_clear);
                TextView m_title = holder.getView(R.id.m_title);
                m_title.setText("服务标题");
                et_content.setHint("请输入服务标题");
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
                        if (et_content.getText().toString().length() > 0) {
                            iv_clear.setVisibility(View.VISIBLE);
                        } else {
                            iv_clear.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                iv_close.setOnClickListener(v -> {
                    dismiss();
                });
                // Prefills with the current name, trimmed; an empty name leaves only the hint.
                if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    et_content.append(tvName.getText().toString().trim());
                }
                et_content.setOnFocusChangeListener((v, hasFocus) -> {
                    ll_edit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
                });
                tv_save.setOnClickListener(v -> {
                    hasChange = true;
                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        toast("服务标题不能为空");
                        return;
                    }
                    // The trimmed text goes straight into tvName. The save request later reads
                    // tvName, so no separate field is kept.
                    tvName.setText(et_content.getText().toString().trim());
                    dismiss();
                });
                return false;
            }
        };
    }


    /**
     * Appends a new subtitle block of type "3" at the end of the body, using the same dialog and
     * 10-character limit as subtitle editing.
     */
    @OnClick(R.id.ll_add_title)
    void ll_add_title() {
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                EditText et_content = holder.getView(R.id.et_content);
                MyTextView tv_hint = holder.getView(R.id.tv_hint);
                TextView tv_save = holder.getView(R.id.tv_save);
                ImageView iv_close = holder.getView(R.id.iv_close);
                ImageView iv_clear = holder.getView(R.id.iv_clear);
                TextView m_title = holder.getView(R.id.m_title);
                m_title.setText("添加标题");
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
                        if (et_content.getText().toString().length() > 0) {
                            iv_clear.setVisibility(View.VISIBLE);
                        } else {
                            iv_clear.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                iv_close.setOnClickListener(v -> {
                    dismiss();
                });
                et_content.setOnFocusChangeListener((v, hasFocus) -> {
                    ll_edit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
                });
                tv_save.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        toast("服务标题不能为空");
                        return;
                    }
                    hasChange = true;
                    // The new block goes at the end of contentBeans, so it appears as the last row
                    // after the refresh.
                    contentBeans.add(new ContentBean("3", et_content.getText().toString(), ""));
                    adapter.notifyDataSetChanged();
                    dismiss();
                });
                return false;
            }
        };
    }

    /**
     * Edits the description through a second dialog layout, which has no clear icon, no hint line
     * and no length limit.
     */
    @OnClick(R.id.ll_edit_desc)
    void ll_edit_desc() {
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content2) {
            @Override
            protected boolean convert(Holder holder) {
                EditText et_content = holder.getView(R.id.et_content);
                TextView tv_save = holder.getView(R.id.tv_save);
                ImageView iv_close = holder.getView(R.id.iv_close);
                iv_close.setOnClickListener(v -> dismiss());
                if (!TextUtils.isEmpty(tvContent.getText().toString().trim())) {
                    et_content.append(tvContent.getText().toString().trim());
                }
                TextView m_title = holder.getView(R.id.m_title);
                m_title.setText("服务简介");
                et_content.setHint("请输入服务简介");
                et_content.setOnFocusChangeListener((v, hasFocus) -> {
                    // Here the focus border is applied to the EditText itself, because this layout
                    // has no wrapping ll_edit container.
                    et_content.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp);
                });
                tv_save.setOnClickListener(v -> {
                    hasChange = true;
                    // The text is trimmed before it is stored, and an empty description is
                    // accepted; only the name and subtitles reject empty input.
                    tvContent.setText(et_content.getText().toString().trim());
                    dismiss();
                });
                return false;
            }
        };
    }

    @OnClick(R.id.ll_add_content)
    void ll_add_content() {
        // Appends a text paragraph of type "1" from the 500-limited input dialog, starting from an
        // empty string.
        new VoiceDialogUtils(mActivity, "", 500).show("请输入服务详情(500字)", s -> {
            hasChange = true;
            contentBeans.add(new ContentBean("1", s, "", ""));
            adapter.notifyDataSetChanged();
            // The scroll is posted so it runs after the list has been laid out with the new row;
            // scrolling at once would stop short of it.
            nestedScrollView.post(() -> {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);// 滑向最底部
            });
        });
    }

    @OnClick(R.id.ll_add_pic)
    void llAddPic() {
        // Allows up to 9 images, all uploaded in one call. The success string holds the resulting
        // URLs joined by commas.
        new SelectImageUtils().selectMoreImage(mActivity, 9, list -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadImageList(list, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String string) {
                    mLoadView.showContentView();
                    hasChange = true;
                    // Each piece of the split becomes its own image block, in order; for example
                    // "a,b" adds two type "2" rows, a then b.
                    String[] split = string.split(",");
                    for (String s : split) {
                        contentBeans.add(new ContentBean("2", "", "", s));
                    }

                    adapter.notifyDataSetChanged();
                    nestedScrollView.post(() -> {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);// 滑向最底部
                    });
                }

                @Override
                public void error() {
                    // On failure no blocks are added and hasChange is left as it was.
                    mLoadView.showContentView();
                    toast("上传图片失败");
                }
            });
        });
    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        // Without any recorded edit, no request is sent and a toast says there is nothing to
        // apply.
        if (hasChange) addOrEditArticle();
        else toast("当前无改动的内容");
    }

    /**
     * Gathers the current page state into one save request: header text from the views, cover from
     * fileUrl and body blocks from contentBeans. On success it notifies the opener and finishes.
     */
    public void addOrEditArticle() {
        mLoadView.showLoadingView();
        // Each block is rebuilt from its type, content and imgUrl with an empty fourth argument.
        // Only those three values are serialized into jsonContent, and contentBeans itself is left
        // as it is.
        ArrayList<ContentBean> temp = new ArrayList<>();
        for (ContentBean contentBean : contentBeans) {
            temp.add(new ContentBean(contentBean.detailType, contentBean.content, contentBean.imgUrl, ""));
        }
        String objToJson = GsonUtils.getObjToJson(temp);
        // The request sends articleId, fixed catType "2" and articleType "2", fileUrl, the name
        // untrimmed, the description trimmed and the blocks as JSON.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String res) {
                mLoadView.showContentView();
                if ("1".equals(baseBean.getCode())) {
                    toast("已应用到微站");
                    // Posts "REFRESH" under the tag given by the launching intent, so the listener
                    // registered with that tag can reload before this page closes.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    finish();
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String res) {
                // On a network error the page stays open with every edit intact, so the user can
                // try again.
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils("addOrEditArticle").
                put("articleId", articleId).
                put("catType", "2").
                put("articleType", "2").
                put("fileUrl", fileUrl).
                put("title", tvName.getText().toString()).
                put("description", tvContent.getText().toString().trim()).
                put("jsonContent", objToJson));
    }
}

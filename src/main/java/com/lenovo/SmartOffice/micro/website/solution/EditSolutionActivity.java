/*
 * Loads one solution article by its "articleId" extra and lets the user change its cover image,
 * title, description and an ordered list of body blocks, then posts the whole article back.
 * selectAPPArticle fetches the article, parses it into serviceListBean and calls updateUI.
 * updateUI copies the article into the header views, fileUrl and contentBeans, and the list
 * adapter draws contentBeans. Each edit handler changes those views or contentBeans and sets
 * hasChange; back navigation and the commit button read that flag to decide whether to prompt,
 * submit or just leave. addOrEditArticle reads the current views, fileUrl and contentBeans at call
 * time, so the request carries what is on screen rather than what was loaded.
 */
package com.lenovo.SmartOffice.micro.website.solution;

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

@ZhyView(R.layout.activity_edit_solution)
public class EditSolutionActivity extends BaseActivity {


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.myListView)
    MyListView myListView;
    /**
     * Built in initView over contentBeans; updateUI and every edit handler call
     * notifyDataSetChanged on it after changing the list or a bean in it.
     */
    ZhyCommonAdapter<ContentBean> adapter;
    /**
     * Ordered body blocks of the article. The adapter renders straight from this list and
     * addOrEditArticle serializes it in the same order, so list order is page order.
     */
    ArrayList<ContentBean> contentBeans = new ArrayList<>();
    /**
     * Set to true by every edit path and never reset in this class, so once anything is edited,
     * back and commit treat the article as changed until the activity ends.
     */
    boolean hasChange = false;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Cover image URL sent on submit. It is replaced by the loaded article's fileUrl and again by
     * a successful upload; a failed upload leaves the previous value in place.
     */
    String fileUrl = "";
    /**
     * Parsed load response; only updateUI reads it.
     */
    ServiceListBean serviceListBean;
    /**
     * Read once from the intent in initView and sent with both the load and the save request.
     */
    private String articleId;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @OnClick(R.id.iv_left)
    void ivLeft() {
        // With pending edits a two-button dialog offers to discard or apply. The left button
        // finishes at once; the right one submits, and addOrEditArticle finishes the activity only
        // after a successful response, so a failed save keeps the user here with the edits intact.
        if (hasChange) {
            new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                @Override
                public void doClickLeft() {
                    EditSolutionActivity.this.mActivity.finish();
                }

                @Override
                public void doClickRight() {
                    addOrEditArticle();
                }
            };
        } else {
            mActivity.finish();
        }
    }

    /**
     * Sends the hardware back key through ivLeft so it asks the same question as the toolbar
     * arrow; returning true consumes the event so super does not finish the activity on its own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ivLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("解决方案详情");
        articleId = getIntent().getStringExtra("articleId");
        selectAPPArticle();
        // One row layout holds all three block kinds. Each bind shows only the section matching
        // detailType and hides the other two, so a bean with any other type renders as an empty
        // row.
        adapter = new ZhyCommonAdapter<ContentBean>(mActivity, contentBeans, R.layout.view_micro_website_service_text) {
            @Override
            public void convert(ZhyViewHolder holder, ContentBean bean, int i) {
                // detailType: "1" text paragraph, "2" image, "3" title
                LinearLayout ll_parent = holder.getView(R.id.ll_text_parent);
                LinearLayout ll_title = holder.getView(R.id.ll_title);
                RelativeLayout rl_pic_parent = holder.getView(R.id.rl_pic_parent);
                ll_parent.setVisibility("1".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                rl_pic_parent.setVisibility("2".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                ll_title.setVisibility("3".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                if ("1".equals(bean.detailType)) {
                    TextView tv_detail = holder.getView(R.id.tv_detail);
                    LinearLayout ll_delete = holder.getView(R.id.ll_delete);
                    LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                    // Opens the voice/text dialog prefilled with the paragraph and a 500 limit.
                    // The callback writes into the same bean object held in contentBeans, so no
                    // index lookup is needed before refreshing.
                    ll_edit.setOnClickListener(v -> {
                        new VoiceDialogUtils(mActivity, bean.content, 500).show("请输入解决方案详情(500字)", content -> {
                            hasChange = true;
                            bean.content = content;
                            adapter.notifyDataSetChanged();
                        });
                    });
                    ll_delete.setOnClickListener(v -> {
                        new DialogUtils(mActivity, "", "确认删除此段落吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                hasChange = true;
                                // Removes by the position captured when this row was bound;
                                // notifyDataSetChanged rebinds every row, so the remaining rows
                                // get listeners with their new positions.
                                contentBeans.remove(i);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });
                    tv_detail.setText(bean.content);
                } else if ("2".equals(bean.detailType)) {
                    RoundImageView ivPic = holder.getView(R.id.pic);
                    ImageView ivPicDelete = holder.getView(R.id.iv_pic_delete);
                    // Image blocks are drawn from their remote URL; tapping the picture opens the
                    // full-screen viewer with a one-element list.
                    Glide.with(mActivity).load(bean.imgUrl).into(ivPic);
                    ivPicDelete.setOnClickListener(v -> {
                        new DialogUtils(mActivity, "", "确认删除此图片吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                hasChange = true;
                                contentBeans.remove(i);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });
                    ivPic.setOnClickListener(v -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(bean.imgUrl);
                        Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                        intent.putExtra("images", list);
                        startActivity(intent);
                    });
                } else if ("3".equals(bean.detailType)) {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    LinearLayout ll_delete_title = holder.getView(R.id.ll_delete_title);
                    LinearLayout ll_edit_title = holder.getView(R.id.ll_edit_title);
                    ll_delete_title.setOnClickListener(v -> {
                        new DialogUtils(mActivity, "", "确认删除此标题吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                hasChange = true;
                                contentBeans.remove(i);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });
                    ll_edit_title.setOnClickListener(v -> {
                        // Inline editor for a title block. The current text is appended so the
                        // cursor lands after it. The 10-character LengthFilter is set after that
                        // append, and an InputFilter only checks later edits, so a longer loaded
                        // title stays whole until the user edits it.
                        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
                            @Override
                            protected boolean convert(Holder holder) {
                                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                                EditText etContent = holder.getView(R.id.et_content);
                                MyTextView tv_hint = holder.getView(R.id.tv_hint);
                                TextView tvSave = holder.getView(R.id.tv_save);
                                ImageView ivClose = holder.getView(R.id.iv_close);
                                ImageView ivClear = holder.getView(R.id.iv_clear);
                                TextView tv_title = holder.getView(R.id.m_title);
                                tv_title.setText("编辑标题");
                                etContent.setHint("请输入标题");
                                if (!TextUtils.isEmpty(bean.content)) {
                                    etContent.append(bean.content);
                                }
                                tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");
                                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                                ivClear.setOnClickListener(v -> etContent.setText(""));
                                etContent.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // The clear icon shows only while the field has text;
                                        // INVISIBLE rather than GONE keeps its space, so the
                                        // layout does not shift.
                                        ivClear.setVisibility(etContent.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);

                                    }
                                });
                                ivClose.setOnClickListener(v1 -> {
                                    dismiss();
                                });
                                // Focus swaps the border drawable on the surrounding container to
                                // mark the active field.
                                etContent.setOnFocusChangeListener((v1, hasFocus) -> {
                                    if (hasFocus) {
                                        ll_edit.setBackgroundResource(R.drawable.shape_red_line_corner_4dp);
                                    } else {
                                        ll_edit.setBackgroundResource(R.drawable.shape_f7f7f7_corner_4dp);
                                    }
                                });
                                tvSave.setOnClickListener(v1 -> {
                                    // Emptiness is tested on the trimmed text but the untrimmed
                                    // text is stored, so " A " passes and is saved with its
                                    // spaces.
                                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                                        toast("解决方案标题不能为空");
                                    } else {
                                        hasChange = true;
                                        bean.content = etContent.getText().toString();
                                        adapter.notifyDataSetChanged();
                                        dismiss();
                                    }
                                });
                                return false;
                            }
                        };
                    });
                    tv_title.setText(bean.content);
                }
            }
        };
        myListView.setAdapter(adapter);
    }

    /**
     * Shows the loader and posts articleId. On code "1" the data payload is turned into a string,
     * parsed by GsonUtils into ServiceListBean, and updateUI fills the screen. Any other code
     * shows the server message, and a transport failure shows a generic error. The loader is
     * hidden in every branch.
     */
    public void selectAPPArticle() {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }
                serviceListBean = GsonUtils.getJsonToObj(data.getData().toString(), new TypeToken<ServiceListBean>() {

                });
                updateUI();
            }

            @Override
            public void error(String errorMsg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }

        }).post("https://api.example/sjCase/selectAPPArticle", TAG, new HttpParamsUtils("selectAPPArticle").put("articleId", articleId));
    }

    private void updateUI() {
        // Guards against a parse that yielded null, leaving the screen as it was.
        if (serviceListBean == null) return;
        tvContent.setText(serviceListBean.dsc);
        tvName.setText(serviceListBean.title);
        fileUrl = serviceListBean.fileUrl;
        Glide.with(mActivity).load(serviceListBean.fileUrl).into(ivPic);
        if (serviceListBean.contentDetailList != null) {
            // addAll appends rather than replaces, so the list holds the loaded blocks in server
            // order. A null detail list leaves contentBeans empty, and notifyDataSetChanged still
            // runs.
            contentBeans.addAll(serviceListBean.contentDetailList);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_pic)
    void ivPic() {
        // Picks one image cropped to a 335 by 201 dp box converted to pixels, then uploads it. On
        // success the returned remote path goes into fileUrl, which is what gets submitted, while
        // the preview loads the local file path. On error only the loader is hidden and fileUrl
        // keeps its old value.
        new SelectImageUtils().selectSingleCutImage(mActivity, image -> {
            mLoadView.showLoadingView();
            ALiYunUtils aLiYunUtils = new ALiYunUtils(mActivity);
            aLiYunUtils.uploadimage(image.path, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String path) {
                    mLoadView.showContentView();
                    hasChange = true;
                    fileUrl = path;
                    Glide.with(mActivity).load(image.path).into(ivPic);

                }

                @Override
                public void error() {
                    mLoadView.showContentView();
                }
            });
        }, DpUtils.dp2px(mActivity, 335), DpUtils.dp2px(mActivity, 201));
    }

    @OnClick(R.id.tv_update_pic)
    void tvUpdatePic() {
        // The text link shares the image tap's pick-and-upload flow.
        ivPic();
    }

    @OnClick(R.id.ll_edit_title)
    void ll_edit_title() {
        // Edits the header title held in tvName, which addOrEditArticle reads at submit. The field
        // is prefilled with the trimmed current title, and unlike block titles it has no length
        // filter.
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                EditText etContent = holder.getView(R.id.et_content);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                ImageView ivClear = holder.getView(R.id.iv_clear);
                TextView tv_title = holder.getView(R.id.m_title);
                tv_title.setText("解决方案标题");
                etContent.setHint("请输入解决方案标题");
                ivClear.setOnClickListener(v -> etContent.setText(""));
                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        ivClear.setVisibility(etContent.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);

                    }
                });
                ivClose.setOnClickListener(v -> {
                    dismiss();
                });

                if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    etContent.append(tvName.getText().toString().trim());
                }
                etContent.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        ll_edit.setBackgroundResource(R.drawable.shape_red_line_corner_4dp);
                    } else {
                        ll_edit.setBackgroundResource(R.drawable.shape_f7f7f7_corner_4dp);
                    }
                });
                tvSave.setOnClickListener(v -> {
                    // The flag is set before the emptiness check, so even a rejected empty save
                    // makes back ask for confirmation afterwards.
                    hasChange = true;
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        toast("解决方案标题不能为空");
                    } else {
                        // The trimmed text is stored, so leading and trailing spaces never reach
                        // tvName or the request.
                        tvName.setText(etContent.getText().toString().trim());
                        dismiss();
                    }
                });
                return false;
            }
        };


    }

    @OnClick(R.id.ll_add_title)
    void ll_add_title() {
        // Adds a new type "3" block. It uses the same dialog layout, hint text and 10-character
        // filter as the inline title editor, but starts empty.
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout ll_edit = holder.getView(R.id.ll_edit);
                EditText etContent = holder.getView(R.id.et_content);
                MyTextView tv_hint = holder.getView(R.id.tv_hint);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                ImageView ivClear = holder.getView(R.id.iv_clear);
                TextView tv_title = holder.getView(R.id.m_title);
                tv_title.setText("添加标题");
                etContent.setHint("请输入标题");
                tv_hint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                ivClear.setOnClickListener(v -> etContent.setText(""));
                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        ivClear.setVisibility(etContent.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);

                    }
                });
                ivClose.setOnClickListener(v -> {
                    dismiss();
                });
                etContent.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        ll_edit.setBackgroundResource(R.drawable.shape_red_line_corner_4dp);
                    } else {
                        ll_edit.setBackgroundResource(R.drawable.shape_f7f7f7_corner_4dp);
                    }
                });
                tvSave.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        toast("解决方案标题不能为空");
                    } else {
                        hasChange = true;
                        // The new title block goes at the end of contentBeans, so it appears last
                        // on the page and last in the submitted JSON.
                        contentBeans.add(new ContentBean("3", etContent.getText().toString(), ""));
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
                return false;
            }
        };
    }


    @OnClick(R.id.ll_edit_desc)
    void ll_edit_desc() {
        // Edits the description held in tvContent using the second dialog layout. Here the focus
        // border is applied to the EditText itself because this layout is handled without a
        // wrapping container.
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content2) {
            @Override
            protected boolean convert(Holder holder) {
                EditText etContent = holder.getView(R.id.et_content);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                ivClose.setOnClickListener(v -> {
                    dismiss();
                });
                if (!TextUtils.isEmpty(tvContent.getText().toString().trim())) {
                    etContent.append(tvContent.getText().toString().trim());
                }
                TextView tv_title = holder.getView(R.id.m_title);
                tv_title.setText("解决方案简介");
                etContent.setHint("请输入解决方案简介");
                etContent.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        etContent.setBackgroundResource(R.drawable.shape_red_line_corner_4dp);
                    } else {
                        etContent.setBackgroundResource(R.drawable.shape_f7f7f7_corner_4dp);
                    }
                });
                // No emptiness check: saving an empty field clears the description. The text is
                // trimmed before it is stored and trimmed again on submit.
                tvSave.setOnClickListener(v -> {
                    hasChange = true;
                    tvContent.setText(etContent.getText().toString().trim());
                    dismiss();
                });
                return false;
            }
        };


    }

    @OnClick(R.id.ll_add_content)
    void ll_add_content() {
        // Adds a type "1" paragraph at the end of the list with a 500 limit. The scroll is posted
        // so it runs after the list has laid out the new row; fullScroll then reaches the true
        // bottom instead of the old end.
        new VoiceDialogUtils(mActivity, "", 500).show("请输入解决方案详情(500字)", s -> {
            hasChange = true;
            contentBeans.add(new ContentBean("1", s, "", ""));
            adapter.notifyDataSetChanged();
            nestedScrollView.post(() -> {
                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            });
        });
    }

    @OnClick(R.id.ll_add_pic)
    void llAddPic() {
        // Lets the user pick up to 9 images and uploads them together. The listener receives one
        // comma-joined string of remote paths.
        new SelectImageUtils().selectMoreImage(mActivity, 9, list -> {
            mLoadView.showLoadingView();
            ALiYunUtils aLiYunUtils = new ALiYunUtils(mActivity);
            aLiYunUtils.uploadImageList(list, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String paths) {
                    mLoadView.showContentView();
                    hasChange = true;
                    // Each comma-separated piece becomes its own type "2" block, in the order
                    // returned. For "a,b", two blocks are appended, a then b.
                    String[] split = paths.split(",");
                    for (String s : split) {
                        contentBeans.add(new ContentBean("2", "", "", s));
                    }
                    adapter.notifyDataSetChanged();
                    nestedScrollView.post(() -> {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    });
                }

                @Override
                public void error() {
                    mLoadView.showContentView();
                    toast("上传图片失败");
                }
            });

        });
    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        // Submits only when something changed; otherwise it just tells the user there is nothing
        // to apply and stays open.
        if (hasChange) {
            addOrEditArticle();
        } else {
            toast("当前无改动的内容");
        }
    }

    public void addOrEditArticle() {
        mLoadView.showLoadingView();
        // Each block is copied into a fresh ContentBean built from its type, content and imgUrl,
        // with an empty last argument. The beans in contentBeans are not changed by serialization,
        // and the copy keeps list order.
        ArrayList<ContentBean> upList = new ArrayList<>();
        for (ContentBean contentBean : contentBeans) {
            upList.add(new ContentBean(contentBean.detailType, contentBean.content, contentBean.imgUrl, ""));
        }
        String json = GsonUtils.getObjToJson(upList);
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }
                toast("已应用到微站");
                // On success an event "REFRESH" is posted under the key passed in the "tag" extra,
                // so the screen that opened this one can reload, and then the activity finishes.
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                finish();
            }

            @Override
            public void error(String errorMsg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }

        }).post("https://api.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils("addOrEditArticle")
                .put("articleId", articleId)
                .put("catType", "7")
                .put("articleType", "7")
                .put("fileUrl", fileUrl)
                .put("title", tvName.getText().toString())
                .put("description", tvContent.getText().toString().trim())
                .put("jsonContent", json));
    }
}

/*
 * Loads one case article by the id passed in the intent, lets the user edit its cover image,
 * title, summary and an ordered list of content blocks, then posts the whole article back.
 * initView reads the id, fires the load request and builds the list adapter; updateUI copies the
 * response into the header views and into contentBeans. Every edit handler changes either those
 * header views or contentBeans directly and sets hasChange. addOrEditArticle reads the title and
 * summary back from tvName and tvContent, serialises contentBeans and posts them, so the visible
 * widgets are the only copy of the header state.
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
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

@ZhyView(R.layout.activity_edit_example)
public class EditExampleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private String articleId;


    /**
     * Back handler shared by the toolbar button and the hardware back key. With unsaved edits it
     * asks for confirmation: the left button discards them and closes, the right button saves
     * through addOrEditArticle, which closes only on a successful response. Without edits it
     * closes at once.
     */
    @OnClick(R.id.iv_left)
    void ivLeft() {
        if (hasChange) {
            new DialogUtils(mActivity, "", "您修改的内容未同步到你的微站，\n确认取消此操作吗？", "放弃", "应用到微站") {
                @Override
                public void doClickLeft() {
                    mActivity.finish();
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
     * Routes the back key through ivLeft and returns true so the default back handling, which
     * would finish the activity, does not run and the unsaved-changes prompt can appear.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ivLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the title, reads the article id, starts the load request and then builds the adapter
     * over contentBeans. updateUI calls adapter.notifyDataSetChanged, so it relies on adapter
     * being assigned by the time the response callback runs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("案例详情");

        // May be null if the caller passed no "articleId" extra. The value is sent unchanged in
        // both the load and the save request.
        articleId = getIntent().getStringExtra("articleId");

        selectAPPArticle();
        // Every row uses one layout holding all three block variants; convert picks the variant
        // from bean.detailType and wires its edit and delete actions to the same ContentBean
        // instance held in contentBeans.
        adapter = new ZhyCommonAdapter<ContentBean>(mActivity, contentBeans, R.layout.view_micro_website_service_text) {
            // detailType: "1" text paragraph, "2" picture, "3" title
            @Override
            public void convert(ZhyViewHolder holder, ContentBean bean, int i) {

                LinearLayout llTextParent = holder.getView(R.id.ll_text_parent);
                LinearLayout llTitle = holder.getView(R.id.ll_title);
                RelativeLayout rlPicParent = holder.getView(R.id.rl_pic_parent);

                // All three visibilities are set on every bind because row views are recycled. A
                // view last used for a picture must have its picture part hidden again when it is
                // rebound to a text block. Any other detailType hides all three parts.
                llTextParent.setVisibility("1".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                rlPicParent.setVisibility("2".equals(bean.detailType) ? View.VISIBLE : View.GONE);
                llTitle.setVisibility("3".equals(bean.detailType) ? View.VISIBLE : View.GONE);

                if ("1".equals(bean.detailType)) {
                    TextView tvDetail = holder.getView(R.id.tv_detail);
                    LinearLayout llDelete = holder.getView(R.id.ll_delete);
                    LinearLayout llEdit = holder.getView(R.id.ll_edit);

                    // Opens the voice/text input dialog prefilled with the current paragraph and a
                    // 500-character limit. The result overwrites bean.content in place, which is
                    // the same object held in contentBeans, so only a redraw is needed.
                    llEdit.setOnClickListener(view ->
                            new VoiceDialogUtils(mActivity, bean.content, 500)
                                    .show("请输入案例详情(500字)", text -> {
                                        hasChange = true;
                                        bean.content = text;
                                        adapter.notifyDataSetChanged();
                                    }));

                    // The empty left callback means "cancel" simply closes the dialog. The right
                    // callback removes the entry at the position this row was bound to and
                    // redraws.
                    llDelete.setOnClickListener(v -> new DialogUtils(mActivity, "", "确认删除此段落吗？", "取消", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            hasChange = true;
                            contentBeans.remove(i);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    tvDetail.setText(bean.content);

                } else if ("2".equals(bean.detailType)) {
                    RoundImageView pic = holder.getView(R.id.pic);
                    ImageView ivPicDelete = holder.getView(R.id.iv_pic_delete);

                    // Glide loads the stored remote URL for picture blocks. Uploads already
                    // happened when the block was added, so imgUrl is always a server URL here.
                    Glide.with(mActivity).load(bean.imgUrl).into(pic);

                    ivPicDelete.setOnClickListener(v -> new DialogUtils(mActivity, "", "确认删除此图片吗？", "取消", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            hasChange = true;
                            contentBeans.remove(i);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Opens the full-screen viewer with a one-element list, so only the tapped
                    // picture is shown, not the other pictures in the article.
                    pic.setOnClickListener(v -> {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(bean.imgUrl);
                        Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                        intent.putExtra("images", images);
                        startActivity(intent);
                    });

                } else if ("3".equals(bean.detailType)) {
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    LinearLayout llDeleteTitle = holder.getView(R.id.ll_delete_title);
                    LinearLayout llEditTitle = holder.getView(R.id.ll_edit_title);

                    llDeleteTitle.setOnClickListener(v -> new DialogUtils(mActivity, "", "确认删除此标题吗？", "取消", "确定") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            hasChange = true;
                            contentBeans.remove(i);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    // Title editing dialog for a title block. It prefills the current text, limits
                    // input to 10 characters and writes the saved value back into bean.content.
                    llEditTitle.setOnClickListener(v -> new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {

                        @Override
                        protected boolean convert(Holder holder) {
                            LinearLayout llEdit = holder.getView(R.id.ll_edit);
                            EditText etContent = holder.getView(R.id.et_content);
                            MyTextView tvHint = holder.getView(R.id.tv_hint);
                            TextView tvSave = holder.getView(R.id.tv_save);
                            ImageView ivClose = holder.getView(R.id.iv_close);
                            ImageView ivClear = holder.getView(R.id.iv_clear);
                            TextView mTitle = holder.getView(R.id.m_title);

                            mTitle.setText("编辑标题");
                            etContent.setHint("请输入标题");

                            // The prefill is appended before the length filter is set at the next
                            // step. InputFilter only applies to later edits, so a stored title
                            // longer than 10 characters is shown in full, and further typing is
                            // then blocked.
                            if (!TextUtils.isEmpty(bean.content)) {
                                etContent.append(bean.content);
                            }

                            tvHint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");

                            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                            ivClear.setOnClickListener(view -> etContent.setText(""));

                            // The watcher is attached after the prefill, so the clear icon's
                            // visibility is not recomputed for the prefilled text. It keeps the
                            // layout's initial state until the first edit.
                            etContent.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The icon is shown when any text is present. INVISIBLE rather
                                    // than GONE keeps its space, so the input field does not shift
                                    // when the icon toggles.
                                    ivClear.setVisibility(etContent.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                                }
                            });

                            ivClose.setOnClickListener(view -> dismiss());

                            // The focus listener swaps the input container's background between
                            // two drawables, one for the focused state and one for the unfocused
                            // state.
                            etContent.setOnFocusChangeListener((v, hasFocus) ->
                                    llEdit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));

                            tvSave.setOnClickListener(v -> {
                                // Whitespace-only input is rejected. Accepted input is stored
                                // untrimmed, so "  ab " is saved as "  ab ".
                                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                                    toast("案列标题不能为空");
                                } else {
                                    hasChange = true;
                                    bean.content = etContent.getText().toString();
                                    adapter.notifyDataSetChanged();
                                    dismiss();
                                }
                            });

                            return false;
                        }
                    });
                    tvTitle.setText(bean.content);
                }

            }
        };
        // The list view is bound only after the adapter exists. The load request was already sent
        // earlier in initView.
        myListView.setAdapter(adapter);
    }

    /**
     * Ordered content blocks, shared by the adapter, all add and delete handlers and the save
     * request. Their order here is the order sent to the server in jsonContent.
     */
    ArrayList<ContentBean> contentBeans = new ArrayList<>();

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    ZhyCommonAdapter<ContentBean> adapter;
    /**
     * Set to true by every edit path and never cleared. It decides whether back asks for
     * confirmation and whether commit sends anything.
     */
    boolean hasChange = false;
    /**
     * Holds the last successful load response. It is only read by updateUI; later edits go to the
     * views and contentBeans instead.
     */
    ServiceListBean serviceListBean;
    /**
     * Cover image URL sent on save. It starts empty, is replaced by the loaded value in updateUI,
     * and is replaced again by each successful cover upload.
     */
    String fileUrl = "";

    /**
     * Shows the loading view, then posts the article id. Both callbacks return to the content
     * view, so the spinner never stays up after a reply or an error.
     */
    public void selectAPPArticle() {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // Code "1" is the only success value. On any other code the server's message is
                // shown and the screen stays empty.
                if ("1".equals(bean.getCode())) {
                    // The data payload is turned back into a string and parsed a second time, into
                    // ServiceListBean, through a Gson TypeToken.
                    serviceListBean = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<ServiceListBean>() {
                    });

                    updateUI();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/sjCase/selectAPPArticle", TAG, new HttpParamsUtils
                ("selectAPPArticle").put("articleId", articleId));
    }

    /**
     * Does nothing when parsing produced null. Otherwise it fills the header views and appends the
     * loaded blocks to contentBeans. It appends rather than replaces, so calling it twice would
     * duplicate every block.
     */
    private void updateUI() {
        if (serviceListBean == null) {
            return;
        }
        tvContent.setText(serviceListBean.dsc);
        tvName.setText(serviceListBean.title);
        Glide.with(mActivity).load(serviceListBean.fileUrl).into(ivPic);
        fileUrl = serviceListBean.fileUrl;

        // A missing detail list leaves contentBeans empty. The adapter is still refreshed so the
        // empty list is drawn.
        if (serviceListBean.contentDetailList != null) {
            contentBeans.addAll(serviceListBean.contentDetailList);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Picks a single image, passing two sizes converted from 335 dp and 201 dp to pixels, then
     * uploads it. Only a successful upload marks the article as changed and updates fileUrl; on
     * error the old cover URL stays.
     */
    @OnClick(R.id.iv_pic)
    void ivPic() {
        SelectImageUtils selectImageUtils = new SelectImageUtils();
        selectImageUtils.selectSingleCutImage(mActivity, new SelectImageUtils.ImageCallBack() {
            @Override
            public void success(Image image) {
                mLoadView.showLoadingView();
                new ALiYunUtils(mActivity).uploadimage(image.path, new ALiYunUtils.UploadListener() {
                    @Override
                    public void success(String url) {
                        mLoadView.showContentView();
                        hasChange = true;
                        fileUrl = url;
                        // The preview shows the local file that was picked, while fileUrl holds
                        // the URL returned by the upload.
                        Glide.with(mActivity).load(image.path).into(ivPic);
                    }

                    @Override
                    public void error() {
                        mLoadView.showContentView();
                    }
                });
            }
        }, DpUtils.dp2px(mActivity, 335), DpUtils.dp2px(mActivity, 201));
    }

    @OnClick(R.id.tv_update_pic)
    void tvUpdatePic() {
        // A second tap target for changing the cover, with the same behaviour as tapping the image
        // itself.
        ivPic();
    }

    /**
     * Edits the article title shown in tvName, which is the value addOrEditArticle sends as
     * "title". Unlike the block title editor, this one sets no length filter.
     */
    @OnClick(R.id.ll_edit_title)
    void ll_edit_title() {
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout llEdit = holder.getView(R.id.ll_edit);
                EditText etContent = holder.getView(R.id.et_content);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                ImageView ivClear = holder.getView(R.id.iv_clear);
                TextView mTitle = holder.getView(R.id.m_title);

                mTitle.setText("案例标题");
                etContent.setHint("请输入案例标题");

                ivClose.setOnClickListener(view -> dismiss());

                // Here the watcher is added before the prefill at the append below, so appending
                // the current title fires afterTextChanged and shows the clear icon straight away.
                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ivClear.setVisibility(etContent.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });


                if (!TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    etContent.append(tvName.getText().toString().trim());
                }

                ivClear.setOnClickListener(view -> etContent.setText(""));

                etContent.setOnFocusChangeListener((v, hasFocus) ->
                        llEdit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));

                // An empty trimmed title is refused with a toast and the dialog stays open.
                // Otherwise the trimmed text replaces tvName and the dialog closes.
                tvSave.setOnClickListener(v -> {
                    hasChange = true;

                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        toast("案例标题不能为空");
                    } else {
                        hasChange = true;
                        tvName.setText(etContent.getText().toString().trim());
                        dismiss();
                    }
                });
                return false;
            }
        };
    }

    /**
     * Edits the summary in tvContent using the second dialog layout. That layout has no clear icon
     * or hint view, so only the input, save, close and title views are looked up.
     */
    @OnClick(R.id.ll_edit_desc)
    void ll_edit_desc() {
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content2) {
            @Override
            protected boolean convert(Holder holder) {
                EditText etContent = holder.getView(R.id.et_content);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                TextView mTitle = holder.getView(R.id.m_title);
                mTitle.setText("案例简介");
                etContent.setHint("请输入案例简介");

                ivClose.setOnClickListener(view -> dismiss());

                if (!TextUtils.isEmpty(tvContent.getText().toString().trim())) {
                    etContent.append(tvContent.getText().toString().trim());
                }

                etContent.setOnFocusChangeListener((v, hasFocus) ->
                        etContent.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));

                // No empty check is made, so saving blank text clears the summary. The trimmed
                // text is stored, and addOrEditArticle trims it again when sending "description".
                tvSave.setOnClickListener(v -> {
                    hasChange = true;
                    tvContent.setText(etContent.getText().toString().trim());
                    dismiss();
                });
                return false;
            }
        };
    }

    /**
     * Appends a new title block, type "3", to the end of contentBeans. It uses the same
     * 10-character limit and blank check as the title-block editor.
     */
    @OnClick(R.id.ll_add_title)
    void ll_add_title() {
        new BaseDialogUtils(mActivity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout llEdit = holder.getView(R.id.ll_edit);
                EditText etContent = holder.getView(R.id.et_content);
                MyTextView tvHint = holder.getView(R.id.tv_hint);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                ImageView ivClear = holder.getView(R.id.iv_clear);
                TextView mTitle = holder.getView(R.id.m_title);

                mTitle.setText("添加标题");
                etContent.setHint("请输入标题");

                tvHint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");

                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                ivClear.setOnClickListener(view -> etContent.setText(""));

                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ivClear.setVisibility(etContent.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });

                ivClose.setOnClickListener(view -> dismiss());

                etContent.setOnFocusChangeListener((v, hasFocus) ->
                        llEdit.setBackgroundResource(hasFocus ? R.drawable.shape_red_line_corner_4dp : R.drawable.shape_f7f7f7_corner_4dp));

                tvSave.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        toast("案例标题不能为空");
                    } else {
                        hasChange = true;
                        // Stored untrimmed, matching the title-block editor. For example, " Intro"
                        // keeps its leading space.
                        contentBeans.add(new ContentBean("3", etContent.getText().toString(), ""));
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
                return false;
            }
        };
    }

    /**
     * Appends a text block from the voice/text dialog, starting empty and limited to 500
     * characters.
     */
    @OnClick(R.id.ll_add_content)
    void ll_add_content() {
        new VoiceDialogUtils(mActivity, "", 500)
                .show("请输入案例详情(500字)", text -> {
                    hasChange = true;
                    contentBeans.add(new ContentBean("1", text, "", ""));
                    adapter.notifyDataSetChanged();
                    // The scroll is posted so it runs after the list has laid out the new row.
                    // fullScroll(FOCUS_DOWN) then reaches the new bottom, where the added block
                    // is.
                    nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
                });
    }

    /**
     * Lets the user pick up to 9 images, uploads them as one batch and adds one picture block per
     * returned URL. On failure nothing is added and hasChange stays as it was.
     */
    @OnClick(R.id.ll_add_pic)
    void llAddPic() {
        SelectImageUtils selectImageUtils = new SelectImageUtils();
        selectImageUtils.selectMoreImage(mActivity, 9, images -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadImageList(images, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String url) {
                    mLoadView.showContentView();
                    hasChange = true;
                    // The upload returns all URLs in one comma-separated string. For example,
                    // "u1,u2" adds two picture blocks in that order. An empty string still yields
                    // one block with an empty URL.
                    String[] urls = url.split(",");
                    for (String urlPic : urls) {
                        contentBeans.add(new ContentBean("2", "", "", urlPic));
                    }
                    adapter.notifyDataSetChanged();
                    nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
                }

                @Override
                public void error() {
                    mLoadView.showContentView();
                    toast("上传图片失败");
                }
            });
        });
    }

    /**
     * Sends only when something was edited. Otherwise it shows a toast and stays on the screen.
     */
    @OnClick(R.id.tv_commit)
    void tvCommit() {
        if (hasChange) {
            addOrEditArticle();
        } else {
            toast("当前无改动的内容");
        }
    }

    /**
     * Saves the whole article. It refuses an empty title, copies each block into a fresh
     * ContentBean with an empty last argument, serialises the copies with Gson and posts them
     * together with the id, fileUrl, title and summary.
     */
    public void addOrEditArticle() {
        // The check trims, but the value sent as "title" is the untrimmed tvName text. Both edit
        // paths store trimmed text there, so they normally agree.
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            toast("请输入案例标题");
            return;
        }

        mLoadView.showLoadingView();
        ArrayList<ContentBean> serviceListBeans = new ArrayList<>();
        // The loop variable shadows the serviceListBean field. The field itself is not touched
        // here.
        for (ContentBean serviceListBean : contentBeans) {
            serviceListBeans.add(new ContentBean(serviceListBean.detailType, serviceListBean.content, serviceListBean.imgUrl, ""));
        }
        String json = GsonUtils.getObjToJson(serviceListBeans);

        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String json) {
                mLoadView.showContentView();
                // On success it broadcasts "REFRESH" to listeners registered under the
                // caller-supplied "tag" extra and then closes. On failure it shows the server
                // message and keeps the edits on screen.
                if ("1".equals(bean.getCode())) {
                    toast("已应用到微站");
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils
                ("addOrEditArticle")
                .put("articleId", articleId)
                .put("catType", "3")
                .put("articleType", "3")
                .put("fileUrl", fileUrl)
                .put("title", tvName.getText().toString())
                .put("description", tvContent.getText().toString().trim())
                .put("jsonContent", json));
    }
}

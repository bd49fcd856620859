/*
 * Composes a new solution entry from a required title, an optional short description, an optional
 * cover image and an ordered list of detail blocks (text paragraphs, images and headings). The
 * blocks live in contentBeans, which the list adapter renders. Every add, edit and delete handler
 * changes that list and then calls notifyDataSetChanged. Images are uploaded as soon as they are
 * picked, and only the URLs that come back are kept. Submitting turns the blocks into JSON and
 * posts them with the title, description and cover URL. Leaving the screen with unsaved edits asks
 * whether to discard them or submit.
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

@ZhyView(R.layout.activity_add_solution)
public class AddSolutionActivity extends BaseActivity {

    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_pic_title)
    RoundImageView iv_pic_title;

    /**
     * Uploaded URL of the cover image. The empty string means no cover; the upload callback sets
     * it, the delete handler clears it, and ivLeft and addOrEditArticle read it.
     */
    String fileUrl = "";
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_pic_title)
    RelativeLayout rl_pic_title;
    @BindView(R.id.ll_pic_title)
    LinearLayout ll_pic_title;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Removes the cover by clearing fileUrl and swapping the preview container back to the
     * add-picture placeholder. Nothing is deleted from storage.
     */
    @OnClick(R.id.iv_pic_delete)
    void ivPicDelete(){
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Delete_Top_Pic");
        fileUrl = "";
        rl_pic_title.setVisibility(View.GONE);
        ll_pic_title.setVisibility(View.VISIBLE);
    }

    /**
     * Ordered detail blocks shared with the adapter. The adapter reads the list in place, so each
     * change must be followed by notifyDataSetChanged for the screen to match it.
     */
    ZhyCommonAdapter<ContentBean> adapter;
    ArrayList<ContentBean> contentBeans = new ArrayList<>();

    @BindView(R.id.myListView)
    MyListView myListView;

    /**
     * Decides whether leaving needs confirmation. The detail list counts as untouched only if it
     * still holds exactly the one seeded heading with its seed text. For example, adding a
     * paragraph (size 2) or renaming that heading makes noChange false, so the dialog appears.
     */
    @OnClick(R.id.iv_left)
    void ivLeft(){
        // 有无图片
        boolean hasPic = !TextUtils.isEmpty(fileUrl);
        // 标题有无输入
        boolean hasTitle = !TextUtils.isEmpty(etTitle.getText().toString().trim());
        // 简介有无输入
        boolean hasDesc = !TextUtils.isEmpty(etDesc.getText().toString().trim());
        // 详情有无修改
        boolean noChange = contentBeans!=null && contentBeans.size()==1&&"解决方案详情".equals(contentBeans.get(0).content);
        // 有任一修改时
        boolean isChanged = hasPic||hasTitle||hasDesc||!noChange;

        if(isChanged){
            // The right button submits through addOrEditArticle, which finishes the screen only on
            // a successful response. The left button discards and closes.
            new DialogUtils(mActivity,"","您修改的内容未同步到你的微站，\n确认取消此操作吗？","放弃","应用到微站"){
                @Override
                public void doClickRight() {
                    addOrEditArticle();
                }

                @Override
                public void doClickLeft() {
                    mActivity.finish();
                }
            };
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through the same unsaved-changes check. Returning true
        // consumes the event, so the default finish does not run first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ivLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks one image cropped to 335×201 dp (converted to pixels) and uploads it, keeping the
     * loading view up until the upload succeeds or fails.
     */
    @OnClick(2131296931)
    void llAddTitlePic(){
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Top_Pic");
        new SelectImageUtils().selectSingleCutImage(mActivity,image -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadimage(image.path,new ALiYunUtils.UploadListener() {
                @Override
                public void success(String data) {
                    mLoadView.showContentView();

                    // The server URL is stored for submission, while the preview loads the local
                    // file path, so no download is needed.
                    fileUrl = data;
                    Glide.with(mActivity).load(image.path).into(iv_pic_title);
                    rl_pic_title.setVisibility(View.VISIBLE);
                    ll_pic_title.setVisibility(View.GONE);
                }

                @Override
                public void error() {
                    // On failure the cover state is left unchanged and no message is shown.
                    mLoadView.showContentView();
                }
            });
        }, DpUtils.dp2px(mActivity,335),DpUtils.dp2px(mActivity,201));
    }

    /**
     * Swaps the title container between the focused and unfocused background shapes. initListener
     * clears focus when the keyboard hides, which brings back the unfocused shape.
     */
    @OnFocusChange(R.id.et_title)
    void etTitle(boolean hasFocus){
        ll_title.setBackgroundResource(hasFocus?R.drawable.shape_red_line_corner_4dp:R.drawable.shape_f7f7f7_corner_4dp);
    }

    @OnFocusChange(R.id.et_desc)
    void etDesc(boolean hasFocus){
        ll_desc.setBackgroundResource(hasFocus?R.drawable.shape_red_line_corner_4dp:R.drawable.shape_f7f7f7_corner_4dp);
    }

    /**
     * Sets the header text, seeds the list with one heading block, and builds the adapter that
     * renders and edits each block by its type code.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加解决方案");

        // The seed heading's text is the same string that ivLeft compares against to detect an
        // unchanged detail list.
        contentBeans.add(new ContentBean("3","解决方案详情",""));

        // The item layout holds all three block views. convert shows only the one whose section
        // matches detailType: "1" for text, "2" for image, "3" for heading.
        adapter = new ZhyCommonAdapter<ContentBean>(mActivity,contentBeans,R.layout.view_micro_website_service_text) {
            @Override
            public void convert(ZhyViewHolder holder, ContentBean bean, int position) {
                LinearLayout llTitle = holder.getView(R.id.ll_title);
                LinearLayout llTextParent = holder.getView(R.id.ll_text_parent);
                RelativeLayout rlPicParent = holder.getView(R.id.rl_pic_parent);

                // 是否是文本
                llTextParent.setVisibility("1".equals(bean.detailType)?View.VISIBLE:View.GONE);
                // 是否是图片
                rlPicParent.setVisibility("2".equals(bean.detailType)?View.VISIBLE:View.GONE);
                // 是否是标题
                llTitle.setVisibility("3".equals(bean.detailType)?View.VISIBLE:View.GONE);

                if("1".equals(bean.detailType)){
                    TextView tvDetail = holder.getView(R.id.tv_detail);
                    LinearLayout llDelete = holder.getView(R.id.ll_delete);
                    LinearLayout llEdit = holder.getView(R.id.ll_edit);
                    // Edits the paragraph in a voice/text dialog capped at 500 characters and
                    // seeded with the current text. The result replaces the block's content.
                    llEdit.setOnClickListener(v->{
                        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Content_Voice");
                        new VoiceDialogUtils(mActivity,bean.content,500).show("请输入解决方案详情(500字)", s -> {
                            bean.content =s;
                            adapter.notifyDataSetChanged();
                        });
                    });

                    llDelete.setOnClickListener(v->{
                        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Content_Delete");
                        new DialogUtils(mActivity, "", "确认删除此段落吗？", "取消", "确定") {
                            @Override
                            public void doClickRight() {
                                // Removes by the position captured at bind time.
                                // notifyDataSetChanged rebinds every row, so the positions
                                // captured for the remaining rows are refreshed after each
                                // removal.
                                contentBeans.remove(position);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void doClickLeft() {

                            }
                        };
                    });

                    tvDetail.setText(bean.content);

                }else if("2".equals(bean.detailType)){
                    RoundImageView pic = holder.getView(R.id.pic);
                    ImageView ivDelete = holder.getView(R.id.iv_pic_delete);
                    // Loads the block's uploaded URL, not a local path, because image blocks only
                    // come from upload results.
                    Glide.with(mActivity).load(bean.url).into(pic);

                    ivDelete.setOnClickListener(v->{
                        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Pic_Delete");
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

                    pic.setOnClickListener(v->{
                        // The full-screen viewer is given a one-element list under "images", so it
                        // shows just this picture.
                        ArrayList imageList = new ArrayList();
                        imageList.add(bean.url);
                        Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                        intent.putExtra("images",imageList);
                        startActivity(intent);
                    });
                }else if("3".equals(bean.detailType)){
                    TextView tvContent = holder.getView(R.id.tv_title);
                    LinearLayout llDeleteTitle = holder.getView(R.id.ll_delete_title);
                    LinearLayout llEditTitle = holder.getView(R.id.ll_edit_title);

                    llDeleteTitle.setOnClickListener(v->{
                        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Title_Delete");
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

                    // Opens the shared edit dialog prefilled with the heading. Saving writes back
                    // into the same bean rather than adding a new block.
                    llEditTitle.setOnClickListener(v->{
                        new BaseDialogUtils(mActivity,R.layout.dialog_edit_content) {
                            @Override
                            protected boolean convert(Holder holder) {
                                MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Title_Edit");
                                LinearLayout llEdit = holder.getView(R.id.ll_edit);
                                EditText etContent = holder.getView(R.id.et_content);
                                TextView tvHint = holder.getView(R.id.tv_hint);
                                TextView tvSave = holder.getView(R.id.tv_save);
                                ImageView ivClose = holder.getView(R.id.iv_close);
                                ImageView ivClear = holder.getView(R.id.iv_clear);
                                ((TextView)holder.getView(R.id.m_title)).setText("编辑标题");
                                etContent.setHint("请输入标题");
                                if(!TextUtils.isEmpty(bean.content)){
                                    // append rather than setText leaves the cursor after the
                                    // existing heading text.
                                    etContent.append(bean.content);
                                }
                                tvHint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");
                                // Limits the heading to 10 characters, matching the hint text. A
                                // longer prefilled heading is not trimmed by this filter because
                                // it was appended before the filter was set.
                                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                                ivClear.setOnClickListener(c->{
                                    etContent.setText("");
                                });
                                etContent.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Shows the clear icon only while there is text. INVISIBLE
                                        // rather than GONE keeps the icon's space so the layout
                                        // does not shift.
                                        if(etContent.getText().toString().length()>0) {
                                            ivClear.setVisibility(View.VISIBLE);
                                        }
                                        else {
                                            ivClear.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });
                                ivClose.setOnClickListener(d->dismiss());

                                etContent.setOnFocusChangeListener((view, e) -> {
                                    llEdit.setBackgroundResource(e?R.drawable.shape_red_line_corner_4dp:R.drawable.shape_f7f7f7_corner_4dp);
                                });

                                tvSave.setOnClickListener(s->{

                                    // Whitespace-only input is rejected with a toast and the
                                    // dialog stays open. Accepted text is stored untrimmed.
                                    if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                                        AddSolutionActivity.this.toast("解决方案标题不能为空");
                                    }else{
                                        bean.content = etContent.getText().toString();
                                        adapter.notifyDataSetChanged();
                                        dismiss();
                                    }

                                });
                                return false;
                            }
                        };
                    });

                    tvContent.setText(bean.content);
                }


            }
        };

        myListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        // When the keyboard hides, focus is cleared from the current EditText so the focus
        // handlers restore the unfocused backgrounds. Keyboard show needs no action.
        SoftKeyBoardListener.setListener(mActivity,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {}

            @Override
            public void keyBoardHide(int height) {

                View view = getCurrentFocus();
                if(view instanceof EditText){
                    view.clearFocus();
                }
            }
        });

    }

    @OnClick(R.id.iv_voice_title)
    void ivVoiceTitle(){
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Title");
        // The title gets a 28-character limit. The dialog is seeded with the current title, so its
        // result replaces the title, with the cursor left at the end.
        new VoiceDialogUtils(mActivity,etTitle.getText().toString(),28).show("请输入解决方案标题(28字)", s -> {
            etTitle.setText("");
            etTitle.append(s);
        });
    }

    @OnClick(R.id.iv_voice_desc)
    void ivVoiceDesc(){
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Des");
        // Same replace-and-keep-cursor-at-end pattern as the title, with a 50-character cap for
        // the description.
        new VoiceDialogUtils(mActivity,etDesc.getText().toString(),50).show("请输入解决方案简介(50字)", s -> {
            etDesc.setText("");
            etDesc.append(s);
        });
    }

    @OnClick(R.id.ll_add_content)
    void llAddContent(){
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Content_Add");
        // Starts from an empty dialog because this always creates a new paragraph, appended as a
        // type "1" block at the end of the list.
        new VoiceDialogUtils(mActivity,"",500).show("请输入解决方案详情(500字)", s -> {
            contentBeans.add(new ContentBean("1", s, ""));
            adapter.notifyDataSetChanged();
            // The scroll is posted so it runs after the list has re-laid out with the new row. An
            // immediate fullScroll would stop short of it.
            nestedScrollView.post(()->
                    nestedScrollView.fullScroll(View.FOCUS_DOWN)
            );
        });
    }

    @OnClick(R.id.ll_add_title)
    void llAddTitle(){
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Title_Add");
        // Same dialog as heading editing, but saving appends a new type "3" block instead of
        // changing an existing one.
        new BaseDialogUtils(mActivity,R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                LinearLayout llEdit = holder.getView(R.id.ll_edit);
                EditText etContent = holder.getView(R.id.et_content);
                TextView tvHint = holder.getView(R.id.tv_hint);
                TextView tvSave = holder.getView(R.id.tv_save);
                ImageView ivClose = holder.getView(R.id.iv_close);
                ImageView ivClear = holder.getView(R.id.iv_clear);
                ((TextView)holder.getView(R.id.m_title)).setText("添加标题");
                etContent.setHint("请输入标题");
                tvHint.setText("可使用中文、大写英文、小写英文、数字、下滑线及其组合（最多10个汉字）");

                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                ivClear.setOnClickListener(c->{
                    etContent.setText("");
                });
                etContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(etContent.getText().toString().length()>0) {
                            ivClear.setVisibility(View.VISIBLE);
                        }
                        else {
                            ivClear.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                ivClose.setOnClickListener(d->dismiss());

                etContent.setOnFocusChangeListener((view, e) -> {
                    llEdit.setBackgroundResource(e?R.drawable.shape_red_line_corner_4dp:R.drawable.shape_f7f7f7_corner_4dp);
                });

                tvSave.setOnClickListener(s->{

                    if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                        AddSolutionActivity.this.toast("解决方案标题不能为空");
                    }else{
                        contentBeans.add(new ContentBean("3", etContent.getText().toString(), ""));
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }

                });
                return false;
            }
        };
    }

    @OnClick(R.id.ll_add_pic)
    void llAddPic() {
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Add_Detail_Pic_Add");
        // Allows up to 9 images per pick. All of them are uploaded in one call, and the loading
        // view covers the whole batch.
        new SelectImageUtils().selectMoreImage(mActivity,9, list -> {
            mLoadView.showLoadingView();
            new ALiYunUtils(mActivity).uploadImageList(list, new ALiYunUtils.UploadListener() {
                @Override
                public void success(String data) {
                    mLoadView.showContentView();
                    // The URLs come back as one comma-joined string, split here into one image
                    // block per URL, in order. For example, "u1,u2" adds two type "2" blocks at
                    // the end.
                    String[] urls = data.split(",");
                    for(String url:urls){
                        contentBeans.add(new ContentBean("2", "", url));
                    }
                    adapter.notifyDataSetChanged();

                    nestedScrollView.post(()->
                            nestedScrollView.fullScroll(View.FOCUS_DOWN)
                    );
                }

                @Override
                public void error() {
                    // On failure no blocks are added, so a partly uploaded batch leaves the list
                    // unchanged.
                    mLoadView.showContentView();
                    toast("上传图片失败");
                }
            });
        });

    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {
        MobclickAgent.onEvent(mActivity,"AddSolutionActivity_Commit");
        addOrEditArticle();
    }

    /**
     * Used by both the commit button and the submit choice in the leave dialog. The trimmed title
     * must be non-empty; otherwise the title field gets focus and nothing is sent.
     */
    public void addOrEditArticle(){
        if(TextUtils.isEmpty(etTitle.getText().toString().trim())){
            toast("请输入解决方案标题");
            etTitle.requestFocus();
        }else {
            mLoadView.showLoadingView();
            // Serialises the whole block list, including the seeded heading, at the moment of
            // submission. Edits made while the request is in flight are not included.
            String objToJson = GsonUtils.getObjToJson(contentBeans);
            new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
                @Override
                public void success(BaseBean baseBean, String json) {
                    mLoadView.showContentView();
                    // A code of "1" means success: an event carrying "REFRESH" is sent to the tag
                    // passed in the launching intent, and the screen closes. Any other code shows
                    // the server's message and keeps the screen open.
                    if ("1".equals(baseBean.getCode())) {
                        toast("已应用到微站");
                        ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"),"REFRESH");
                        finish();
                    } else {
                        toast(baseBean.getMsg());
                    }
                }

                @Override
                public void error(String err) {
                    mLoadView.showContentView();
                    // A transport failure keeps all input in place so the user can retry.
                    toast("请求服务器失败");
                }
            }).post("https://mall.example/sjCase/addOrEditArticle", TAG, new HttpParamsUtils("addOrEditArticle")
                .put("articleId","")
                .put("catType","7")
                .put("articleType","7")
                .put("fileUrl",fileUrl)
                .put("title",etTitle.getText().toString())
                .put("description",etDesc.getText().toString().trim())
                .put("jsonContent",objToJson));
        }
    }
}

/*
 * Shows a paged list of case entries loaded by POST with article type "3", and lets the user
 * delete an entry, switch whether it is shown, edit it, add one or open a management screen.
 * initView builds the adapter over mDataList and loads page 1. Pull-to-refresh and a "REFRESH"
 * event registered under TAG reload page 1, and load-more requests pageNum. mDataList is shared by
 * the adapter and by the callbacks of fuWuOrAnLiList, isOpen and delArticle, which change it and
 * then call notifyDataSetChanged. Row buttons go through the deleteAlert confirmation dialog,
 * which routes to delArticle or isOpen.
 */
package com.lenovo.SmartOffice.micro.website.example;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ServiceBean;
import com.lenovo.SmartOffice.bean.ServiceListBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * 类描述：案例
 **/
@ZhyView(R.layout.activity_micro_website_example_list)
public class ExampleListActivity extends BaseActivity {

    /**
     * The view fields here are assigned by ExampleListActivity_ViewBinding from the matching
     * layout ids.
     */
    @BindView(R.id.recycleView)
    ZhyRecycleView recycleView;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_no_data)
    LinearLayout mNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @OnClick({R.id.iv_left})
    void ivLeft() {
        this.finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        //上拉刷新下载监听
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mLoadView.showLoadingView();
                fuWuOrAnLiList(true);
            }

            @Override
            public void onLoadmore() {
                fuWuOrAnLiList(false);
            }
        });
        // TAG is also passed as the "tag" extra to the add and edit screens. Any other payload on
        // this event is ignored.
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("REFRESH".equals(o)) {
                pageNum = 1;
                mLoadView.showLoadingView();
                fuWuOrAnLiList(true);
            }
        });
    }

    /**
     * mDataList is the adapter's backing list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    RecyclerBaseAdapter<ServiceBean> adapter;
    ArrayList<ServiceBean> mDataList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("案例");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        adapter = new RecyclerBaseAdapter<ServiceBean>(this, recycleView, mDataList, R.layout.item_businesses_certification) {
            @Override
            public void convert(RecycleHolder holder, ServiceBean bean, int position) {
                LinearLayout llDelete = holder.getView(R.id.ll_delete);
                // The delete button is hidden only for a row whose title equals this fixed string;
                // all other rows can be deleted.
                llDelete.setVisibility("维保报价".equals(bean.title) ? View.GONE : View.VISIBLE);
                LinearLayout llEdit = holder.getView(R.id.ll_edit);
                ImageView ivPic = holder.getView(R.id.iv_pic);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvVisitCount = holder.getView(R.id.tv_visit_count);
                TextView tvShareCount = holder.getView(R.id.tv_share_count);
                TextView tvOpenHint = holder.getView(R.id.tv_open_hint);
                tvVisitCount.setText("访问 " + bean.visitCount);
                tvShareCount.setText("分享 " + bean.shareCount);
                ImageView mSwitch = holder.getView(R.id.mSwitch);
                Glide.with(mActivity).load(bean.fileUrl).dontAnimate()
                        .placeholder(R.mipmap.image_default_6)
                        .error(R.mipmap.image_default_6)
                        .into(ivPic);
                tvName.setText(bean.title);
                tvContent.setText(bean.dsc);
                // Only isOpen "1" counts as shown; any other value, including null, renders as not
                // shown.
                mSwitch.setImageResource("1".equals(bean.isOpen) ? R.mipmap.open_select : R.mipmap.open_unselect);
                tvOpenHint.setTextColor("1".equals(bean.isOpen) ? color(R.color.color_ED424B) : 0xff999999);
                tvOpenHint.setText("1".equals(bean.isOpen) ? "展示中" : "未展示");
                llDelete.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "ExampleListActivity_Item_Delete");
                    // Type code 3 makes deleteAlert ask about deletion and then call delArticle.
                    deleteAlert(3, position);
                });
                llEdit.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "ExampleListActivity_Item_Edit");
                    Intent intent = new Intent(mActivity, EditExampleActivity.class);
                    intent.putExtra("articleId", bean.articleId);
                    intent.putExtra("tag", TAG);
                    startActivity(intent);
                });
                mSwitch.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "ExampleListActivity_Item_Switch");
                    // Passes the target state: a shown row ("1") sends 0 to hide it, and any other
                    // row sends 1 to show it.
                    deleteAlert("1".equals(bean.isOpen) ? 0 : 1, position);
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ServiceBean bean, int i) {
                MobclickAgent.onEvent(mActivity, "ExampleListActivity_Item_Detail");
                Intent intent = new Intent(mActivity, EditExampleActivity.class);
                intent.putExtra("articleId", bean.articleId);
                intent.putExtra("tag", TAG);
                startActivity(intent);
            }
        };
        recycleView.setAdapter(adapter);
        mLoadView.showLoadingView();
        // First load: page 1 with the loading overlay.
        pageNum = 1;
        fuWuOrAnLiList(true);
    }

    @OnClick({R.id.tv_right})
    void tvRight() {
        MobclickAgent.onEvent(mActivity, "ExampleListActivity_Item_Manage");
        // Clicks are ignored while the load view is in its loading state.
        if (mLoadView.isShowLoad()) return;
        Intent intent = new Intent(mActivity, ManageActivity.class);
        intent.putExtra("type", articleType());
        startActivity(intent);
    }

    /**
     * type 3 deletes, 0 hides and 1 shows. Any other value gets an empty message, and confirming
     * still calls isOpen with that number as text. For example, type 0 becomes isOpen(posi, "0")
     * after confirmation.
     */
    protected void deleteAlert(int type, int posi) {
        String s =
                type == 3 ? "确认删除此案例吗？" :
                        type == 0 ? "确认在微站中不展示此案例吗？" :
                                type == 1 ? "确认在微站中展示此案例吗？" : "";
        // The left button only closes the dialog, and the right button performs the action.
        new DialogUtils(this, "", s, "取消", "确定") {
            @Override
            public void doClickLeft() {
            }

            @Override
            public void doClickRight() {
                if (type == 3) {
                    delArticle(posi);
                } else {
                    isOpen(posi, type + "");
                }
            }
        };
    }

    @OnClick({R.id.tv_add})
    void tvAdd() {
        MobclickAgent.onEvent(mActivity, "ExampleListActivity_Item_Add");
        Intent intent = new Intent(mActivity, AddExampleActivity.class);
        intent.putExtra("tag", TAG);
        startActivity(intent);
    }

    /**
     * 文章类型：3 案例
     */
    protected String articleType() {
        // Sent as articleType in the list request and passed as "type" to the management screen.
        return "3";
    }

    /**
     * The next page for load-more. It is set to page + 1 only after a successful response, so a
     * failed load-more retries the same page.
     */
    private int pageNum = 1;

    /**
     * 案例列表
     * 接口地址:/sjCase/fuWuOrAnLiList
     * 请求方式:POST
     */
    public void fuWuOrAnLiList(boolean refresh) {
        // A refresh always requests page 1; pageNum only moves once a load succeeds.
        final int page = refresh ? 1 : pageNum;
        // Stops the refresh animation and clears the loading view on every reply, whether or not
        // it succeeded.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String m) {
                mRefresh.stop();
                mLoadView.showContentView();
                // Code "1" means success. Any other code shows the server message and leaves the
                // list and pageNum unchanged.
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                // The data field is turned back into text and parsed by Gson as a ServiceListBean.
                ServiceListBean jsonToObj = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<ServiceListBean>() {
                });
                if (refresh) mDataList.clear();
                // A page shorter than the page size of 10 is treated as the last page. For
                // example, 7 items turn off load-more, and so does a null list.
                mRefresh.setMoreData(jsonToObj.list != null && jsonToObj.list.size() >= 10);
                if (jsonToObj.list != null) mDataList.addAll(jsonToObj.list);
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // For example, a successful refresh requests page 1 and sets pageNum to 2, so the
                // next load-more asks for page 2.
                pageNum = page + 1;
            }

            @Override
            public void error(String e) {
                // A failed list load shows no message and keeps the current rows and pageNum.
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/fuWuOrAnLiList", TAG
                , new HttpParamsUtils("fuWuOrAnLiList")
                        .put("pageNum", page + "")
                        .put("pageSize", 10 + "")
                        .put("articleType", articleType()));
    }


    /**
     * 设置是否展示
     * 接口地址:/sjCase/isOpen
     * 请求方式:POST
     */
    public void isOpen(int posi, String isOpen) {
        // The article id is read from mDataList at posi when the request is built.
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String m) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                toast("操作成功");
                // Only the local item is updated, with no reload, so the row's switch and hint
                // change on the next bind.
                mDataList.get(posi).isOpen = isOpen;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/sjCase/isOpen", TAG, new HttpParamsUtils("isOpen").put("articleId", mDataList.get(posi).articleId).put("isOpen", isOpen));
    }

    /**
     * 删除文章
     * 接口地址:/sjCase/delArticle
     * 请求方式:POST
     */
    public void delArticle(int posi) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String m) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                // Removes by the position captured when the row was bound, then refreshes the
                // empty-state view.
                mDataList.remove(posi);
                adapter.notifyDataSetChanged();
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                toast("操作成功");
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/sjCase/delArticle", TAG, new HttpParamsUtils("delArticle")
                .put("articleId", mDataList.get(posi).articleId));
    }

}

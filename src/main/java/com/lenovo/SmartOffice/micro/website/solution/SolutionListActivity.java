/*
 * Shows a paged, pull-to-refresh list of solution articles loaded from a server, and lets the user
 * show or hide, edit, delete or add them. initView builds the adapter and loads page one. A
 * pull-down and a "REFRESH" event registered under TAG both reset pageNum to 1 and reload, while
 * load-more fetches the page in pageNum. pageNum and mDataList are shared by every request: the
 * list callback clears or appends to mDataList and advances pageNum, and the toggle and delete
 * calls change entries in place by position before redrawing the adapter.
 */
package com.lenovo.SmartOffice.micro.website.solution;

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
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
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

@ZhyView(R.layout.activity_micro_website_solution_list)
public class SolutionListActivity extends BaseActivity {


    @BindView(R.id.recycleView)
    ZhyRecycleView recycleView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_no_data)
    LinearLayout mNoData;
    /**
     * Next page to request. It is reset to 1 before each fresh load and incremented only after a
     * successful list response, so a failed request is retried with the same page number.
     */
    private int pageNum = 1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    RecyclerBaseAdapter<ServiceBean> adapter;
    /**
     * Backing list handed to the adapter at construction; it is only cleared, appended to or
     * trimmed in place and never reassigned, followed each time by notifyDataSetChanged.
     */
    ArrayList<ServiceBean> mDataList = new ArrayList<>();

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }
    @Override
    public void initListener() {
        super.initListener();

        // Pull-down restarts at page 1 and replaces the list, while pull-up appends the page held
        // in pageNum without resetting it.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mLoadView.showLoadingView();
                fuWuOrAnLiList(true);
            }

            @Override
            public void onLoadmore() {
                fuWuOrAnLiList(false);
            }
        });

        // Any sender posting "REFRESH" to this TAG causes the same full reload as a pull-down. TAG
        // is also passed as the "tag" extra to the edit and add screens.
        ZhyEvent.newInstance()
                .register(TAG, o -> {
                    if ("REFRESH".equals(o)) {
                        pageNum = 1;
                        mLoadView.showLoadingView();
                        fuWuOrAnLiList(true);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("解决方案");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);

        adapter = new RecyclerBaseAdapter<ServiceBean>(this, recycleView, mDataList, R.layout.item_businesses_certification) {
            @Override
            public void convert(RecycleHolder holder, ServiceBean item, int position) {
                LinearLayout llDelete = (LinearLayout) holder.getView(R.id.ll_delete);
                // The item whose title equals this fixed string cannot be deleted, so its delete
                // button is hidden. Visibility is set in both branches because row holders are
                // reused.
                llDelete.setVisibility("维保报价".equals(item.title) ? View.GONE : View.VISIBLE);
                LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);

                ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvVisitCount = (TextView) holder.getView(R.id.tv_visit_count);
                TextView tvShareCount = (TextView) holder.getView(R.id.tv_share_count);
                TextView tvOpenHint = (TextView) holder.getView(R.id.tv_open_hint);

                tvVisitCount.setText("访问 " + item.visitCount);
                tvShareCount.setText("分享 " + item.shareCount);

                ImageView ivSwitch = (ImageView) holder.getView(R.id.mSwitch);

                Glide.with(mActivity)
                        .load(item.fileUrl)
                        .dontAnimate()
                        .placeholder(R.mipmap.image_default_6)
                        .error(R.mipmap.image_default_6)
                        .into(ivPic);
                tvName.setText(item.title);
                tvContent.setText(item.dsc);
                // isOpen "1" means the item is displayed; any other value, including null, renders
                // as not displayed in the switch icon, hint colour and hint text.
                ivSwitch.setImageResource("1".equals(item.isOpen) ? R.mipmap.open_select : R.mipmap.open_unselect);
                tvOpenHint.setTextColor("1".equals(item.isOpen) ? color(R.color.color_ED424B) : 0xFF999999);
                tvOpenHint.setText("1".equals(item.isOpen) ? "展示中" : "未展示");
                /**
                 * 删除
                 */
                llDelete.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "SolutionListActivity_Item_Delete");
                    // Type 3 selects the delete confirmation in deleteAlert.
                    deleteAlert(3, position);
                });
                /**
                 * 编辑
                 */
                llEdit.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "SolutionListActivity_Item_Edit");
                    Intent intent = new Intent(mActivity, EditSolutionActivity.class);
                    intent.putExtra("articleId", item.articleId);
                    intent.putExtra("tag", TAG);
                    startActivity(intent);
                });
                /**
                 * 是否展示
                 */
                ivSwitch.setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "SolutionListActivity_Item_Switch");
                    // Asks to flip the state: an item that is not open gets type 1 and an open
                    // item gets type 0. deleteAlert then sends that number as the new isOpen
                    // value.
                    deleteAlert(!"1".equals(item.isOpen) ? 1 : 0, position);
                });
            }

            // Tapping the row opens the same edit screen as the edit button, with the same extras.
            @Override
            protected void OnItemClick(RecycleHolder holder, ServiceBean item, int position) {
                MobclickAgent.onEvent(mActivity, "SolutionListActivity_Item_Detail");
                Intent intent = new Intent(mActivity, EditSolutionActivity.class);
                intent.putExtra("articleId", item.articleId);
                intent.putExtra("tag", TAG);
                startActivity(intent);
            }


        };
        recycleView.setAdapter(adapter);
        mLoadView.showLoadingView();
        pageNum = 1;
        fuWuOrAnLiList(true);
    }

    /**
     * 管理
     */
    @OnClick(R.id.tv_right)
    void tvRight() {
        MobclickAgent.onEvent(mActivity, "SolutionActivity_Item_Manage");
        // Ignores the tap while the loading view is showing, for example during a toggle or delete
        // request.
        if (mLoadView.isShowLoad()) return;

        Intent intent = new Intent(mActivity, ManageActivity.class);
        intent.putExtra("type", "9");

        startActivity(intent);
    }

    /**
     * Shows a confirmation whose message depends on type: 3 delete, 0 hide, 1 show, and any other
     * value an empty message. Only the right button acts, calling delArticle for 3, or otherwise
     * isOpen with type as a string, so type 1 becomes "1".
     */
    private void deleteAlert(int type, int posi) {
        String s = type == 3 ? "确认删除此解决方案吗？" : type == 0 ? "确认在微站中不展示此解决方案吗？" : type == 1 ? "确认在微站中展示此解决方案吗？" : "";
        new DialogUtils(SolutionListActivity.this, "", s, "取消", "确定"){
            @Override
            public void doClickRight() {
                if (type == 3)
                    delArticle(posi);
                else
                    isOpen(posi, type + "");
            }

            // The left button takes no action.
            @Override
            public void doClickLeft() {

            }
        };


    }

    /**
     * 新增
     */
    @OnClick(R.id.tv_add)
    void tvAdd() {
        MobclickAgent.onEvent(mActivity, "SolutionListActivity_Item_Add");
        Intent intent = new Intent(mActivity, AddSolutionActivity.class);
        intent.putExtra("tag",TAG);
        startActivity(intent);
    }

    /**
     * isFirst true replaces the current list and false appends to it. Each request asks for page
     * pageNum with 10 items per page.
     */
    public void fuWuOrAnLiList(boolean isFirst) {
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String msg) {
                // Both callbacks stop the refresh animation and drop the loading view, so neither
                // a success nor a failure leaves the spinner running.
                mRefresh.stop();
                mLoadView.showContentView();
                // Only code "1" counts as success. Any other code shows the server message and
                // leaves the list and pageNum unchanged.
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }

                // The data payload is turned back into text with toString and parsed into a
                // ServiceListBean.
                ServiceListBean informationListBean = GsonUtils.getJsonToObj(data.getData().toString(), new TypeToken<ServiceListBean>(){});

                if (isFirst) mDataList.clear();
                // A full page signals that more may follow: 10 returned items enable load-more,
                // while 7 items or a null list disable it.
                mRefresh.setMoreData(informationListBean.list != null && informationListBean.list.size() >= 10);

                if (informationListBean.list != null) mDataList.addAll(informationListBean.list);
                // The empty-state view appears only when the accumulated list is empty, not merely
                // when this page is empty.
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // Example: the first load asks for page 1 and leaves pageNum at 2. A load-more
                // then asks for page 2 and leaves it at 3. A refresh sets it back to 1 before
                // asking.
                pageNum++;
            }

            @Override
            public void error(String errorMsg) {
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://mall.example/sjCase/fuWuOrAnLiList", TAG, new HttpParamsUtils("fuWuOrAnLiList")
                .put("pageNum", pageNum + "")
                .put("pageSize", "10")
                .put("articleType", "7"));
    }

    /**
     * Sends the new display flag for the item at posi. articleId is read when the request is
     * built, not when the reply arrives.
     */
    public void isOpen(int posi, String isOpen) {
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String msg) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }

                toast("操作成功");
                // On success the flag is written into the local item instead of reloading, so the
                // redraw shows the new switch icon and hint.
                mDataList.get(posi).isOpen = isOpen;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String errorMsg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/sjCase/isOpen", TAG, new HttpParamsUtils("isOpen")
                .put("articleId", mDataList.get(posi).articleId)
                .put("isOpen", isOpen));
    }

    /**
     * Deletes the item at posi on the server and, on success, removes it from the local list
     * instead of refetching.
     */
    public void delArticle(int posi) {
        mLoadView.showLoadingView();
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String msg) {
                mLoadView.showContentView();
                if (!"1".equals(data.getCode())) {
                    toast(data.getMsg());
                    return;
                }

                mDataList.remove(posi);
                adapter.notifyDataSetChanged();
                // The empty-state view is rechecked because deleting the last item empties the
                // list.
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);

                toast("操作成功");
            }

            @Override
            public void error(String errorMsg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://mall.example/sjCase/delArticle", TAG, new HttpParamsUtils("delArticle")
                .put("articleId", mDataList.get(posi).articleId));

    }
}

/*
 * Loads a paged list of company qualification records from the server and shows them in a
 * pull-to-refresh list with an empty state. `getData` posts the current `mPage` and fills
 * `mDataList`, and `showData` then renders that list. Pull-to-refresh, load-more and a "REFRESH"
 * event all go back through `getData`. Row buttons call `open` and `del`, which change one record
 * on the server and then patch `mDataList` locally instead of refetching. Other taps open the
 * add/edit screen, an image viewer or a manage screen.
 */
package com.lenovo.SmartOffice.micro.website.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.AptitudeBean;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.activity.ImageShowUrlActivity;
import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公司资质
 */
@ZhyView(R.layout.activity_aptitude)
public class AptitudeActivity extends BaseActivity {

    public static final String TAG = "AptitudeActivity";

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_add)
    SuperTextView mAdd;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * One-based page number sent with each list request. Load-more raises it before the request,
     * and the failure paths in `getData` lower it again.
     */
    private int mPage = 1;
    /**
     * Rows accumulated across pages and handed to the adapter in `showData`. Every change here is
     * followed by `showData` so the list is redrawn.
     */
    private List<AptitudeBean.DataBean.ListBean> mDataList = new ArrayList<>();

    @Override
    public void initView(Bundle mSavedInstanceState) {
        mTitle.setText("资质");

        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);

        // The first page is loaded as soon as the views are ready.
        getData();
    }

    @OnClick(R.id.tv_right)
    void tvRight() {
        MobclickAgent.onEvent(mActivity, "AptitudeActivity_Item_Manage");
        // Taps are ignored while a request's loading view is up.
        if (mLoadView.isShowLoad())return;

        Intent intent = new Intent(mActivity, ManageActivity.class);
        // "4" matches the `articleType` sent by the list request in `getData`.
        intent.putExtra("type", "4");
        startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();

        // A "REFRESH" message reloads from page 1.
        ZhyEvent.newInstance().register(TAG, msg -> {
            if ("REFRESH".equals(msg)) {
                mPage = 1;
                getData();
            }
        });

        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request, so a failed load-more must undo it.
                mPage++;
                getData();
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_add:
                MobclickAgent.onEvent(mActivity, "AptitudeActivity_Item_Add");
                startActivity(new Intent(mActivity, AptitudeAddActivity.class));
                break;
        }
    }

    private void getData() {
        mLoadView.isFirstPost().showLoadingView();

        new HttpPost<>(mActivity, AptitudeBean.class, new HttpPost.IPostCallBack<AptitudeBean>() {
            @Override
            public void success(AptitudeBean bean, String msg) {
                // The loader and the refresh animation are stopped before the code check, so they
                // end on both good and bad responses.
                mLoadView.showContentView();
                mRefresh.stop();
                if (!"1".equals(bean.getCode())) {
                    // Rolling back lets the next load-more retry the same page, and the guard
                    // keeps the page at 1 or above.
                    if (mPage > 1) mPage--;
                    toast(bean.getMsg());
                    return;
                }

                // Page 1 replaces the list, so a refresh does not duplicate rows.
                if (mPage == 1) {
                    mDataList.clear();
                }

                mDataList.addAll(bean.getData().getList());

                // More data is assumed only while every page so far came back full. If the page
                // size is 10 and `mPage` is 2, 20 rows allow another load, while 15 rows end
                // paging.
                mRefresh.setMoreData(MyApp.mPageNum * mPage == mDataList.size());

                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_no_aptitude, "暂时没有公司资质");
                    mLoadView.showEmptyView();
                }

                // This runs even when the list is empty, so rows removed by a refresh disappear
                // from the adapter too.
                showData();
            }

            @Override
            public void error(String msg) {
                if (mPage > 1) mPage--;
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/fuWuOrAnLiList", TAG, new HttpParamsUtils("资质").put("articleType", "4").put("pageSize", MyApp.mPageNum + "").put("pageNum", mPage + ""));
    }

    private RecyclerBaseAdapter<AptitudeBean.DataBean.ListBean> mAdapter;

    /**
     * The adapter is built once on the first call; later calls only notify it that `mDataList`
     * changed.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }

        mAdapter = new RecyclerBaseAdapter<AptitudeBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_aptitude) {
            @Override
            public void convert(RecycleHolder holder, AptitudeBean.DataBean.ListBean bean, int position) {
                // The top spacer is shown only above the first row.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                Glide.with(mActivity).load(bean.getFileUrl()).into((ImageView) holder.getView(R.id.m_image));
                holder.setText(R.id.m_name, bean.getTitle());
                ((ImageView) holder.getView(R.id.m_status_image)).setImageResource(bean.getIsOpen() == 1 ? R.mipmap.aptitude_sel : R.mipmap.aptitude_no);
                // An `isOpen` of 1 means the item is displayed, shown by the selected icon and red
                // text. Any other value gets the unselected icon and grey text.
                holder.setText(R.id.m_status, bean.getIsOpen() == 1 ? "展示中" : "未展示").setTextColor(bean.getIsOpen() == 1 ? color(R.color.color_ED424B) : 0xFF999999);

                holder.getView(R.id.m_del).setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "AptitudeActivity_Item_Delete");
                    dialogNoTitle("确认删除此资质吗？", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickRight() {
                            del(bean);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    });
                });

                holder.getView(R.id.m_status_image).setOnClickListener(v -> {
                    MobclickAgent.onEvent(mActivity, "AptitudeActivity_Item_Switch");
                    // The confirmation text is picked from the item's current state, so it always
                    // describes the change that `open` will make.
                    dialogNoTitle(bean.getIsOpen() == 1 ? "确认在微站中不展示此资质吗？" : "确认在微站中展示此资质吗？", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickRight() {
                            open(bean);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    });
                });

                holder.getView(R.id.m_image).setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, ImageShowUrlActivity.class);
                    // The image viewer takes a one-element list of URLs, cast to `Serializable` so
                    // it can travel as an intent extra.
                    intent.putExtra("images", (Serializable) Arrays.asList(new String[]{bean.getFileUrl()}));
                    startActivity(intent);
                });

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, AptitudeBean.DataBean.ListBean bean, int position) {
                MobclickAgent.onEvent(mActivity, "AptitudeActivity_Item_Edit");
                Intent intent = new Intent(mActivity, AptitudeAddActivity.class);
                // Passing the row opens the add screen in edit mode for that record. Passing a
                // bean through `putExtra` compiles only because the bean is `Serializable` or
                // `Parcelable`.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        };

        mList.setAdapter(mAdapter);
    }

    /**
     * Asks the server to invert the item's display flag. On success it flips the local flag and
     * redraws rather than reloading the page.
     */
    final void open(AptitudeBean.DataBean.ListBean item) {
        mLoadView.isFirstPost().showLoadingView();

        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();

                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                // The request sent the inverse of the old value, so flipping here keeps the local
                // copy equal to what the server accepted.
                item.setIsOpen(item.getIsOpen() == 1 ? 0 : 1);
                showData();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/isOpen", TAG, new HttpParamsUtils("资质是否展示").put("articleId", item.getArticleId()).put("isOpen", item.getIsOpen() == 1 ? "0" : "1"));


    }

    /**
     * Deletes one record on the server, then removes it from `mDataList` and shows the empty view
     * if nothing is left. `mPage` is not adjusted.
     */
    final void del(AptitudeBean.DataBean.ListBean item) {
        mLoadView.isFirstPost().showLoadingView();

        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                mLoadView.showContentView();

                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }

                // The row object passed in from the adapter is removed, not a row at some index.
                mDataList.remove(item);

                if (mDataList.size() == 0) {
                    ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.load_no_aptitude, "暂时没有公司资质");
                    mLoadView.showEmptyView();
                }
                showData();
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/delArticle", TAG, new HttpParamsUtils("删除资质").put("articleId", item.getArticleId()));
    }
}

/*
 * Shows one category of articles as a paged, pull-to-refresh list, where the user can open an
 * article, switch whether it is shown in the micro site, or delete it. getData() requests page
 * mPage for the category id taken from the arguments. On success it merges the result into
 * mDataList, which showData() binds to a single adapter built on the first load. Refresh resets
 * mPage to 1 and load-more increments it before calling getData(); failures step it back. Row
 * switch and delete taps go through a confirmation dialog in showAlert(), whose right button calls
 * isOpen() or delArticle(). Each of these posts by list position and then updates mDataList and
 * the adapter in place.
 */
package com.lenovo.SmartOffice.micro.website.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.InfomationBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_micro_websit_information)
public class InformationListFragment extends BaseFragment {

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_no_data)
    LinearLayout m_no_data;
    private String mId;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter always sees the current contents.
     */
    private List<InfomationBean.InfoBean> mDataList = new ArrayList<>();

    private RecyclerBaseAdapter<InfomationBean.InfoBean> mAdapter;
    /**
     * One-based number of the last requested page, sent as pageNum.
     */
    private int mPage = 1;

    private String mName = "";

    public static InformationListFragment newInstance(String id, String name) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Clearing mAdapter makes showData() build a new adapter for the freshly bound mList
        // rather than notifying one attached to an earlier view.
        mId = getArguments().getString("id");
        mAdapter = null;
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back at page 1, the success handler clears mDataList before adding results. The
                // ZhyEvent post tells subscribers of the InformationListActivity key to refresh as
                // well.
                mPage = 1;
                getData();
                ZhyEvent.newInstance().post("InformationListActivity", "REFRESH");
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request; the error paths decrement it again, so a failed
                // load-more retries the same page.
                mPage++;
                getData();
            }
        });
    }


    private void getData() {
        mLoadView.showLoadingView();
        HttpPost httpPost = new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String content) {
                // The response can arrive after the fragment is destroyed, when its views may be
                // gone, so nothing is touched then.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    InfomationBean mBean = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<InfomationBean>() {
                    });
                    if (mPage == 1) {
                        mDataList.clear();
                    }
                    mRefresh.stop();
                    mDataList.addAll(mBean.list);
                    m_no_data.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                    // More pages are assumed only when every requested page came back full. With a
                    // page size of 10, page 2 with 20 items enables load-more, while 17 items
                    // disables it.
                    mRefresh.setMoreData(mPage * MyApp.mPageNum == mDataList.size() ? true : false);
                    showData();
                } else {
                    // Undoes the load-more increment; page 1 is never decremented, so mPage stays
                    // at least 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    mRefresh.stop();
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                if (mIsDestroy) {
                    return;
                }
                if (mPage > 1) {
                    mPage--;
                }
                mLoadView.showContentView();
                mRefresh.stop();


            }
        });
        httpPost.post("https://api.example/sjCase/ziXunArticleList", TAG, new HttpParamsUtils("资讯" + mName).put("catId", mId).put("pageNum", mPage + "").put("pageSize", MyApp.mPageNum + ""));
    }

    private void showData() {
        // After the first successful load only a full notify is needed, because the adapter holds
        // mDataList itself.
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new RecyclerBaseAdapter<InfomationBean.InfoBean>(mActivity, mList,
                    mDataList, R.layout.item_micro_website_message) {

                @Override
                public void convert(RecycleHolder holder, InfomationBean.InfoBean bean, int i) {
                    // The top view appears only above the first row.
                    holder.getView(R.id.m_top_view).setVisibility(i == 0 ? View.VISIBLE : View.GONE);

                    ImageView mView = holder.getView(R.id.mSwitch);
                    TextView mtv_open_hint = holder.getView(R.id.tv_open_hint);
                    LinearLayout ll_delete = holder.getView(R.id.ll_delete);
                    mView.setImageResource("1".equals(bean.isOpen) ? R.mipmap.open_select : R.mipmap.open_unselect);
                    mtv_open_hint.setText("1".equals(bean.isOpen) ? "展示中" : "未展示");
                    // An isOpen of "1" means the row is currently shown, so the tap asks to hide
                    // it (type 0); any other value asks to show it (type 1). Position i is
                    // captured at bind time.
                    mView.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "InformationListFragment_Item_Switch");
                        showAlert("1".equals(bean.isOpen) ? 0 : 1, i);
                    });
                    ll_delete.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "InformationListFragment_Item_Delete");
                        showAlert(3, i);
                    });
                    ImageView mImage = holder.getView(R.id.m_image);
                    ImageLoad.loadImgDefaultNoError(mActivity, mImage, bean.fileUrl);
                    holder.setText(R.id.m_title, bean.title);
                    holder.setText(R.id.m_time, bean.addTime);
                    holder.setText(R.id.m_num, bean.visitCount + "人看过");
                }

                @Override
                protected void OnItemClick(RecycleHolder holder, InfomationBean.InfoBean bean, int i) {
                    MobclickAgent.onEvent(mActivity, "InformationListFragment_Item_Detail");
                    Intent mIn = new Intent(mActivity, InfoDetailWebActivity.class);
                    mIn.putExtra("articleId", bean.articleId);
                    startActivity(mIn);
                }

            };
            mList.setAdapter(mAdapter);
        }
    }


    // type: 0 = hide in micro site, 1 = show in micro site, 3 = delete
    private void showAlert(int type, int posi) {
        // An unknown type leaves the message empty but still opens the dialog.
        String message = "";
        if (type == 3) {
            message = "确认删除此服务吗？";
        } else if (type == 0) {
            message = "确认在微站中不展示此资讯吗？";
        } else if (type == 1) {
            message = "确认在微站中展示此资讯吗？";
        }
        // Only the right button acts; the left one has an empty handler.
        new DialogUtils(mActivity, "", message, "取消", "确定") {
            @Override
            public void doClickRight() {

                if (type == 3) {
                    delArticle(posi);
                } else {
                    // type becomes the isOpen string sent to the server, "0" or "1".
                    isOpen(posi, type + "");
                }

            }

            @Override
            public void doClickLeft() {

            }
        };
    }


    /**
     * Posts the new show state for the article at posi. On success code "1" it writes that state
     * into the row's bean, so the next bind shows the matching switch icon and hint.
     */
    public void isOpen(int posi, String isOpen) {
        mLoadView.showLoadingView();
        HttpPost httpPost = new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String content) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    toast("操作成功");
                    mDataList.get(posi).isOpen = isOpen;
                    mAdapter.notifyDataSetChanged();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        });
        // posi is read from mDataList both here and in the callback, so it must still point at the
        // same row when the response arrives.
        httpPost.post("https://api.example/sjCase/isOpen", TAG, new HttpParamsUtils("isOpen").put("articleId", mDataList.get(posi).articleId).put("isOpen", isOpen));
    }


    /**
     * Deletes the article at posi on the server and, on success, removes the row locally with
     * item-level notifications instead of reloading the page.
     */
    public void delArticle(int posi) {
        mLoadView.showLoadingView();
        HttpPost httpPost = new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String content) {
                mLoadView.showContentView();
                if ("1".equals(bean.getCode())) {
                    mDataList.remove(posi);
                    mAdapter.notifyItemRemoved(posi);
                    // rebind the following rows so their click handlers get the shifted positions
                    mAdapter.notifyItemRangeChanged(posi, mDataList.size() - posi);
                    toast("操作成功");
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String message) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        });
        httpPost.post("https://api.example/sjCase/delArticle", TAG, new HttpParamsUtils("delArticle").put("articleId", mDataList.get(posi).articleId));
    }
}

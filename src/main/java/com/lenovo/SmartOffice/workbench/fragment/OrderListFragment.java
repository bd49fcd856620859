/*
 * Shows a paged list of orders with pull-to-refresh and load-more. It loads from one of two server
 * lists, chosen by whether the tag contains the accept key. newInstance stores the tag and status
 * type as arguments, initView reads them and loads, and becoming visible again restarts from page
 * one. getData's callback clears, appends or rolls back the shared page counter and row list;
 * showData then builds the adapter once and afterwards only notifies it. Tapping a row opens a
 * spare-parts or fault detail screen, with extras that depend on which side the list shows.
 */
package com.lenovo.SmartOffice.workbench.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.OrderBean;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SpringView;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.fragment_order_list)
public class OrderListFragment extends BaseFragment {

    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Any tag containing this key selects the project list, the bidStatus filter and the
     * accept-side detail extras; every other tag falls to the demand list and its extras.
     */
    public static final String KEY_ACCEPT = "accept";
    public static final String KEY_ISSUE = "issue";
    /**
     * Status filter sent with each request, under bidStatus or demandStatusCode depending on the
     * tag.
     */
    private String mType = "";
    public String mTag = "";
    /**
     * Built on the first successful response and reused; it wraps mDataList itself, so later
     * changes to that list only need a notify.
     */
    private RecyclerBaseAdapter<OrderBean.DataBean.ListBean> mAdapter;
    private List<OrderBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Page number sent as pageNum; 1 makes the next successful response replace the rows, larger
     * values append to them.
     */
    private int mPage = 1;

    /**
     * Tag and type travel in the arguments bundle, and initView reads them back; a fragment
     * created another way has null arguments, and initView fails on them.
     */
    public static OrderListFragment newInstance(String tag, String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mType = getArguments().getString("type");
        mTag = getArguments().getString("tag");

        // Loads whatever page mPage holds, which is 1 on a fresh instance.
        getData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This hint can arrive before the views are bound or after unbind has cleared them;
            // mRefresh is null then, and nothing is loaded.
            if (null == mRefresh) {
                return;
            }
            // Shows the refresh header and reloads from page one; passing true holds the header
            // open 500 ms after the response before stopping it.
            mRefresh.callFresh();
            mPage = 1;
            getData(true);


        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success callback clear the list before adding the new
                // rows.
                mPage = 1;
                getData(false);
            }

            @Override
            public void onLoadmore() {
                // The page advances before the request, and a failed request moves it back.
                mPage++;
                getData(false);
            }
        });
    }

    /**
     * b only chooses whether the refresh header stops at once or 500 ms later; the request and the
     * list handling are the same either way.
     */
    private void getData(boolean b) {
        mLoadView.showLoadingView(500);
        String url;
        // The same tag test also picks the log label and the name of the status parameter below,
        // so endpoint and parameter always match.
        if (mTag.contains(KEY_ACCEPT)) {
            url = "https://mall.example/index/getMyProjectList";
        } else {
            url = "https://mall.example/index/getMyDemandList";
        }
        new HttpPost<OrderBean>(mActivity, OrderBean.class, new HttpPost.IPostCallBack<OrderBean>() {
            @Override
            public void success(OrderBean orderBean, String msg) {
                // The response can arrive after the fragment is destroyed; its views may be
                // unbound then, so the callback does nothing.
                if (mIsDestroy) {
                    return;
                }
                mLoadView.showContentView();
                // A code other than "1" shows the server message and returns. The list stays as
                // it was, the refresh stops and a failed load-more moves the page back.
                if (!"1".equals(orderBean.getCode())) {
                    toast(orderBean.getMsg());
                    mRefresh.stop();
                    if (mPage > 1) {
                        mPage--;
                    }
                    return;
                }
                // Page 1 means a refresh, so the old rows are dropped and the new page replaces
                // them; later pages append, e.g. page 3 with full pages of 10 adds rows 21 to 30.
                if (mPage == 1) {
                    mDataList.clear();
                }
                if (b) {
                    // The delayed stop checks mIsDestroy again because the fragment may be gone by
                    // the time it runs.
                    new Handler().postDelayed(() -> {
                        if (mIsDestroy) {
                            return;
                        }
                        mRefresh.stop();
                    }, 500);
                } else {
                    mRefresh.stop();
                }
                mDataList.addAll(orderBean.getData().getList());
                // The hint depends on the whole list after appending, so an empty later page keeps
                // the earlier rows and no hint.
                llHint.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                showData();
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) {
                    return;
                }
                // A transport failure keeps the rows and, as with a bad code, steps a load-more
                // page back so the next attempt asks for the same page again.
                mLoadView.showContentView();
                mRefresh.stop();
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).post(url, TAG, new HttpParamsUtils(mTag.contains(KEY_ACCEPT) ? ("承接列表" + mTag) : ("发布列表" + mTag))
                .put(mTag.contains(KEY_ACCEPT) ? "bidStatus" : "demandStatusCode", mType)
                .put("pageNum", mPage + "")
                .put("pageSize", MyApp.mPageNum + ""));
    }

    private void showData() {
        // After the first response the adapter already holds mDataList, so a notify is enough.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<OrderBean.DataBean.ListBean>(mActivity, mList, mDataList, R.layout.item_order_list) {
            @Override
            public void convert(RecycleHolder holder, OrderBean.DataBean.ListBean data, int position) {
                // Only the first row shows m_top_view.
                holder.getView(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_title, data.getDemand_name());
                SuperTextView textView = (SuperTextView) holder.getView(R.id.m_status);
                textView.setText(data.getStatus_name());
                // Unlisted status names keep the FF7900 resource, the first two cases take ED424B
                // and the last three take BABABA; text and stroke share the colour.
                int color = color(R.color.color_FF7900);
                switch (data.getStatus_name()) {
                    case "未成单":
                    case "待支付":
                        color = color(R.color.color_ED424B);
                        break;
                    case "已完成":
                    case "已合作":
                    case "已取消":
                        color = color(R.color.color_BABABA);

                        break;
                }
                textView.setTextColor(color);
                textView.setStrokeColor(color);
                // For these two of the BABABA statuses the text turns to 0xff333333 while the
                // stroke keeps the resource colour.
                if ("已完成".equals(data.getStatus_name()) || "已合作".equals(data.getStatus_name())) {
                    textView.setTextColor(0xff333333);
                }
                ((ImageView) holder.getView(R.id.m_image)).setImageResource(
                        "备件采购".equals(data.getDemand_type_str()) ?
                                R.mipmap.home_bjcg :
                                "故障处理".equals(data.getDemand_type_str()) ?
                                        R.mipmap.home_gzcl :
                                        R.mipmap.home_bjcg
                );
                holder.setText(R.id.m_type, data.getDemand_type_str() + "");
                holder.setText(R.id.m_company_num, data.getQuote_num() + "");
                holder.setText(R.id.m_title, data.getDemand_name());
                // Region names arrive comma separated; each comma becomes a space for display.
                holder.setText(R.id.m_address, data.getRegion_names().replace(",", " "));
                holder.setText(R.id.m_time, data.getDeadlineStr() + "截止");
                // m_time_image is hidden when the deadline text is empty, while m_time still gets
                // the suffix.
                holder.getView(R.id.m_time_image).setVisibility(TextUtils.isEmpty(data.getDeadlineStr()) ? View.GONE : View.VISIBLE);
                // A budget of exactly "￥0" shows as "0" and "议价" shows as itself; any other value
                // shows the min~max range, e.g. min 100 and max 200 give "100~200".
                if ("议价".equals(data.getBudget_price()) || "￥0".equals(data.getBudget_price())) {
                    holder.setText(R.id.m_price, "￥0".equals(data.getBudget_price()) ? data.getBudget_price().replace("￥", "") : "议价");
                } else {
                    holder.setText(R.id.m_price, data.getBudget_min() + "~" + data.getBudget_max());
                }
                holder.setText(R.id.m_price2, data.getQuote_money().replace("￥", ""));
                holder.setText(R.id.m_tax, "(" + data.getTax_rate() + ")");
                holder.setText(R.id.m_tax2, "(" + data.getQuote_tax_str() + ")");
                // The quote block appears only when isMoney is exactly "1".
                holder.getView(R.id.m_price2_parent).setVisibility("1".equals(data.getIsMoney()) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.m_price_symbol).setVisibility("议价".equals(data.getBudget_price()) ? View.GONE : View.VISIBLE);
                // This later assignment decides m_tax: empty for a "议价" budget, otherwise the tax
                // rate in brackets.
                holder.setText(R.id.m_tax, "议价".equals(data.getBudget_price()) ? "" : "(" + data.getTax_rate() + ")");
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, OrderBean.DataBean.ListBean data, int position) {
                // Accept-side rows pass the row's own wid and accept-side identity values, while
                // issue-side rows below send fixed ones; a demand type other than 3 or 4 does
                // nothing when tapped.
                if (mTag.contains(KEY_ACCEPT)) {
                    if (data.getDemand_type() == 3) {
                        // 备件
                        MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_Item_Parts");
                        Intent intent1 = new Intent(mActivity, SparePartsDetailActivity.class);
                        intent1.putExtra("orderType", 1);
                        intent1.putExtra("demandBaseId", data.getDemand_base_id());
                        intent1.putExtra("wid", data.getWid());
                        intent1.putExtra("tag", mTag);
                        intent1.putExtra("from", 2);
                        startActivity(intent1);
                    } else if (data.getDemand_type() == 4) {
                        // 故障处理
                        MobclickAgent.onEvent(mActivity, "OrderActivity_AcceptFragment_Item_Fault");
                        Intent intent2 = new Intent(mActivity, FaultDetailsActivity.class);
                        intent2.putExtra("id", data.getDemand_base_id() + "");
                        intent2.putExtra("is_offo", data.getId());
                        intent2.putExtra("identity", 2);
                        intent2.putExtra("tag", mTag);
                        intent2.putExtra("order_status", data.getDemand_status_code());
                        startActivity(intent2);
                    }
                } else {
                    if (data.getDemand_type() == 3) {
                        // 备件
                        MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_Item_Parts");
                        Intent intent = new Intent(mActivity, SparePartsDetailActivity.class);
                        // On the issue side the wid extra is always 1, and no from extra is sent.
                        intent.putExtra("orderType", 2);
                        intent.putExtra("demandBaseId", data.getDemand_base_id());
                        intent.putExtra("tag", mTag);
                        intent.putExtra("wid", 1);
                        startActivity(intent);
                    } else if (data.getDemand_type() == 4) {
                        // 故障处理
                        MobclickAgent.onEvent(mActivity, "OrderActivity_IssueFragment_Item_Fault");
                        Intent intent = new Intent(mActivity, FaultDetailsActivity.class);
                        intent.putExtra("id", data.getDemand_base_id() + "");
                        intent.putExtra("identity", 1);
                        intent.putExtra("tag", mTag);
                        intent.putExtra("order_status", data.getDemand_status_code());
                        startActivity(intent);
                    }
                }

            }
        };
        // The list gets its adapter only here, on the first successful response, even when that
        // response has no rows.
        mList.setAdapter(mAdapter);
    }
}

/*
 * Shows the quotes posted for one fault demand in a list. newInstance packs a demand id, company
 * detail and status string into the arguments; initLoadView reads the status and installs the
 * empty-state holder, then initView either shows that empty state or calls getData. getData picks
 * a URL from the company's demand status code, posts the demand id with paging, and on success
 * fills mDataList and calls showData, which rebuilds the adapter. refresh swaps in new company
 * detail and reloads from page 1; mPage, mDataList and mCompanyBean are shared by all of these
 * methods.
 */
package com.lenovo.SmartOffice.demand.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.CompanyBean;
import com.lenovo.SmartOffice.bean.OffoerListBean;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.OffoDetailsActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CallPhoneUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.view.LoadEmptyViewHolder;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.ViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障识别-货主--报价列表
 */

@ZhyView(R.layout.fragment_fault_offer_list)
public class OwnerFaultOfferListFragment extends BaseFragment {

    //标记
    private static final String TAG = "OwnerFaultOfferListFragment";

    //列表
    @BindView(R.id.m_list)
    ZhyRecycleView mList;

    //LoadView
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    //空布局
    private LoadEmptyViewHolder mLoadEmptyViewHolder;

    //刷新
    @BindView(R.id.m_refresh)
    SpringView mRefresh;

    //占位
    @BindView(R.id.m_placeholder_view)
    View mPlaceholderView;

    //Adapter
    private RecyclerBaseAdapter<OffoerListBean.DataBean> mAdapter;

    //数据
    private List<OffoerListBean.DataBean> mDataList = new ArrayList<>();

    /**
     * 状态字符串
     */
    private String mStatusStr;

    //订单状态
    private String mOrderStatus;

    //公司详情数据
    CompanyBean.DataBean mCompanyBean;

    //需求id
    String mDemandBaseId;

    //页数
    private int mPage = 1;

    /**
     * 新建实例
     */
    public static OwnerFaultOfferListFragment newInstance(String id, CompanyBean.DataBean companyBean, String status) {
        // The keys "id", "companyBean" and "status" are the ones initView and initLoadView read
        // back, so renaming one here needs the same change there; companyBean has to be
        // Serializable to go into the Bundle.
        OwnerFaultOfferListFragment fragment = new OwnerFaultOfferListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("companyBean", companyBean);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // getData and the row bindings read mCompanyBean without a null check, so a fragment
        // created without a "companyBean" argument fails on its first fetch.
        mCompanyBean = (CompanyBean.DataBean) getArguments().getSerializable("companyBean");
        mDemandBaseId = getArguments().getString("id");

        // mStatusStr is set in initLoadView, not here, so this test depends on initLoadView having
        // run first; a null status matches none of the three strings and falls to the fetch
        // branch. Any of the three strings hides the list and shows the empty holder instead of
        // fetching.
        if ("待生效".equals(mStatusStr) || "已截止".equals(mStatusStr) || "暂无报价".equals(mStatusStr)) {
            //如果待生效 就展示空布局
            mLoadView.showEmptyView();
            mRefresh.setBackgroundColor(Color.WHITE);
            mList.setVisibility(View.GONE);
        } else {
            mLoadView.showContentView();
            mRefresh.setBackgroundColor(Color.parseColor("#F7F7F7"));
            mList.setVisibility(View.VISIBLE);
            getData();
        }
    }

    /**
     * 空布局
     */
    @Override
    public void initLoadView() {
        super.initLoadView();
        // Read here so the empty holder's convert below can pick its text; for 已截止 neither branch
        // sets m_content, so the layout's own text stays.
        mStatusStr = getArguments().getString("status");
        mLoadEmptyViewHolder = new LoadEmptyViewHolder(mActivity, R.layout.load_yet_offer) {
            @Override
            public void convert(ViewHolder holder) {
                ImageView mImage = (ImageView) holder.getView(R.id.m_image);
                mImage.setImageResource(R.mipmap.load_dsx);
                if ("待生效".equals(mStatusStr)) {
                    holder.setText(R.id.m_content, "正在审核中");
                } else if ("暂无报价".equals(mStatusStr)) {
                    holder.setText(R.id.m_content, "当前暂无报价");
                }
            }
        };
        mLoadView.setHolder(mLoadEmptyViewHolder);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * 刷新页面
     */
    public void refresh(CompanyBean.DataBean mCompanyBean) {
        // getData and every row binding read mCompanyBean's demand status code when they run, so
        // new detail can move later fetches to the other URL and change price titles and the phone
        // rule. Only 待生效 and 暂无报价 lead to the empty state here; 已截止, which initView treats as
        // empty, reaches getData, and the list's visibility is left as it was.
        this.mCompanyBean = mCompanyBean;
        if ("待生效".equals(mStatusStr) || "暂无报价".equals(mStatusStr)) {
            //如果待生效 就展示空布局
            mLoadView.showEmptyView();
            mRefresh.setBackgroundColor(Color.WHITE);
        } else {
            mLoadView.showContentView();
            mRefresh.setBackgroundColor(Color.parseColor("#F7F7F7"));
            // Page 1 makes the success callback clear mDataList before appending, so the reload
            // replaces the rows rather than extending them.
            mPage = 1;
            getData();
        }
    }

    //获取数据
    private void getData() {
        //根据状态更改接口url
        String url;
        // The four codes marked as later stages choose the first URL and any other code, including
        // null, chooses the second; equals on the literal never throws on a null code. convert
        // repeats the same four-code test for the price title.
        if ("10050005".equals(mCompanyBean.getDemandStatusCode()) //对接中
                || "10050006".equals(mCompanyBean.getDemandStatusCode()) //洽谈完成
                || "10050007".equals(mCompanyBean.getDemandStatusCode()) //进行中
                || "10050008".equals(mCompanyBean.getDemandStatusCode())) { //已结束
            url = "https://mall.example/single/service/partnerCompanyWithFault";
        } else {
            url = "https://mall.example/single/service/bidFaultList";
        }
        // The loading view covers the list until a callback runs; both success and error switch
        // back to content, so a failed request leaves the rows already shown.
        mLoadView.showLoadingView();
        // The request sends demandBaseId, pageNum from mPage and pageSize from MyApp.mPageNum, and
        // is tagged with TAG.
        new HttpPost<>(mActivity, OffoerListBean.class, new HttpPost.IPostCallBack<OffoerListBean>() {
            @Override
            public void success(OffoerListBean bean, String json) {
                mLoadView.showContentView();
                // Any code other than "1" only toasts the server message and keeps the current
                // list.
                if ("1".equals(bean.getCode())) {
                    //刷新处理
                    if (mPage == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(bean.getData());

                    //占位隐藏
                    mPlaceholderView.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);
                    // The placeholder shows only while at least one quote is listed.
                    showData();
                } else {
                    toast(bean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
            }
        }).post(url, TAG, new HttpParamsUtils("报价列表")
                .put("demandBaseId", mDemandBaseId)
                .put("pageNum", mPage + "")
                .put("pageSize", MyApp.mPageNum + ""));
    }

    /**
     * 展示数据
     */
    private void showData() {
        // A new adapter is built over mDataList after every successful load and set on the list,
        // so all rows bind again; it holds the same list object that getData clears and appends
        // to.
        mAdapter = new RecyclerBaseAdapter<OffoerListBean.DataBean>(mActivity, mList, mDataList, R.layout.item_fault_offer_list) {
            @Override
            public void convert(RecycleHolder holder, OffoerListBean.DataBean bean, int i) {

                //更新UI
                //公司
                holder.setText(R.id.m_company, bean.getCompanyName());

                //时间
                holder.setText(R.id.m_time, bean.getServiceDate());

                //计价模式
                holder.setText(R.id.m_mode, bean.getChargingModelStr());

                // The amount shown is payMoney when non-zero, otherwise money: money 800 with
                // payMoney 0 shows money's text, payMoney 600 replaces it with 600, and
                // getIncludeTaxStr is appended in brackets.
                String h = bean.getMoney() + "";
                //已经支付的金额
                h = bean.getPayMoney() == 0 ? h : bean.getPayMoney() + "";
                holder.setText(R.id.m_price, "￥" + h + "(" + bean.getIncludeTaxStr() + ")");

                //标题
                //报价金额 / 支付金额 / 待付金额
                String priceStr = "报价金额";
                // Outside the four statuses the empty branch keeps 报价金额. Inside them, a non-zero
                // payMoney gives 支付金额, and 0 gives 待付金额.
                if (!"10050005".equals(mCompanyBean.getDemandStatusCode()) //对接中
                        && !"10050006".equals(mCompanyBean.getDemandStatusCode()) //洽谈完成
                        && !"10050007".equals(mCompanyBean.getDemandStatusCode()) //进行中
                        && !"10050008".equals(mCompanyBean.getDemandStatusCode())) { //已结束
                } else {
                    priceStr = bean.getPayMoney() != 0 ? "支付金额" : "待付金额";
                }
                holder.setText(R.id.m_price_text, priceStr);

                //支付状态
                holder.setText(R.id.m_status, bean.getPayStatusStr()).setVisibility(TextUtils.isEmpty(bean.getPayStatusStr()) ? View.GONE : View.VISIBLE);

                //拨打电话
                holder.getView(R.id.m_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //报价列表电话埋点
                        MobclickAgent.onEvent(mActivity, "FaultDetailsActivity_Issue_Order_Quoted_Phone");
                        // For these two codes a notice is built instead of a call, and return
                        // stops before CallPhoneUtils; both dialog button handlers are empty.
                        if ("10050004".equals(mCompanyBean.getDemandStatusCode()) //交易关闭
                                || "10050008".equals(mCompanyBean.getDemandStatusCode())) { //已结束
                            new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
                                @Override
                                public void doClickLeft() {

                                }

                                @Override
                                public void doClickRight() {

                                }
                            };
                            return;
                        }
                        // Other statuses ask CallPhoneUtils for a number with type "1", the demand
                        // id and the bidder's user id; the callback here is empty, so any further
                        // effect happens inside CallPhoneUtils.
                        CallPhoneUtils.getPhone(mActivity, "1", mDemandBaseId + "", bean.getBid_user_id() + "", phone -> {
                        });
                    }
                });
                //在线沟通
                holder.getView(R.id.m_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The online button only records this analytics event.
                        MobclickAgent.onEvent(mActivity, "FaultDetailsActivity_Issue_Order_Quoted_Online");
                    }
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, OffoerListBean.DataBean bean, int i) {
                //报价详情埋点
                MobclickAgent.onEvent(mActivity, "FaultDetailsActivity_Issue_Order_Quoted_Detail");
                // Opens the quote detail with the demand id, the bid's ids, money and the company
                // detail; numeric ids are turned into strings with + "", while money passes in its
                // own type.
                Intent intent = new Intent(mActivity, OffoDetailsActivity.class);
                intent.putExtra("manFlag", bean.getAboutId() + "");
                intent.putExtra("id", mDemandBaseId); //需求id
                //就是标识付款的id
                intent.putExtra("payInfoId", bean.getPayInfoId() + "");
                intent.putExtra("money", bean.getMoney());
                //标记我是否保存当前详情
                intent.putExtra("tag", ((FaultDetailsActivity) mActivity).mTag);
                intent.putExtra("companyBean", mCompanyBean);
                intent.putExtra("bidRuId", "" + bean.getBidRuId());
                OwnerFaultOfferListFragment.this.startActivity(intent);
            }
        };
        mList.setAdapter(mAdapter);
    }
}

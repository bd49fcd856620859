/*
 * Shows the quotes on a spare-part demand inside the host activity, which it casts from mActivity
 * to read demandBaseId, TAG, isPartner, the demand's status code and the load view. initView calls
 * hintView, which either shows a fixed hint for one status code or starts one of two POST
 * requests, chosen by isPartner, and then builds the row adapter over mDataList. Each request's
 * success callback refills mDataList and notifies that adapter, so the adapter has to be set
 * before a response is handled. A row tap or a row's look button opens the quote detail screen
 * with that quote's ids.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.SparePartInfoBean;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsQuotedPriceDetailActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CallPhoneUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * File Description:备件报价
 */

@ZhyView(R.layout.fragment_spare_parts_quoted_price_list)
public class SparePartsQuotedPriceListFragment extends BaseFragment {

    //展示Adapter
    private ZhyCommonAdapter<SparePartInfoBean> adapter;
    //数据模型
    private ArrayList<SparePartInfoBean> mDataList = new ArrayList<>();
    /**
     * Filled in by the binding class, as are the three hint views below; they hold null before
     * binding and after unbind.
     */
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Every method here casts mActivity to SparePartsDetailActivity, so the fragment only works
     * when attached to that activity.
     */
    @Override
    public void initView() {
        hintView();
    }

    /**
     * 列表点击事件（查询报价详情）
     */
    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // position indexes mDataList directly, so the list must match what the adapter shows; the
        // ids are turned into strings by concatenation with "".
        Intent intent = new Intent(mActivity, SparePartsQuotedPriceDetailActivity.class);
        intent.putExtra("bidRuId", mDataList.get(position).bidRuId + "");
        intent.putExtra("demandBaseId", ((SparePartsDetailActivity) mActivity).demandBaseId + "");
        intent.putExtra("bidId", mDataList.get(position).id + "");
        intent.putExtra("tag", ((SparePartsDetailActivity) mActivity).TAG);
        intent.putExtra("accId", mDataList.get(position).accId);
        intent.putExtra("bid_user_id", mDataList.get(position).bid_user_id);
        // isClose is true only when the host demand's status code is exactly "10050004"; a null
        // code gives false because equals is called on the literal.
        intent.putExtra("isClose", "10050004".equals(((SparePartsDetailActivity) mActivity).sparePartInfoBean.demandStatusCode));
        startActivity(intent);
    }


    /**
     * Partner获取其他报价
     */
    public void bidPartList() {
        ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();
        // The loading view shown just above is switched back to content on both success and error.
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
                // Only code "1" is treated as success; any other code just toasts the server
                // message and keeps the current list.
                if ("1".equals(baseBean.getCode())) {
                    // data is turned back into text with toString() and parsed by Gson as a list
                    // of quotes.
                    ArrayList<SparePartInfoBean> result = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<ArrayList<SparePartInfoBean>>() {
                    });
                    // A null or empty list shows the empty hint instead, and in that case
                    // mDataList is left as it was.
                    if (null != result && result.size() > 0) {
                        llHint.setVisibility(View.GONE);
                        // Clearing and then adding replaces the contents in place, keeping the
                        // same list instance the adapter was built on.
                        mDataList.clear();
                        mDataList.addAll(result);
                        adapter.notifyDataSetChanged();
                    } else {
                        llHint.setVisibility(View.VISIBLE);
                        textView.setText("暂无报价信息");
                        imageView.setImageResource(R.mipmap.parts_order_ineffective);
                    }
                } else {
                    toast(baseBean.getMsg());
                }
            }

            // A failed request only hides the loading view; no message is shown and the list stays
            // unchanged.
            @Override
            public void error(String msg) {
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/bidPartList", TAG, new HttpParamsUtils("bidPartList")
                .put("demandBaseId", ((SparePartsDetailActivity) mActivity).demandBaseId + ""));
    }

    /**
     * 非Partner获取报价公司信息
     */
    public void partnerList() {
        ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String msg) {
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
                if ("1".equals(baseBean.getCode())) {
                    // A null data field ends the handler with the list and hint left as they were.
                    if (null == baseBean.getData()) {
                        return;
                    }
                    // Here data is parsed as a single quote object, not a list, so a successful
                    // parse leaves exactly one row.
                    SparePartInfoBean result = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<SparePartInfoBean>() {
                    });
                    if (null != result) {
                        mDataList.clear();
                        mDataList.add(result);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
            }
        }).post("https://mall.example/single/service/partnerCompanyWithPart", TAG, new HttpParamsUtils("partnerCompanyWithPart")
                .put("demandBaseId", ((SparePartsDetailActivity) mActivity).demandBaseId + ""));
    }

    /**
     * 界面展示
     */
    public void hintView() {
        // For status code "10050001" only the hint is shown; no request is made and no adapter is
        // created or set on the list.
        if ("10050001".equals(((SparePartsDetailActivity) mActivity).sparePartInfoBean.demandStatusCode)) {
            llHint.setVisibility(View.VISIBLE);
            textView.setText("正在审核中");
            imageView.setImageResource(R.mipmap.parts_order_ineffective);
        } else {
            llHint.setVisibility(View.GONE);
            // isPartner equal to 1 loads the quotes through bidPartList; any other value loads
            // through partnerList.
            if (((SparePartsDetailActivity) mActivity).isPartner == 1) {
                bidPartList();
            } else {
                partnerList();
            }
            // Created after the request is started; the callbacks above call
            // adapter.notifyDataSetChanged() when a response arrives, so they rely on this field
            // being set by then.
            adapter = new ZhyCommonAdapter<SparePartInfoBean>(mActivity, mDataList, R.layout.item_spare_parts_quoted_price) {
                @Override
                public void convert(ZhyViewHolder holder, SparePartInfoBean item, int posit) {
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                    TextView tvFineness = (TextView) holder.getView(R.id.tv_fineness);
                    TextView tvGuaranteedPeriod = (TextView) holder.getView(R.id.tv_guaranteed_period);
                    TextView tvArriveTime = (TextView) holder.getView(R.id.tv_arrive_time);
                    TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                    TextView tvTax = (TextView) holder.getView(R.id.tv_tax);
                    LinearLayout llCall = (LinearLayout) holder.getView(R.id.ll_call);
                    LinearLayout llLook = (LinearLayout) holder.getView(R.id.ll_look);
                    tvTitle.setText(item.companyName);
                    tvFineness.setText(item.partConditionStr);
                    tvGuaranteedPeriod.setText(item.guaranteedPeriodStr);
                    tvArriveTime.setText(item.arrivalDate);
                    // Both values are built by concatenation, so a money value of 120 shows as
                    // ￥120 and the tax label is wrapped in parentheses.
                    tvMoney.setText("￥" + item.money);
                    tvTax.setText("(" + item.includeTaxStr + ")");
                    // Tapping online only records an analytics event and does nothing else.
                    holder.getView(R.id.m_online).setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "SparePartsDetailActivity_Issue_Order_Online"); //在线沟通
                    });
                    llCall.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "SparePartsDetailActivity_Issue_Order_Phone"); //隐号
                        // For either of these two status codes a one-button notice dialog is shown
                        // instead of placing a call; both of its click handlers are empty.
                        if ("10050004".equals(((SparePartsDetailActivity) mActivity).sparePartInfoBean.demandStatusCode)
                                || "10050008".equals(((SparePartsDetailActivity) mActivity).sparePartInfoBean.demandStatusCode)) {
                            new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
                                @Override
                                public void doClickLeft() {

                                }

                                @Override
                                public void doClickRight() {

                                }
                            };
                        } else {
                            ((SparePartsDetailActivity) mActivity).mLoadView.showLoadingView();
                            // Asks CallPhoneUtils for a number with the fixed first argument "1",
                            // the demand id and this quote's bid_user_id; the callback hides the
                            // loading view and toasts whatever message it receives.
                            CallPhoneUtils.getPhone(mActivity, "1", ((SparePartsDetailActivity) mActivity).demandBaseId + "", item.bid_user_id + "", msg -> {
                                ((SparePartsDetailActivity) mActivity).mLoadView.showContentView();
                                toast(msg);
                            });
                        }
                    });
                    llLook.setOnClickListener(v -> {
                        MobclickAgent.onEvent(mActivity, "SparePartsDetailActivity_Issue_Order_Detail"); //查看详情
                        // Reuses the row-tap handler with this row's position, so both routes pass
                        // the same extras to the detail screen.
                        onItemClick(posit);
                    });

                }
            };
            // Setting the adapter here, in the non-hint branch only, is what lets rows appear once
            // a response fills mDataList.
            listView.setAdapter(adapter);
        }
    }

}

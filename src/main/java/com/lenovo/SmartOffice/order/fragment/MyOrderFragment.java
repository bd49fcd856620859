/*
 * Shows one tab of the user's shop orders as a paged, pull-to-refresh list, filtered by the status
 * string given to newInstance. getData posts the page number and status, then on success either
 * replaces (page 1) or extends orderListLists, which the single outer adapter displays; each order
 * row builds its own inner adapter for its goods. The page field is shared state: refresh and
 * onResume set it to 1, load-more raises it, and a failed request lowers it again. Row buttons
 * choose their action from the order's order_new_state, opening details or payment, or calling
 * cancel or confirm, both of which reload from page 1 on success.
 */
package com.lenovo.SmartOffice.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.BaseShopBean;
import com.lenovo.SmartOffice.bean.OrderListBean;
import com.lenovo.SmartOffice.order.activity.OrderDetailActivity;
import com.lenovo.SmartOffice.order.activity.PaymentActivity;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView({R.layout.fragment_frontcatalogchild})
public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.listview)
    ZhyRecycleView mlistview;
    // Next page to request, starting at 1; getData reads it, and only the refresh, load-more,
    // error, cancel, confirm and resume paths change it.
    int page = 1;
    // Status filter sent with every list request; initView replaces it with the "status" argument.
    private String mStatus = "0";
    private RecyclerBaseAdapter<OrderListBean.OrderListData.OrderListList> mAdapter;
    // Backing list of the outer adapter; getData clears and fills it in place, so the adapter sees
    // each update through the same reference.
    private List<OrderListBean.OrderListData.OrderListList> orderListLists = new ArrayList<>();
    List<OrderListBean.OrderListData.OrderListList> listLists = new ArrayList<>();

    // Stores the list under "info" and the status under "status"; the cast needs the passed list
    // to really be an ArrayList, otherwise a ClassCastException is thrown here. Only "status" is
    // read back in this class.
    public static MyOrderFragment newInstance(List<String> list, String status) {
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", (ArrayList<String>) list);
        bundle.putString("status", status);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public void initView() {
        // getArguments() returns null unless arguments were set, so this line relies on the
        // fragment having been built through newInstance.
        mStatus = getArguments().getString("status");
        getData();
    }

    // Builds the outer adapter once; later calls only notify it, because it already wraps
    // orderListLists and getData changed that list in place.
    private void setAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mlistview.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new RecyclerBaseAdapter<OrderListBean.OrderListData.OrderListList>(mActivity, mlistview, orderListLists, R.layout.item_my_order) {
            @Override
            public void convert(RecycleHolder holder, OrderListBean.OrderListData.OrderListList item, int position) {
                // Names longer than 15 characters are cut to the first 15 plus "...", so a
                // 20-character name shows characters 0 to 14 and then the ellipsis; an empty or
                // null name skips setText entirely.
                if (!TextUtils.isEmpty(item.getShop_name())) {
                    if (item.getShop_name().length() > 15) {
                        holder.setText(R.id.tv_merchant_name, item.getShop_name().substring(0, 15) + "...");
                    } else {
                        holder.setText(R.id.tv_merchant_name, item.getShop_name());
                    }
                }
                // Each bind gives the nested goods list a fresh layout manager and, through
                // setItemAdapter, a fresh adapter holding this order's goods.
                ZhyRecycleView zhyRecycleView = (ZhyRecycleView) holder.getView(R.id.recyclerView);
                zhyRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));

                TextView tv_waite_pay = (TextView) holder.getView(R.id.tv_waite_pay);
                tv_waite_pay.setText(item.getOrder_status());
                setItemAdapter(zhyRecycleView, position, item.getOrder_goods());
                TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);

                // Per order_new_state this sets which of the two buttons show, their labels and
                // the status colour: 1, 4, 7 and 8 show only tv_cancel as a details button, 2
                // shows both with tv_cancel cancelling and tv_pay paying, 5 and 6 show only
                // tv_pay, and only 7 uses black status text. A null state throws
                // NullPointerException, since a String switch hashes its value.
                switch (item.getOrder_new_state()) {
                    case "1":
                        tv_cancel.setText("查看订单");
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_pay.setVisibility(View.GONE);
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        break;
                    case "2":
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_cancel.setText("取消订单");
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        break;
                    case "4":
                        tv_cancel.setText("查看订单");
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_pay.setVisibility(View.GONE);
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        break;
                    case "5":
                        tv_cancel.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_pay.setText("确认收货");
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        break;
                    case "6":
                        tv_cancel.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_pay.setText("去评价");
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        break;
                    case "7":
                        tv_pay.setVisibility(View.GONE);
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_cancel.setText("查看订单");
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case "8":
                        tv_pay.setVisibility(View.GONE);
                        tv_cancel.setVisibility(View.VISIBLE);
                        tv_cancel.setText("查看订单");
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        break;
                    default:
                        tv_waite_pay.setTextColor(getResources().getColor(R.color.c_ED424B));
                        tv_pay.setVisibility(View.GONE);
                        tv_cancel.setText("查看订单");
                        break;
                }
                // Listeners are reattached on every bind so a recycled row acts on the item now
                // bound to it, not the one it showed before.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only state 2 cancels through getOrderCancela; every other state opens
                        // OrderDetailActivity with the order id.
                        switch (item.getOrder_new_state()) {
                            case "1":
                                //查看订单详情
                                OrderDetailActivity.newInstance(mActivity, item.getOrder_id() + "");
                                break;
                            case "2":
                                getOrderCancela(item.getOrder_id() + "");
                                break;
                            case "4":
                            case "7":
                            case "8":
                                OrderDetailActivity.newInstance(mActivity, item.getOrder_id() + "");
                                break;
                            default:
                                OrderDetailActivity.newInstance(mActivity, item.getOrder_id() + "");

                        }
                    }
                });

                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 2 opens PaymentActivity with the order_sn as "id" and the
                        // formatted amount as "price", 5 confirms receipt, and 6 only shows a
                        // toast; other states do nothing here, as convert hides tv_pay for them.
                        switch (item.getOrder_new_state()) {
                            case "2":
                                //去支付
                                Intent intent = new Intent(mActivity, PaymentActivity.class);
                                intent.putExtra("id", item.getOrder_sn() + "");
                                intent.putExtra("price", item.getGoods_amount_formated() + "");
                                startActivity(intent);
                                break;
                            case "5":
                                //确认收货
                                confirm(item.getOrder_id() + "");
                                break;
                            case "6":
                                toast("该功能尚未实现");
                                break;
                        }
                    }
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, OrderListBean.OrderListData.OrderListList item, int position) {
                OrderDetailActivity.newInstance(mActivity, item.getOrder_id() + "");
            }
        };
        mlistview.setAdapter(mAdapter);
    }

    // Binds one order's goods to its nested list; groupPsition is the outer position captured at
    // bind time and is used only to find the order id when a goods row is tapped.
    private void setItemAdapter(ZhyRecycleView zhyRecycleView, int groupPsition, List<OrderListBean.OrderListData.OrderListList.OrderGoods> mData) {
        zhyRecycleView.setAdapter(new RecyclerBaseAdapter<OrderListBean.OrderListData.OrderListList.OrderGoods>(mActivity, zhyRecycleView, mData, R.layout.item_order_child) {
            @Override
            public void convert(RecycleHolder holder, OrderListBean.OrderListData.OrderListList.OrderGoods item, int position) {
                holder.setText(R.id.item_chlid_name, item.getGoods_name());
                // An empty or null attribute hides the text with INVISIBLE, which keeps its layout
                // space rather than collapsing it.
                if (!TextUtils.isEmpty(item.getGoods_attr())) {
                    holder.getView(R.id.item_chlid_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_chlid_content, item.getGoods_attr());
                } else {
                    holder.getView(R.id.item_chlid_content).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.item_chlid_money, item.getGoods_price());
                // The quantity is shown after a multiplication sign, so 3 becomes "×3".
                holder.setText(R.id.item_chlid_num, "×" + item.getGoods_number());
                ImageView item_chlid_image = (ImageView) holder.getView(R.id.item_chlid_image);
                Glide.with(mActivity).load(item.getGoods_thumb()).into(item_chlid_image);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, OrderListBean.OrderListData.OrderListList.OrderGoods item, int position) {
                // Looks the order up in orderListLists by the outer position, so tapping a goods
                // row opens the same detail as tapping its order row.
                OrderDetailActivity.newInstance(mActivity, orderListLists.get(groupPsition).getOrder_id() + "");
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down resets to page 1 and refetches; pull-up increments page first, so getData asks
        // for the next page, and the error callback undoes that increment.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                page++;
                getData();
            }
        });
    }

    private void getData() {
        // The loading view is shown for every request, including refresh and load-more; both
        // callbacks switch back to the content view.
        mLoadView.showLoadingView();
        // Sends a size of 10, the current page, mStatus and a fixed type; the reply drives the
        // list through the success or error callback below.
        new HttpPostShop<OrderListBean>(mActivity, OrderListBean.class, new HttpPostShop.IPostCallBack<OrderListBean>() {
            @Override
            public void success(OrderListBean entity, String clientCode) {
                // Stops here once the fragment is destroyed, so no views are touched after
                // teardown.
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if ("success".equals(entity.getStatus())) {
                    // Page 1 replaces the list (refresh, resume, and after cancel or confirm); any
                    // higher page appends to it.
                    if (page == 1) {
                        orderListLists.clear();
                    }
                    mRefresh.stop();
                    orderListLists.addAll(entity.getData().getList());
                    // The empty view appears only when the combined list is empty, which after the
                    // page-1 clear means the first page returned nothing.
                    if (0 == orderListLists.size()) {
                        //无数据
                        ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.information_list_no_data, "暂时没有相关订单");
                        mLoadView.showEmptyView();
                    }
                    // More pages stay offered only while every requested page came back full: on
                    // page 3 with a page size of N, load-more stays enabled only when exactly 3N
                    // orders are held, and any short page turns it off.
                    mRefresh.setMoreData((page * MyApp.mPageNum == orderListLists.size()) );
                    setAdapter();
                } else {
                    toast(entity.getTime() + "");
                }
            }

            @Override
            public void error(String clientCode) {
                // A failed load-more rolls page back, so a failure fetching page 2 resets page to
                // 1 and the next pull-up asks for page 2 again; this runs before the destroyed
                // check.
                if (page > 1) {
                    page--;
                }
                if (mIsDestroy) return;
                mLoadView.showContentView();
                mRefresh.stop();
            }
        }).post("https://shop.example/api/v4/order/list", TAG, new HttpParamsUtils("订单列表")
                .put("size", 10 + "")
                .put("page", "" + page)
                .put("status", mStatus)
                .put("type", "type"));
    }


    // Posts a cancel for the given order id; a success status reloads from page 1, another status
    // toasts the response's time field, and network errors are ignored.
    private void getOrderCancela(String order_id) {
        //订单取消
        new HttpPostShop<BaseShopBean>(mActivity, BaseShopBean.class, new HttpPostShop.IPostCallBack<BaseShopBean>() {
            @Override
            public void success(BaseShopBean entity, String clientCode) {
                if (mIsDestroy) return;
                if ("success".equals(entity.getStatus())) {
                    page = 1;
                    getData();
                } else {
                    toast(entity.getTime() + "");
                }

            }

            @Override
            public void error(String clientCode) {
                if (mIsDestroy) return;
            }
        }).post("https://shop.example/api/v4/order/cancel", TAG, new HttpParamsUtils("订单取消").put("order_id", order_id));
    }

    // Same flow as getOrderCancela but posts to the confirm endpoint; it is called for state 5
    // from the pay button.
    private void confirm(String order_id) {
        // 确认收货 | 确认订单
        new HttpPostShop<BaseShopBean>(mActivity, BaseShopBean.class, new HttpPostShop.IPostCallBack<BaseShopBean>() {
            @Override
            public void success(BaseShopBean entity, String clientCode) {
                if (mIsDestroy) return;
                if ("success".equals(entity.getStatus())) {
                    page = 1;
                    getData();
                } else {
                    toast(entity.getTime() + "");
                }

            }

            @Override
            public void error(String clientCode) {
                if (mIsDestroy) return;
            }
        }).post("https://shop.example/api/v4/order/confirm", TAG, new HttpParamsUtils("确认收货 | 确认订单").put("order_id", order_id));
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getData();

    }
}

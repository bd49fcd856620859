/*
 * Shows one order's details. initView reads an order id from the launching intent and posts it to
 * the order-detail endpoint. A response with status "success" is stored both as orderDetailBean
 * and as the only element of cartInfo, and setData then fills the views. setData picks the footer
 * controls from the order state, builds the price text and installs a two-level list: an outer row
 * with shop, shipping and postscript, holding an inner list of goods. The footer buttons either
 * open payment or, after a dialog, confirm receipt and reload the details.
 */
package com.lenovo.SmartOffice.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseShopBean;
import com.lenovo.SmartOffice.bean.OrderDetailBean;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.ScreenUtils;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_orderdetail)
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView mIv_left;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.rl_address)
    RelativeLayout mRl_address;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_phone)
    TextView mTv_phone;
    @BindView(R.id.tv_address)
    TextView mTv_address;
    @BindView(R.id.recycleView)
    ZhyRecycleView mRecycleView;
    @BindView(R.id.tv_price)
    TextView mTv_price;
    @BindView(R.id.tv_submit)
    TextView mTv_submit;
    @BindView(R.id.tv_state)
    TextView mTv_state;
    /**
     * Last successful detail response; it stays null until the first request succeeds, and setData
     * returns without effect while it is null.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Stays null if the launching intent had no orderId extra, and the request is then still sent
     * with that null value.
     */
    String orderId;
    /**
     * Backing list for the outer adapter; getData clears it and adds exactly one element, so the
     * outer list always shows one row for the whole response.
     */
    List<OrderDetailBean> cartInfo = new ArrayList<>();
    @BindView(R.id.tv_confirm_receipt)
    TextView mTv_confirm_receipt;
    @BindView(R.id.tv_add_time)
    TextView mTv_add_time;
    @BindView(R.id.tv_pay_name)
    TextView mTv_pay_name;
    @BindView(R.id.tv_order_no)
    TextView mTv_order_no;
    @BindView(R.id.tv_goods_amount)
    TextView mTv_goods_amount;
    @BindView(R.id.tv_money_paid)
    TextView mTv_money_paid;
    @BindView(R.id.rl_pay)
    RelativeLayout mRl_pay;

    /**
     * Puts the id under the orderId key, the same key initView reads back, so callers only need
     * the context and the id text.
     */
    public static void newInstance(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTv_title.setText("订单详情");
        if(getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // The request starts on each initView call, and all further drawing waits for its
        // callback.
        getData();
    }

    /**
     * Runs from setData after each successful load, so a reload installs a new layout manager and
     * adapter instead of refreshing the old ones.
     */
    private void setAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleView.setAdapter(new RecyclerBaseAdapter<OrderDetailBean>(mActivity, mRecycleView, cartInfo, R.layout.item_confirmation) {
            @Override
            protected void OnItemClick(RecycleHolder holder, OrderDetailBean item, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, OrderDetailBean item, int position) {
                // Each item is a whole detail response, so every field is read through its data
                // object.
                holder.setText(R.id.tv_merchant_name,item.getData().getShop_name());
                holder.setText(R.id.tv_wuliu_price,item.getData().getShipping_fee_formated());
                holder.setText(R.id.tv_wuliu_type,item.getData().getShipping_name());
                // Order state 2 hides the postscript row; any other state shows it with the
                // postscript text.
                if (item.getData().getOrder_new_state()==2){
                    holder.getView(R.id.ll_Postscript).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.ll_Postscript).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_guest_language,item.getData().getPostscript());
                }
                holder.getView(R.id.tv_guest_language).setEnabled(false);
                // Every bind of an outer row gives its nested goods list a fresh layout manager
                // and adapter.
                ZhyRecycleView itemRecyclerView = (ZhyRecycleView) holder.getView(R.id.recyclerView);
                itemRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                setItemAdapter(itemRecyclerView, item.getData().getGoods());
            }
        });

    }

    /**
     * Binds one row per goods entry from the list as received, so an empty goods list shows no
     * rows.
     */
    private void setItemAdapter(ZhyRecycleView recyclerView, List<OrderDetailBean.OrderDetailData.OrderDetailGoods> listItem) {
        recyclerView.setAdapter(new RecyclerBaseAdapter<OrderDetailBean.OrderDetailData.OrderDetailGoods>(mActivity, recyclerView, listItem, R.layout.item_order_child) {
            @Override
            protected void OnItemClick(RecycleHolder holder, OrderDetailBean.OrderDetailData.OrderDetailGoods item, int position) {

            }

            @Override
            public void convert(RecycleHolder holder, OrderDetailBean.OrderDetailData.OrderDetailGoods item, int position) {
                holder.setText(R.id.item_chlid_name,item.getGoods_name());
                // The empty-string prefix turns the attribute into text, so a null attribute
                // appears as the word null.
                holder.setText(R.id.item_chlid_content,""+item.getGoods_attr());
                holder.setText(R.id.item_chlid_money,item.getGoods_price_formated());
                // The quantity gets a leading ×, so 3 is shown as ×3.
                holder.setText(R.id.item_chlid_num,"×"+item.getGoods_number());

                ImageView imageView = (ImageView) holder.getView(R.id.item_chlid_image);
                // Glide shows the default shop image until the thumbnail has loaded.
                Glide.with(mActivity).load(item.getGoods_thumb()).placeholder(R.mipmap.image_default_shop).into(imageView);
            }
        });

    }


    /**
     * These three ids match the listeners attached by the binding class, and each of those
     * listeners calls this one method.
     */
    @OnClick({R.id.iv_left, R.id.tv_submit, R.id.tv_confirm_receipt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                // PaymentActivity gets the order number as id and the formatted goods amount as
                // price, both turned into strings.
                Intent intent = new Intent(mActivity,PaymentActivity.class);
                intent.putExtra("id",""+orderDetailBean.getData().getOrder_sn());
                intent.putExtra("price",""+orderDetailBean.getData().getGoods_amount_formated());
                startActivity(intent);
                break;
            case R.id.tv_confirm_receipt:
                // The right-hand button sends the order id to confirm; the left-hand button does
                // nothing, so the order is left unchanged.
                dialogNoTitle("请确认是否收到货？", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickRight() {
                    confirm(""+orderDetailBean.getData().getOrder_id());
                    }

                    @Override
                    public void doClickLeft() {

                    }
                });
                break;
        }
    }

    private void setData() {
        if(orderDetailBean==null){
            return;
        }
        mTv_state.setText(orderDetailBean.getData().getOrder_status());
        // State 5 shows only the confirm-receipt button. Otherwise, an exact match on the
        // awaiting-payment status text shows the price and pay button. Any other case hides the
        // whole pay area mRl_pay, which the first two branches leave as it was.
        if (orderDetailBean.getData().getOrder_new_state()==5){
            mTv_confirm_receipt.setVisibility(View.VISIBLE);
            mTv_price.setVisibility(View.GONE);
            mTv_submit.setVisibility(View.GONE);
        }else if ("等待付款".equals(orderDetailBean.getData().getOrder_status())) {
            mTv_confirm_receipt.setVisibility(View.GONE);
            mTv_price.setVisibility(View.VISIBLE);
            mTv_submit.setVisibility(View.VISIBLE);
        } else {
            mRl_pay.setVisibility(View.GONE);
        }
        setAdapter();

        // Currency symbol in a smaller size than the amount
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The first character is treated as the currency symbol: for an amount like ¥12.50 the
        // builder gets "¥ " at 18dp and "12.50" at 26dp. A null or empty amount leaves mTv_price
        // unchanged.
        if (!TextUtils.isEmpty(orderDetailBean.getData().getOrder_amount_formated())) {
            spannableString.append(setContentSpan(new SpannableStringBuilder(orderDetailBean.getData().getOrder_amount_formated().
                            substring(0, 1) + " "),
                    ScreenUtils.dp2px(mActivity, 18)));
            spannableString.append(setContentSpan(new SpannableStringBuilder(orderDetailBean.getData().getOrder_amount_formated().
                            substring(1, orderDetailBean.getData().getOrder_amount_formated().length())),
                    ScreenUtils.dp2px(mActivity, 26)));
            mTv_price.setText(spannableString);
        }
        mTv_name.setText(orderDetailBean.getData().getConsignee());
        mTv_phone.setText(orderDetailBean.getData().getMobile());
        mTv_address.setText(orderDetailBean.getData().getAddress());
        mTv_add_time.setText(orderDetailBean.getData().getAdd_time());
        mTv_pay_name.setText(orderDetailBean.getData().getPay_name());
        mTv_order_no.setText(orderDetailBean.getData().getOrder_sn());

        mTv_goods_amount.setText(orderDetailBean.getData().getGoods_amount_formated());
        // The paid amount is shown after a fixed label.
        mTv_money_paid.setText("实付款：" + orderDetailBean.getData().getMoney_paid_formated());

    }

    /**
     * Wraps the text in one AbsoluteSizeSpan covering its full length; that size is in pixels,
     * which is why callers convert from dp first.
     */
    private SpannableString setContentSpan(SpannableStringBuilder content, int textSize) {
        SpannableString span = new SpannableString(content);
        span.setSpan(new AbsoluteSizeSpan(textSize), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Posts order_id to the detail endpoint with TAG, and both a first load and a reload after
     * confirm go through this method.
     */
    private void getData() {
        new HttpPostShop<OrderDetailBean>(mActivity, OrderDetailBean.class, new HttpPostShop.IPostCallBack<OrderDetailBean>() {
            @Override
            public void success(OrderDetailBean result, String source) {
                // Drops the response if the activity was destroyed while the request was in
                // flight, so no view is touched after teardown.
                if (mIsDestroy) {
                    return;
                }
                if ("success".equals(result.getStatus())) {
                    // Clearing before adding keeps cartInfo at a single element when a confirm
                    // triggers a reload.
                    cartInfo.clear();
                    cartInfo.add(result);
                    orderDetailBean = result;
                    setData();
                } else {
                    // On a status other than success, the toast shows the response's time value.
                    toast(""+result.getTime());
                }
            }

            @Override
            public void error(String error) {
                // Network errors only pass the destroy check, and the screen keeps whatever it
                // last showed.
                if (mIsDestroy) {
                    return;
                }
            }
        }).post("https://shop.example/api/v4/order/detail", TAG, new HttpParamsUtils("订单详情")
                .put("order_id", orderId));
    }



    /**
     * Posts the id to the confirm endpoint; on success getData runs again, so the state and
     * buttons are redrawn from the new server response.
     */
    private void confirm(String id) {
        new HttpPostShop<BaseShopBean>(mActivity, BaseShopBean.class, new HttpPostShop.IPostCallBack<BaseShopBean>() {
            @Override
            public void success(BaseShopBean result, String source) {
                if (mIsDestroy) {
                    return;
                }
                if ("success".equals(result.getStatus())) {
                    getData();
                }else {
                    toast(""+result.getTime());
                }
            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
            }
        }).post("https://shop.example/api/v4/order/confirm", TAG, new HttpParamsUtils("确认收货 | 确认订单")
                .put("order_id", id));
    }

}

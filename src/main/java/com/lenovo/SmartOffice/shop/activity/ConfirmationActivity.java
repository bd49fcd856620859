/*
 * Shows the order-confirmation screen for the cart being checked out and submits the order.
 * initView starts two loads side by side: getOrderinfo fills goods_list and the price label, and
 * getData may set addressBean, which takes priority over the summary's consignee. Each shop row's
 * remark box writes back into its GoodsListBean, so getClearcart sends whatever was typed without
 * reading the views. The submit button stays disabled until the summary loads. A successful
 * submission closes this screen and opens PaymentActivity with the returned order id.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseShopBean;
import com.lenovo.SmartOffice.bean.ShopAddressBean;
import com.lenovo.SmartOffice.bean.ShopOrderInfoBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.order.activity.PaymentActivity;
import com.lenovo.SmartOffice.shop.utils.CustomCoinNameFilter;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.ScreenUtils;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function :确认订单
 */
@ZhyView(R.layout.activity_confirmation)
public class ConfirmationActivity extends BaseActivity {
    /**
     * Request code for the address picker; onActivityResult checks it to know when to reload the
     * address list.
     */
    public final int REQUEST_CODE_A = 1;
    @BindView(R.id.add_address)
    LinearLayout add_address;
    @BindView(R.id.iv_left)
    ImageView mIv_left;
    @BindView(R.id.address)
    RelativeLayout address;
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
    @BindView(R.id.lv_load)
    LoadView lv_load;

    /**
     * Order summary from the last successful getOrderinfo, null until then; hasConsigneeAddress
     * and getClearcart read its consignee as the fallback address.
     */
    ShopOrderInfoBean.DataBean goodsListData;
    double shipping_free = 0.00;
    /**
     * Cart type passed in through newInstance; sent as rec_type when loading the summary and as
     * flow_type when submitting.
     */
    private String flow_type = "0";
    /**
     * Address marked checked in the address list; when set, it overrides the summary's consignee
     * both on screen and in the submit request.
     */
    private ShopAddressBean.DataBean addressBean;

    /**
     * Starts the screen with the cart type under the "flow_type" extra that initView reads back.
     */
    public static void newInstance(Context context, String result) {
        Intent intent = new Intent(context, ConfirmationActivity.class);
        intent.putExtra("flow_type", result);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTv_title.setText("确认订单");
        // Read before the loads below because both requests send it.
        flow_type = getIntent().getStringExtra("flow_type");
        LoadViewHolder loadViewHolder = new LoadViewHolder(mActivity);
        // The retry view reruns both loads, so a retry after a failed summary also refreshes the
        // address.
        loadViewHolder.setOnListener("暂无数据", () -> {
            lv_load.isFirstPost().showLoadingView();
            getOrderinfo();
            getData();
        });
        lv_load.setHolder(loadViewHolder);
        lv_load.isFirstPost().showLoadingView();
        getOrderinfo();
        getData();
    }

    /**
     * Shop groups shown by the outer list, cleared and refilled on each summary load; the outer
     * adapter is built on this same list, and getClearcart iterates it.
     */
    List<ShopOrderInfoBean.DataBean.GoodsListBean> goods_list = new ArrayList<>();

    int count = 0;

    /**
     * Builds the outer list with one row per shop group; each row holds its own inner list of
     * goods and an editable remark.
     */
    private void setAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerBaseAdapter mAdapter = new RecyclerBaseAdapter<ShopOrderInfoBean.DataBean.GoodsListBean>(mActivity, mRecycleView, goods_list, R.layout.item_confirmation) {
            @Override
            public void convert(RecycleHolder holder, ShopOrderInfoBean.DataBean.GoodsListBean item, int position) {
                //商户名称
                if (item.getShop_name().length() > 15) {
                    // Names longer than 15 characters are cut to their first 15 plus "...", so a
                    // 20-character name shows as 15 characters followed by "...".
                    holder.setText(R.id.tv_merchant_name, item.getShop_name().substring(0, 15) + "...");
                } else {
                    holder.setText(R.id.tv_merchant_name, item.getShop_name());
                }
                // Fee and shipping method are set only when the group has a default shipping with
                // non-empty values; otherwise these fields are not touched here.
                if( item.getShipping()!=null &&  item.getShipping().getDefault_shipping() != null){
                    //运费
                    if (!TextUtils.isEmpty(item.getShipping().getDefault_shipping().getFormat_shipping_fee())){
                        holder.setText(R.id.tv_wuliu_price, item.getShipping().getDefault_shipping().getFormat_shipping_fee());
                    }
                    //物流名称
                    if (!TextUtils.isEmpty(item.getShipping().getDefault_shipping().getShipping_name())){
                        holder.setText(R.id.tv_wuliu_type, item.getShipping().getDefault_shipping().getShipping_name());
                    }
                }
                //商品名称
                ZhyRecycleView recyclerView = (ZhyRecycleView) holder.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                // A new inner adapter is created on every bind, over that group's goods list.
                setItemAdapter(recyclerView, item.getGoods());
                //字数限制
                EditText editTextView = (EditText) holder.getView(R.id.tv_guest_language);

                // The filter is given a limit of 50 and the message to show when it is exceeded.
                editTextView.setFilters(new InputFilter[]{new CustomCoinNameFilter(50, mActivity, "字数超出限制")});
                // Rows are reused, so the watcher from the previous bind is kept in the view's tag
                // and removed first; otherwise typing here would also overwrite the postscript of
                // the item this row showed before.
                Object oldWatcher = editTextView.getTag(R.id.tv_guest_language);
                if (oldWatcher instanceof TextWatcher) {
                    editTextView.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Runs after the old watcher is removed and before the new one is added, so
                // restoring the saved text writes back into no item.
                editTextView.setText(item.getPostscript());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String mUpdateString = s.toString();
                        // Stores the current remark in the item, or "" once cleared, so
                        // getClearcart always sends the latest text.
                        if (mUpdateString.length() > 0) {
                            item.setPostscript(s.toString());
                        }else {
                            item.setPostscript("");
                        }
                    }
                };
                editTextView.addTextChangedListener(watcher);
                // Kept in the tag so the next bind of this view can detach it.
                editTextView.setTag(R.id.tv_guest_language, watcher);

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopOrderInfoBean.DataBean.GoodsListBean bean, int position) {
            }
        };
        mRecycleView.setAdapter(mAdapter);

    }

    /**
     * Inner list of goods for one shop group, showing name, attributes, formatted price, quantity
     * and thumbnail.
     */
    private void setItemAdapter(ZhyRecycleView recyclerView, List<ShopOrderInfoBean.DataBean.GoodsListBean.GoodsBean> list) {
        RecyclerBaseAdapter mAdapter = new RecyclerBaseAdapter<ShopOrderInfoBean.DataBean.GoodsListBean.GoodsBean>(mActivity, recyclerView, list, R.layout.item_order_child) {

            @Override
            public void convert(RecycleHolder holder, ShopOrderInfoBean.DataBean.GoodsListBean.GoodsBean item, int position) {

                holder.setText(R.id.item_chlid_name, item.getGoods_name());
                holder.setText(R.id.item_chlid_content, item.getGoods_attr());
                holder.setText(R.id.item_chlid_money, item.getGoods_price_format());
                // Quantity gets a "×" prefix, so 2 shows as "×2".
                holder.setText(R.id.item_chlid_num, "×" + item.getGoods_number());
                ImageView view = (ImageView) holder.getView(R.id.item_chlid_image);
                // The default shop image is shown until the thumbnail has loaded.
                Glide.with(mActivity)
                        .load(item.getGoods_thumb())
                        .placeholder(R.mipmap.image_default_shop)
                        .into(view);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopOrderInfoBean.DataBean.GoodsListBean.GoodsBean bean, int position) {
            }
        };
        recyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.iv_left, R.id.rl_address, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_address://选择地址
                Intent intent = new Intent(mActivity, AddressListActivity.class);

                // The picked address is not read from the result intent; onActivityResult reloads
                // the whole list instead.
                startActivityForResult(intent, REQUEST_CODE_A);
                break;
            case R.id.tv_submit://提交订单
                    // Submitting needs either an address checked in the list or a summary
                    // consignee whose address_id is non-empty.
                    if (addressBean != null || hasConsigneeAddress()) {
                        getClearcart();
                    } else {
                        Toast.makeText(mActivity, "请选择收货地址!", Toast.LENGTH_SHORT).show();
                    }

                break;
        }
    }



    /**
     * True only when the summary has a consignee and its address_id, whatever its type, prints as
     * a non-empty string.
     */
    private boolean hasConsigneeAddress() {
        if (goodsListData.getConsignee() == null) return false;
        Object addressId = goodsListData.getConsignee().getAddress_id();
        return addressId != null && !TextUtils.isEmpty(addressId.toString());
    }

    /**
     * Builds the submit request from goods_list. Each shop group adds one entry to ru_id,
     * shipping, shipping_code and shipping_type, while cart_value gets the rec_id of every good in
     * every group. For example, groups with 2 and 1 goods give 2 ru_ids and 3 cart_values.
     */
    private void getClearcart() {
        List<String> rec_ids = new ArrayList<>();
        List<String> ru_ids = new ArrayList<>();
        List<String> shipping = new ArrayList<>();
        List<String> shipping_code = new ArrayList<>();
        List<String> shipping_type = new ArrayList<>();

        List<String> ps = new ArrayList<>();

        for (int i = 0; i < goods_list.size(); i++) {
            if (goods_list.get(i).getShipping() != null && goods_list.get(i).getShipping().getDefault_shipping() != null) {
                shipping.add(goods_list.get(i).getShipping().getDefault_shipping().getShipping_id());
                shipping_code.add(goods_list.get(i).getShipping().getDefault_shipping().getShipping_code() + "");
                shipping_type.add("0");
                ru_ids.add(goods_list.get(i).getRu_id() + "");

                // Empty remarks are skipped, so postscript holds only the non-empty ones.
                if (!TextUtils.isEmpty(goods_list.get(i).getPostscript())){
                    ps.add(goods_list.get(i).getPostscript());

                }
                for (int j = 0; j < goods_list.get(i).getGoods().size(); j++) {
                    rec_ids.add(goods_list.get(i).getGoods().get(j).getRec_id() + "");
                }
            } else {
                // A group without default shipping gets the fixed shipping id "16" and the code
                // "sf_express".
                shipping.add("16");
                shipping_code.add("sf_express");
                shipping_type.add("0");
                ru_ids.add(goods_list.get(i).getRu_id() + "");
                if (!TextUtils.isEmpty(goods_list.get(i).getPostscript())){
                    ps.add(goods_list.get(i).getPostscript());

                }
                for (int j = 0; j < goods_list.get(i).getGoods().size(); j++) {
                    rec_ids.add(goods_list.get(i).getGoods().get(j).getRec_id() + "");
                }
            }
        }


        Map<String, Object> map = new HashMap<>();
        map.put("ru_id", ru_ids);
        map.put("cart_value", rec_ids);
        map.put("shipping", shipping);
        map.put("shipping_code", shipping_code);
        map.put("shipping_type", shipping_type);
        // An address checked in getData wins over the summary's consignee.
        if (addressBean != null) {
            map.put("address_id", addressBean.getId());

        } else {
            map.put("address_id", goodsListData.getConsignee().getAddress_id());

        }
        // Pay type and payment id are fixed values.
        map.put("pay_type", "1");
        map.put("pay_id", "15");
        map.put("flow_type", flow_type);
        map.put("postscript",ps);

        new HttpPostShop<BaseShopBean>(mActivity, BaseShopBean.class, new HttpPostShop.IPostCallBack<BaseShopBean>() {

            @Override
            public void success(BaseShopBean data, String json) {
                // Callbacks that arrive after the screen is destroyed are ignored so no views are
                // touched.
                if (mIsDestroy) return;
                if ("success".equals(data.getStatus())) {
                    JSONObject jsonObject2 = JSONObject.parseObject(json);
                    Object obj = jsonObject2.get("data");
                    // The raw json is parsed again to check the type of "data": a string is the
                    // new order id, while an object carries a msg to show.
                    if (obj instanceof String) {

                        // Finished before the payment screen starts, so going back from payment
                        // does not return to this confirmation.
                        finish();
                        String id = jsonObject2.getString("data");
                        Intent intent = new Intent(mActivity, PaymentActivity.class);
                        intent.putExtra("id", id);
                        // The price is passed as the label's plain text, which is "￥" followed by
                        // the amount.
                        intent.putExtra("price", mTv_price.getText().toString());
                        intent.putExtra("type", "1");
                        startActivity(intent);

                    } else if (obj instanceof Object) {
                        Toast.makeText(mActivity, jsonObject2.getJSONObject("data").getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toast("订单提交失败");
                }

            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
            }
        }).postJson("https://mall.example/api/v4/trade/done", TAG, map, new HttpParamsUtils("订单提交"));
    }


    /**
     * Loads the order summary; submit stays disabled for the whole request and only showSuccess
     * enables it again.
     */
    private void getOrderinfo() {
        mTv_submit.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("rec_type", flow_type);
        map.put("type_id", "type_id");
        new HttpPostShop<ShopOrderInfoBean>(mActivity, ShopOrderInfoBean.class, new HttpPostShop.IPostCallBack<ShopOrderInfoBean>() {

            @Override
            public void success(ShopOrderInfoBean data, String json) {
                if (mIsDestroy) return;
                if ("success".equals(data.getStatus())) {
                    goodsListData=data.getData();

                    // Cleared before refilling so a retry does not duplicate groups.
                    goods_list.clear();

                    if (data.getData() == null) {
                        return;
                    }
                    goods_list.addAll(data.getData().getGoods_list());
                    // A consignee with a non-empty name fills the address panel as
                    // "province-city-district  address"; an empty name shows the add-address
                    // prompt instead.
                    if (goodsListData.getConsignee() != null) {
                        if (!TextUtils.isEmpty(goodsListData.getConsignee().getConsignee())) {
                            mTv_name.setText(goodsListData.getConsignee().getConsignee());
                            mTv_phone.setText(goodsListData.getConsignee().getMobile());
                            add_address.setVisibility(View.GONE);
                            address.setVisibility(View.VISIBLE);
                            mTv_address.setText(goodsListData.getConsignee().getProvince_name() +
                                    "-" + goodsListData.getConsignee().getCity_name() +
                                    "-" + goodsListData.getConsignee().getDistrict_name() +
                                    "  " + goodsListData.getConsignee().getAddress());
                        } else {
                            add_address.setVisibility(View.VISIBLE);
                            address.setVisibility(View.GONE);
                        }
                    }

                    // The adapter is rebuilt only after goods_list has been refilled.
                    setAdapter();
                    // Total label: "￥" at 18dp and the amount at 26dp, so an amount of 99.5 shows
                    // "￥99.5" with a smaller currency sign.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int childTextSize = ScreenUtils.dp2px(mActivity, 18);
                    builder.append(setContentSpan(new SpannableStringBuilder("￥"), childTextSize));
                    int childTextSize2 = ScreenUtils.dp2px(mActivity, 26);
                    builder.append(setContentSpan(new SpannableStringBuilder(goodsListData.getTotal().getAmount_new() + ""), childTextSize2));
                    mTv_price.setText(builder);
                    showSuccess();

                } else {
                    // On a non-success status, the response's time value is shown in a toast and
                    // the retry view comes up.
                    toast(data.getTime()+"");
                    showRetry();
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
                showRetry();
            }
        }).post("https://mall.example/api/v4/trade/orderinfo", TAG, new HttpParamsUtils("订单结算").put("rec_type", flow_type).put("is_wxapp", "1"));
    }

    //给整段文字设置绝对字号
    private SpannableString setContentSpan(SpannableStringBuilder str2, int textSize) {
        SpannableString spannableString2 = new SpannableString(str2);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize);
        // The span covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps text appended later from
        // taking on this size.
        spannableString2.setSpan(absoluteSizeSpan, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker reloads the list.
        if (requestCode == REQUEST_CODE_A && resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * Loads the address list. The entry with is_checked 1 and a non-empty name becomes addressBean
     * and fills the panel. If several are checked, the last one wins because the loop does not
     * stop. An empty list shows the add-address prompt, while a non-success status or an error
     * leaves the screen unchanged.
     */
    private void getData() {
        new HttpPostLX<ShopAddressBean>(mActivity, ShopAddressBean.class, new HttpPostLX.IPostCallBack<ShopAddressBean>() {

            @Override
            public void success(ShopAddressBean data, String json) {
                if (mIsDestroy)
                    return;
                if (!"success".equals(data.getStatus())) {
                    return;
                }
                if(data.getData().size()>0){
                    for (int i = 0; i < data.getData().size(); i++) {
                        if(data.getData().get(i).getIs_checked()==1){
                            if (!TextUtils.isEmpty(data.getData().get(i).getName())) {
                                addressBean = (ShopAddressBean.DataBean) data.getData().get(i);
                                mTv_name.setText(data.getData().get(i).getName());
                                mTv_phone.setText(data.getData().get(i).getMobile());
                                add_address.setVisibility(View.GONE);
                                address.setVisibility(View.VISIBLE);
                                mTv_address.setText(data.getData().get(i).getProvince_name() +
                                        "-" + data.getData().get(i).getCity_name() +
                                        "-" + data.getData().get(i).getDistrict_name() +
                                        "  " + data.getData().get(i).getAddress());
                            }
                        }
                    }
                }else{
                    add_address.setVisibility(View.VISIBLE);
                    address.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String msg) {
            }
        }).get("https://mall.example/api/v4/address", TAG, new HttpParamsUtils("地址列表"));
    }



    /**
     * The loaded state enables submit together with the content view.
     */
    private void showSuccess() {
        mTv_submit.setEnabled(true);
        lv_load.showContentView();
    }

    /**
     * The failed state keeps submit disabled while the retry view is shown.
     */
    private void showRetry() {
        mTv_submit.setEnabled(false);
        lv_load.showRetryView();
    }
}

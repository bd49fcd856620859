/*
 * Shows the shopping cart as a list of stores, each holding a nested list of goods, and keeps
 * selection, quantities and the checked total in step with the server. getData loads the cart into
 * getCartInfoData, and showData binds that list to the store rows and installs three callbacks
 * that the store and goods rows call on taps. Each callback edits the shared list, posts the new
 * selection or quantity, refreshes the rows and recomputes the total. The title's right button
 * switches between a checkout mode and a delete mode, and the bottom button either confirms the
 * selected goods before opening the confirmation screen or deletes them after a dialog. A
 * two-column grid of suggested goods is loaded below the cart.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.CartGoodsListBean;
import com.lenovo.SmartOffice.bean.CheckedCartBean;
import com.lenovo.SmartOffice.bean.ClearcartBean;
import com.lenovo.SmartOffice.bean.GoodsGuessBean;
import com.lenovo.SmartOffice.bean.UpdateCart;
import com.lenovo.SmartOffice.shop.interfaces.OnClickAddCloseListenter;
import com.lenovo.SmartOffice.shop.interfaces.OnClickListenterModel;
import com.lenovo.SmartOffice.shop.interfaces.OnViewItemClickListener;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
@ZhyView(R.layout.activity_shop_cart_layout)
public class ShopCartActivity extends BaseActivity {


    private int page = 1;

    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.recyclerView)
    ZhyRecycleView mRecyclerView;
    /**
     * Adapter for the two-column suggestion grid, created on the first successful suggestion
     * response and reused afterwards.
     */
    private RecyclerBaseAdapter<GoodsGuessBean.GoodsGuessData> mGoodsguessAdapter;
    @BindView(R.id.iv_left)
    ImageView mIv_left;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.cart_recyclerView)
    ZhyRecycleView mCart_recyclerView;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.cart_shopp_moular)
    Button cartShoppMoular;

    /**
     * cart_recyclerView_adapter draws one row per store; item_cart_recyclerView_adapter is
     * replaced by a new goods adapter each time a store row is bound, so it refers to the most
     * recently bound store.
     */
    private RecyclerBaseAdapter cart_recyclerView_adapter, item_cart_recyclerView_adapter;
    @BindView(R.id.ll_buy)
    LinearLayout mLl_buy;
    /**
     * Single list that backs the store adapter; getData clears and refills it in place, so the
     * adapter keeps pointing at the same object. Store entries carry a checked flag and each goods
     * item an is_checked value of 1 or 0, and every selection handler reads and writes these.
     */
    private List<CartGoodsListBean.CartGoodsListData> getCartInfoData = new ArrayList<>();
    @BindView(R.id.cart_num)
    CheckBox cartNum;
    @BindView(R.id.ll_all_checked)
    LinearLayout ll_all_checked;

    /**
     * Scratch list of rec_id strings, cleared and rebuilt from every checked goods item before
     * each selection request.
     */
    private List<String> rec_ids = new ArrayList<>();
    /**
     * These callbacks are read by the row click handlers at tap time; showData installs them after
     * the adapters exist, and the handlers skip the call while a field is still null.
     */
    private OnViewItemClickListener mOnItemClickListener = null;
    private OnClickListenterModel onClickListenterModel = null;
    private OnClickAddCloseListenter onClickAddCloseListenter = null;
    /**
     * Last computed total as BigDecimal text, set by showCommodityCalculation; num is only reset
     * there.
     */
    String price;
    int num;

    @Override
    public void initView(Bundle savedInstanceState) {
        // First cart load; onResume calls getData as well.
        getData();
    }


    @Override
    public void initListener() {
        super.initListener();
        // Pulling down reloads the cart from the first page, while pulling up only reloads the
        // suggestion grid.
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                getGoodsguess();
            }
        });
    }

    /**
     * 购物车商品列表
     */
    private void getData() {
        // The loading view stays up until the callback runs; both the success and error paths
        // switch back to content, and the error path also stops the refresh spinner.
        mLoadView.showLoadingView();
        new HttpPostShop<CartGoodsListBean>(mActivity, CartGoodsListBean.class, new HttpPostShop.IPostCallBack<CartGoodsListBean>() {
            @Override
            public void success(CartGoodsListBean result, String str) {
                // Callbacks can arrive after the activity is gone; the mIsDestroy check keeps them
                // from touching views, and every callback here starts with it.
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if ("success".equals(result.getStatus())) {
                    mRefresh.stop();
                    // Clearing and refilling rather than replacing the list keeps the store
                    // adapter's reference valid, so showData only has to notify it.
                    getCartInfoData.clear();
                    getCartInfoData.addAll(result.getData());
                    // A non-empty cart shows the buy bar; an empty one swaps in the empty view
                    // with the cart image and text, hides the buy bar and loads suggestions.
                    if (result.getData().size() > 0) {
                        mLl_buy.setVisibility(View.VISIBLE);
                    } else {
                        ((LoadViewHolder) mLoadView.getHolder()).setmEmptyImageContent(R.mipmap.bg_img_null_cart, "购物车是空的", LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        mLoadView.showEmptyView();
                        mLl_buy.setVisibility(View.GONE);
                        getGoodsguess();//猜你喜欢
                    }
                    // showData runs in both cases, so an empty cart still sets the total to 0.00;
                    // with zero stores the checked count equals the store count, so the select-all
                    // box becomes checked.
                    showData(getCartInfoData);
                } else {
                    toast("" + result.getTime());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                mRefresh.stop();
            }
        }).post("https://mall.example/api/v4/cart/goodslist", TAG,
                new HttpParamsUtils("购物车商品列表").put("warehouse_id", "").put("area_id", ""));
    }


    /**
     * 猜你喜欢
     */
    private void getGoodsguess() {
        new HttpPostShop<GoodsGuessBean>(mActivity, GoodsGuessBean.class, new HttpPostShop.IPostCallBack<GoodsGuessBean>() {
            @Override
            public void success(GoodsGuessBean result, String str) {
                if (mIsDestroy) return;
                if ("success".equals(result.getStatus())) {
                    mRefresh.stop();
                    // Two columns; the layout manager is set again on every successful response.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));

                    // Once the grid adapter exists, later responses only call notifyDataSetChanged
                    // on it and return.
                    if (mGoodsguessAdapter != null) {
                        mGoodsguessAdapter.notifyDataSetChanged();
                        return;
                    }
                    mGoodsguessAdapter = new RecyclerBaseAdapter<GoodsGuessBean.GoodsGuessData>(mActivity, mRecyclerView, result.getData(), R.layout.item_goodsguess) {
                        @Override
                        public void convert(RecycleHolder holder, GoodsGuessBean.GoodsGuessData data, int position) {
                            holder.setText(R.id.tv_title, data.getGoods_name());
                            holder.setText(R.id.tv_price, data.getShop_price());
                            ImageView iv = (ImageView) holder.getView(R.id.iv);
                            Glide.with(mActivity).load(data.getGoods_thumb()).placeholder(R.mipmap.image_default_shop).into(iv);
                        }

                        @Override
                        protected void OnItemClick(RecycleHolder holder, GoodsGuessBean.GoodsGuessData data, int position) {
                            // Tapping a suggestion opens its detail screen with the goods id as a
                            // string.
                            ShopDetailActivity.newInstance(ShopCartActivity.this, data.getGoods_id() + "");
                        }
                    };

                    mRecyclerView.setAdapter(mGoodsguessAdapter);
                } else {
                    toast("" + result.getTime());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
            }
        }).post("https://mall.example/api/v4/goods/goodsguess", TAG, new HttpParamsUtils("猜你喜欢"));
    }

    /**
     * 购物车批量删除
     *
     * @param list
     */
    private void getClearcart(List<String> list) {
        mLoadView.showLoadingView();
        // The ids are placed under the rec_id key and sent with postJson, unlike the form-style
        // post used for single quantity updates.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("rec_id", list);
        new HttpPostShop<ClearcartBean>(mActivity, ClearcartBean.class, new HttpPostShop.IPostCallBack<ClearcartBean>() {
            @Override
            public void success(ClearcartBean result, String str) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if ("success".equals(result.getStatus())) {
                    // An error value of 1 only shows the server message. Any other value shows it,
                    // reloads the cart and puts the bottom bar back into checkout mode with the
                    // select-all box off and a zero total.
                    if (result.getData().getError() == 1) {
                        toast(result.getData().getMsg());
                    } else {
                        toast(result.getData().getMsg());
                        getData();
                        mTv_right.setText("编辑");
                        cartMoney.setVisibility(View.VISIBLE);
                        cartShoppMoular.setText("去结算");
                        cartNum.setChecked(false);
                        cartMoney.setText("合计：¥ 0.00");

                    }
                } else {
                    toast("" + result.getTime());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
            }
        }).postJson("https://mall.example/api/v4/cart/clearcart", TAG, mMap, new HttpParamsUtils("购物车批量删除"));
    }

    /**
     * 更新购物车
     *
     * @param rec_id
     * @param num
     */
    private void getUpdateCart(String rec_id, String num) {
        // Sends the new count for one cart record. The local list is already updated before this
        // call, so a success needs no further work and only a non-success status raises a toast.
        new HttpPostShop<UpdateCart>(mActivity, UpdateCart.class, new HttpPostShop.IPostCallBack<UpdateCart>() {
            @Override
            public void success(UpdateCart result, String str) {
                if (mIsDestroy) return;
                if ("success".equals(result.getStatus())) {

                } else {
                    toast("" + result.getTime());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
            }
        }).post("https://mall.example/api/v4/cart/update", TAG,
                new HttpParamsUtils("更新购物车").put("rec_id", rec_id).put("num", num));
    }

    /**
     * 选择购物车商品
     *
     * @param rec_ids
     * @param is_jiesuan
     */
    private void getCheckedCart(List<String> rec_ids, boolean is_jiesuan) {
        // Tells the server which cart records are selected, using the full id list built by the
        // caller. With is_jiesuan true a success opens the confirmation screen with "0"; selection
        // changes pass false and stay on this screen.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("rec_id", rec_ids);
        new HttpPostShop<CheckedCartBean>(mActivity, CheckedCartBean.class, new HttpPostShop.IPostCallBack<CheckedCartBean>() {
            @Override
            public void success(CheckedCartBean result, String str) {
                if (mIsDestroy) return;
                if ("success".equals(result.getStatus())) {
                    if (is_jiesuan) {
                        ConfirmationActivity.newInstance(mActivity, "0");//去确定界面
                    }

                } else {
                    toast("" + result.getTime());
                }
            }

            @Override
            public void error(String msg) {
                if (mIsDestroy) return;
            }
        }).postJson("https://mall.example/api/v4/cart/checked", TAG, mMap, new HttpParamsUtils("选择购物车商品"));

    }


    /**
     * 显示数据
     *
     * @param list
     */
    private void showData(List<CartGoodsListBean.CartGoodsListData> list) {

        // The linear layout manager is reapplied on every call, but the store adapter is built
        // only once, around the list passed in, which is getCartInfoData.
        mCart_recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (cart_recyclerView_adapter == null) {
            cart_recyclerView_adapter = new RecyclerBaseAdapter<CartGoodsListBean.CartGoodsListData>(mActivity, mCart_recyclerView, list, R.layout.item_cart) {
                @Override
                public void convert(RecycleHolder holder, CartGoodsListBean.CartGoodsListData data, final int position) {
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);

                    holder.setText(R.id.shop_name, data.getStore_name());
                    // The store checkbox mirrors the store's checked flag each time the row is
                    // bound, so notifyDataSetChanged redraws selection from the data.
                    checkBox.setChecked(data.isChecked());
                    ZhyRecycleView child_recycle = (ZhyRecycleView) holder.getView(R.id.child_recycle);
                    // Each bind builds a fresh goods adapter for this store's nested list.
                    setItemAdapter(data, position, child_recycle);


                    // The tap area flips the box itself and reports the new state to
                    // mOnItemClickListener with the store position; for example a checked box
                    // becomes unchecked and false is passed.
                    holder.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean bl_c;
                            if (checkBox.isChecked()) {
                                checkBox.setChecked(false);
                                bl_c = false;
                            } else {
                                checkBox.setChecked(true);
                                bl_c = true;
                            }
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(bl_c, view, position);
                            }
                        }
                    });
                }

                @Override
                protected void OnItemClick(RecycleHolder holder, CartGoodsListBean.CartGoodsListData data, int position) {

                }
            };
            mCart_recyclerView.setAdapter(cart_recyclerView_adapter);

        } else {
            try {
                cart_recyclerView_adapter.notifyDataSetChanged();
            } catch (Exception e) {
                return;
            }

        }
        // Store toggle: the store flag and all of its goods follow the new state, then the
        // selected ids are collected across all stores, not just this one, and sent without
        // opening checkout.
        setOnItemClickListener(new OnViewItemClickListener() {
            @Override
            public void onItemClick(boolean bl_checked, View view, int position) {
                getCartInfoData.get(position).setChecked(bl_checked);
                rec_ids.clear();
                int length = getCartInfoData.get(position).getGoods().size();
                for (int i = 0; i < length; i++) {
                    if (bl_checked) {
                        getCartInfoData.get(position).getGoods().get(i).setIs_checked(1);
                    } else {
                        getCartInfoData.get(position).getGoods().get(i).setIs_checked(0);
                    }
                }
                for (int i = 0; i < getCartInfoData.size(); i++) {
                    for (int j = 0; j < getCartInfoData.get(i).getGoods().size(); j++) {
                        if (getCartInfoData.get(i).getGoods().get(j).getIs_checked() == 1) {
                            rec_ids.add("" + getCartInfoData.get(i).getGoods().get(j).getRec_id());
                        }
                    }
                }
                getCheckedCart(rec_ids, false);
                cart_recyclerView_adapter.notifyDataSetChanged();
                showCommodityCalculation();
            }
        });

        // Goods toggle: after setting one item, the store flag is recomputed as checked only when
        // all its goods are checked. For a store with 3 goods of which 2 are checked, ticking the
        // third gives checked 3 equal to length 3, so the store box turns on; unticking any one
        // makes it 2 of 3 and turns it off.
        setOnClickListenterModel(new OnClickListenterModel() {
            @Override
            public void onItemClick(boolean bl_checked, View view, int group_position, int position) {
                rec_ids.clear();
                if (bl_checked) {
                    getCartInfoData.get(group_position).getGoods().get(position).setIs_checked(1);
                } else {
                    getCartInfoData.get(group_position).getGoods().get(position).setIs_checked(0);
                }
                int length = getCartInfoData.get(group_position).getGoods().size();
                int checked = 0;
                for (int i = 0; i < length; i++) {
                    if (getCartInfoData.get(group_position).getGoods().get(i).getIs_checked() == 1) {
                        checked = checked + 1;
                    }
                }

                Log.e("checked", "length====" + length);
                Log.e("checked", "checked====" + checked);
                if (checked == length) {
                    getCartInfoData.get(group_position).setChecked(true);
                } else {
                    getCartInfoData.get(group_position).setChecked(false);
                }

                cart_recyclerView_adapter.notifyDataSetChanged();

                // The selection sent to the server is rebuilt from every store, so it reflects the
                // whole cart rather than only this change.
                for (int i = 0; i < getCartInfoData.size(); i++) {
                    for (int j = 0; j < getCartInfoData.get(i).getGoods().size(); j++) {
                        if (getCartInfoData.get(i).getGoods().get(j).getIs_checked() == 1) {
                            rec_ids.add("" + getCartInfoData.get(i).getGoods().get(j).getRec_id());
                        }
                    }
                }
                getCheckedCart(rec_ids, false);

                showCommodityCalculation();
            }
        });

        // Quantity buttons: type 1 decreases only while the count is above 1, so a count of 1
        // stays 1; any other type adds one. The update request is sent in every case with the
        // item's stored count, so minus at 3 sends 2 and minus at 1 sends 1.
        setOnClickAddCloseListenter(new OnClickAddCloseListenter() {
            @Override
            public void onItemClick(View view, int type, int group_position, int position, int num) {
                if (type == 1) {//减
                    if (num > 1) {
                        getCartInfoData.get(group_position).getGoods().get(position).setGoods_number(num - 1);
                        cart_recyclerView_adapter.notifyDataSetChanged();
                    }
                } else {//加
                    getCartInfoData.get(group_position).getGoods().get(position).setGoods_number(num + 1);
                    cart_recyclerView_adapter.notifyDataSetChanged();
                }
                getUpdateCart("" + getCartInfoData.get(group_position).getGoods().get(position).getRec_id(),
                        "" + getCartInfoData.get(group_position).getGoods().get(position).getGoods_number());
                // The total is recomputed from the stored counts, which changes it only when the
                // item is checked.
                showCommodityCalculation();
            }
        });

        //计算商品金额
        showCommodityCalculation();
        // Suggestions are reloaded on every showData call.
        getGoodsguess();//猜你喜欢

    }

    /**
     * 适配二级list适配器
     */
    private void setItemAdapter(CartGoodsListBean.CartGoodsListData data, int group_position, ZhyRecycleView child_recycle) {
        // Builds and attaches a goods adapter for one store; group_position is captured by the row
        // handlers so their callbacks can find the item in getCartInfoData.
        child_recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        item_cart_recyclerView_adapter = new RecyclerBaseAdapter<CartGoodsListBean.CartGoodsListData.CartGoods>(mActivity, child_recycle, data.getGoods(), R.layout.cart_list_child_item) {
            @Override
            public void convert(RecycleHolder holder, CartGoodsListBean.CartGoodsListData.CartGoods goods, final int position) {

                ImageView item_chlid_image = (ImageView) holder.getView(R.id.item_chlid_image);
                Glide.with(mActivity).load(goods.getGoods_thumb()).placeholder(R.mipmap.image_default_shop).into(item_chlid_image);
                holder.setText(R.id.item_chlid_name, goods.getGoods_name());
                holder.setText(R.id.item_chlid_content, goods.getGoods_attr());
                holder.setText(R.id.item_chlid_money, goods.getGoods_price_format());

                final EditText item_chlid_num = (EditText) holder.getView(R.id.ed_tv);
                item_chlid_num.setText(goods.getGoods_number() + "");

                ImageView item_chlid_close = (ImageView) holder.getView(R.id.item_chlid_close);
                ImageView item_chlid_add = (ImageView) holder.getView(R.id.item_chlid_add);
                final CheckBox item_checbox = (CheckBox) holder.getView(R.id.item_chlid_check);

                final LinearLayout ll_front = (LinearLayout) holder.getView(R.id.id_front);

                // Only the last goods row of a store gets the rounded-bottom white background; the
                // size check keeps the lookup off an empty cart list.
                if (getCartInfoData.size() > 0) {
                    if (position == getCartInfoData.get(group_position).getGoods().size() - 1) {
                        ll_front.setBackground(getResources().getDrawable(R.drawable.shape_bottom_10dp_white));
                    }
                }

                // The item's checkbox follows is_checked from the shared list, looked up by store
                // and row position rather than taken from the goods argument.
                if (getCartInfoData.get(group_position).getGoods().get(position).getIs_checked() == 1) {
                    item_checbox.setChecked(true);
                } else {
                    item_checbox.setChecked(false);
                }

                // As with the store row, the tap area flips the box and passes the new state with
                // both the store and the item position.
                holder.getView(R.id.ll_item_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean bl_c;
                        if (item_checbox.isChecked()) {
                            item_checbox.setChecked(false);
                            bl_c = false;
                        } else {
                            item_checbox.setChecked(true);
                            bl_c = true;
                        }
                        if (onClickListenterModel != null) {
                            onClickListenterModel.onItemClick(bl_c, view, group_position, position);
                        }
                    }
                });

                item_chlid_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickAddCloseListenter != null) {
                            // The current count is parsed from the edit field's text. If that text
                            // is not an integer, the goods' stored count is used. Type 1 means minus
                            // and type 2 means plus.
                            onClickAddCloseListenter.onItemClick(view, 1, group_position, position, readNum(item_chlid_num, goods.getGoods_number()));
                        }
                    }
                });

                // Plus passes type 2 with the same parsed count as the minus button.
                item_chlid_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickAddCloseListenter != null) {
                            onClickAddCloseListenter.onItemClick(view, 2, group_position, position, readNum(item_chlid_num, goods.getGoods_number()));
                        }
                    }
                });

                // Tapping the item's front area opens its detail screen.
                ll_front.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShopDetailActivity.newInstance(mActivity, goods.getGoods_id() + "");
                    }
                });

            }

            @Override
            protected void OnItemClick(RecycleHolder holder, CartGoodsListBean.CartGoodsListData.CartGoods goods, int position) {

            }
        };

        child_recycle.setAdapter(item_cart_recyclerView_adapter);
    }

    /**
     * For the text "3" the result is 3; for empty or non-numeric text the fallback is returned.
     * Text such as "0" or "-2" parses and is passed on as is, so minus leaves the item unchanged
     * and plus stores the parsed value plus one.
     */
    private int readNum(EditText editText, int current) {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return current;
        }
    }

    /**
     * 计算商品金额
     */
    private void showCommodityCalculation() {
        // Sums price times count over checked goods only, and counts the stores whose own flag is
        // checked. With one checked item at 12.50 with count 2 and one unchecked item, the sum is
        // 0.00 + 25.00 = 25.00 and the label shows that text.
        num = 0;
        price = "0.00";
        // Starting from 0.00 keeps at least two decimal places in the sum, since BigDecimal
        // addition keeps the larger scale; with nothing checked the text stays exactly 0.00.
        BigDecimal bigDecimal = new BigDecimal("0.00");
        int is_check_num = 0;
        for (int i = 0; i < getCartInfoData.size(); i++) {
            for (int j = 0; j < getCartInfoData.get(i).getGoods().size(); j++) {
                if (getCartInfoData.get(i).getGoods().get(j).getIs_checked() == 1) {
                    bigDecimal = bigDecimal.add(new BigDecimal(getCartInfoData.get(i).getGoods().get(j).getGoods_price())
                            .multiply(BigDecimal.valueOf(getCartInfoData.get(i).getGoods().get(j).getGoods_number())));
                }
            }
            if (getCartInfoData.get(i).isChecked()) {
                is_check_num = is_check_num + 1;
            }
        }
        price = bigDecimal.toString();
        if ("0.00".equals(price)) {
            cartMoney.setText("合计：¥ 0.00");
        }

        // The select-all box is on only when every store flag is on; with no stores both counts
        // are zero and it turns on.
        if (is_check_num == getCartInfoData.size()) {
            cartNum.setChecked(true);
        } else {
            cartNum.setChecked(false);
        }
        try {
            cartMoney.setText("合计：¥ " + price);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 店铺条目点击事件
     **/
    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        // Replaces any earlier callback; showData calls this on every refresh.
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 子商品点击事件
     *
     * @param listenterModel
     */
    public void setOnClickListenterModel(OnClickListenterModel listenterModel) {
        this.onClickListenterModel = listenterModel;
    }

    /**
     * 加减数量点击事件
     *
     * @param listenterModel
     */
    public void setOnClickAddCloseListenter(OnClickAddCloseListenter listenterModel) {
        this.onClickAddCloseListenter = listenterModel;
    }


    @OnClick({R.id.iv_left, R.id.tv_right, R.id.cart_shopp_moular, R.id.ll_all_checked})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_all_checked:
                // Select-all flips the bottom box and applies the new state to every store and
                // item. Ids are collected only when selecting, so clearing sends an empty list to
                // the server.
                boolean all = false;
                if (cartNum.isChecked()) {
                    cartNum.setChecked(false);
                    all = false;
                } else {
                    cartNum.setChecked(true);
                    all = true;
                }
                rec_ids.clear();
                for (int i = 0; i < getCartInfoData.size(); i++) {
                    getCartInfoData.get(i).setChecked(all);
                    for (int j = 0; j < getCartInfoData.get(i).getGoods().size(); j++) {
                        if (all) {//全选
                            rec_ids.add(getCartInfoData.get(i).getGoods().get(j).getRec_id() + "");
                            getCartInfoData.get(i).getGoods().get(j).setIs_checked(1);
                        } else {
                            getCartInfoData.get(i).getGoods().get(j).setIs_checked(0);
                        }
                    }
                }
                getCheckedCart(rec_ids, false);
                cart_recyclerView_adapter.notifyDataSetChanged();
                // In delete mode the total label is hidden and left as it is.
                if ("编辑".equals(mTv_right.getText())) {//非编辑状态，才显示商品金额合计
                    showCommodityCalculation();
                }

                break;
            case R.id.tv_right:
                // 编辑 marks checkout mode and 完成 marks delete mode. Entering delete mode hides the
                // total, relabels the bottom button and unchecks everything locally, without
                // sending a selection request.
                if ("编辑".equals(mTv_right.getText())) {
                    mTv_right.setText("完成");
                    cartMoney.setVisibility(View.GONE);
                    cartShoppMoular.setText("删除");
                    cartNum.setChecked(false);
                    for (int i = 0; i < getCartInfoData.size(); i++) {
                        getCartInfoData.get(i).setChecked(false);
                        for (int j = 0; j < getCartInfoData.get(i).getGoods().size(); j++) {
                            getCartInfoData.get(i).getGoods().get(j).setIs_checked(0);
                        }
                    }
                    if (cart_recyclerView_adapter != null) {
                        cart_recyclerView_adapter.notifyDataSetChanged();
                    }
                    cartMoney.setText("合计：¥ 0.00");
                } else if ("完成".equals(mTv_right.getText())) {
                    // Leaving delete mode restores the total label and the checkout text and keeps
                    // the current selection.
                    mTv_right.setText("编辑");
                    cartMoney.setVisibility(View.VISIBLE);
                    cartShoppMoular.setText("去结算");
                }
                break;
            case R.id.cart_shopp_moular://去结算
                // Checked ids are collected from the local list on each tap, independent of
                // rec_ids.
                List<String> rec_id_list = new ArrayList<>();
                for (int i = 0; i < getCartInfoData.size(); i++) {
                    for (int j = 0; j < getCartInfoData.get(i).getGoods().size(); j++) {
                        if (getCartInfoData.get(i).getGoods().get(j).getIs_checked() == 1) {
                            rec_id_list.add(getCartInfoData.get(i).getGoods().get(j).getRec_id() + "");
                        }
                    }
                }
                // In checkout mode the selection is confirmed with the server first, and the
                // confirmation screen opens only from that request's success callback. An empty
                // selection only shows a toast.
                if ("编辑".equals(mTv_right.getText())) {//结算
                    if (rec_id_list.size() > 0) {
                        getCheckedCart(rec_id_list, true);
                    } else {
                        toast("请先选择商品");
                        return;
                    }

                } else if ("完成".equals(mTv_right.getText())) {//删除
                    // In delete mode the dialog states how many items are selected, so 2 checked
                    // items give a count of 2, and only the right-hand button starts the deletion.
                    dialogNoTitle("确认要删除这" + rec_id_list.size() + "种商品？", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickRight() {
                            getClearcart(rec_id_list);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    });

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes quantities and selection whenever the screen returns to the
        // foreground.
        getData();
    }
}

/*
 * Shows home page goods from IndexGoodsNewBean in a RecyclerView, with the same item layout,
 * spacer and click-to-detail behaviour as the older goods list. The price comes from min_price
 * when it is positive, formatted to two decimals, and otherwise from the shop_price string. Either
 * way it is shown with a currency sign in front. setNewData replaces the list and redraws
 * everything.
 */
package com.lenovo.SmartOffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.IndexGoodsNewBean;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.thinkplus.utils.CommonUtil;

import java.util.List;

public class HomeGoodsAdapterNew extends RecyclerView.Adapter<HomeGoodsAdapterNew.VH> {

    private List<IndexGoodsNewBean.DataBean.GoodsListBean> data;
    private final Context context;


    public HomeGoodsAdapterNew(Context context, List<IndexGoodsNewBean.DataBean.GoodsListBean> beanList) {
        this.context = context;
        this.data = beanList;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_home_page_viewpage_content_detail1, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        IndexGoodsNewBean.DataBean.GoodsListBean row = data.get(position);
        Glide.with(context).load(row.getGoods_img()).placeholder(R.mipmap.image_default_shop).error(R.mipmap.image_default_shop).into(holder.img);
        holder.tvName.setText(row.getGoods_name());

        // The spacer is visible only above the first item.
        holder.itemView.findViewById(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        String shopPrice;
        // A zero or negative min_price falls back to shop_price as given, with no reformatting.
        if (row.getMin_price() <= 0){
             shopPrice = row.getShop_price();
        }else {
            // For example, a min_price of 199 becomes "199.00".
            shopPrice = CommonUtil.doubleFormat("0.00",Double.valueOf(row.getMin_price()));
        }

        // The currency sign is added here for both branches, so shop_price is expected without
        // one.
        holder.tvMoney.setText("￥"+shopPrice);


        holder.itemView.setOnClickListener(v -> ShopDetailActivity.newInstance(context, row.getGoods_id() + ""));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<IndexGoodsNewBean.DataBean.GoodsListBean> beans) {
        // The caller's list is kept as given.
        this.data = beans;
        notifyDataSetChanged();
    }

    static class VH extends RecyclerView.ViewHolder {

        ImageView img;
        TextView tvName;
        TextView tvMoney;

        public VH(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.m_name);
            tvMoney = view.findViewById(R.id.m_money);
        }
    }
}

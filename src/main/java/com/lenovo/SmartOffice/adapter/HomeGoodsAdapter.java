/*
 * Shows a RecyclerView list of goods rows, each with an image loaded by Glide, a name and a price.
 * Tapping a row opens ShopDetailActivity with that row's goods id. The price is either a
 * min-to-max range or the server's preformatted price, chosen by the row's is_volume flag.
 * setNewData swaps in a new list and redraws every row.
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
import com.lenovo.SmartOffice.bean.HomeGoodBean;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.thinkplus.utils.CommonUtil;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.VH> {

    private List<HomeGoodBean.Rows> data;
    private final Context context;


    public HomeGoodsAdapter(Context context, List<HomeGoodBean.Rows> beanList) {
        this.context = context;
        this.data = beanList;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params from the item XML root are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_home_page_viewpage_content_detail1, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        HomeGoodBean.Rows row = data.get(position);
        // The same default image is shown while loading and when loading fails.
        Glide.with(context).load(row.getGoods_img()).placeholder(R.mipmap.image_default_shop).error(R.mipmap.image_default_shop).into(holder.img);
        holder.tvName.setText(row.getGoods_name());

        // Only the first row shows the top spacer view; the visibility is reset on every bind
        // because holders are reused.
        holder.itemView.findViewById(R.id.m_top_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        String shopPrice;
        // Only is_volume equal to 1 shows a range. For example, min 99.5 and max 120 with "0.##"
        // give "￥99.5~￥120".
        if (row.getIs_volume() == 1) {
            //有震荡价
            double minPrice = row.getMin_price();
            double maxPrice = row.getMax_price();
            shopPrice = "￥" + CommonUtil.doubleFormat("0.##", minPrice) + "~￥" + CommonUtil.doubleFormat("0.##", maxPrice);
        } else {
            //没有震荡价，直接使用格式化后的shop_price
            shopPrice = row.getShop_price_formated();
        }
        holder.tvMoney.setText(shopPrice);


        // The numeric goods id is turned into a string for the detail screen.
        holder.itemView.setOnClickListener(v -> ShopDetailActivity.newInstance(context, row.getGoods_id() + ""));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<HomeGoodBean.Rows> beans) {
        // The given list reference replaces the old one, so later changes to it show up on the
        // next redraw.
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

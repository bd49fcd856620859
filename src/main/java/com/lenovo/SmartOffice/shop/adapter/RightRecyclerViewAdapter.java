/*
 * Drives the right-hand sub-category list. Each catalog entry shows its name and an icon that
 * Glide loads from the entry's touch-icon URL. A tap hands the entry's id, as a string, and its
 * name to the GetPscid callback; when no callback is set, a tap does nothing. The adapter reads
 * the list it was given on every bind and count.
 */
package com.lenovo.SmartOffice.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.ShopCatalogListBean;
import com.lenovo.SmartOffice.shop.interfaces.GetPscid;

import java.util.List;

public class RightRecyclerViewAdapter extends RecyclerView.Adapter<RightRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<ShopCatalogListBean.Data> list;
    private GetPscid mGetPscid;

    public RightRecyclerViewAdapter(Context context, List<ShopCatalogListBean.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RightRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_recyclerview_right,null);
        return new RightRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.recyclerView_right_title.setText(list.get(position).getCat_name());
        // This runs on every bind, so a recycled row is given the icon of the entry it now shows.
        Glide.with(context).load(list.get(position).getTouch_icon()).into(holder.recyclerView_right_icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGetPscid != null){
                    // String concatenation turns the numeric id into the String that the callback
                    // takes. Position is the index captured when the row was bound.
                    mGetPscid.setContent(list.get(position).getCat_id()+"",list.get(position).getCat_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView recyclerView_right_icon;
        private TextView recyclerView_right_title;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView_right_title = itemView.findViewById(R.id.reyclerView_right_title);
            recyclerView_right_icon = itemView.findViewById(R.id.reyclerView_right_icon);
        }
    }

    public void setGetPscid(GetPscid getPscid) {
        mGetPscid = getPscid;
    }
}

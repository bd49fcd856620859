/*
 * Drives the left-hand category column. Each catalog entry shows its name; the entry at
 * currentIndex is drawn dark at 16sp and all others grey at 14sp. A tap reports the position
 * through the GetCid callback, moves currentIndex there and rebinds every row, so the highlight
 * follows the tap. Each row is one third of the screen wide, which needs the context to be an
 * Activity.
 */
package com.lenovo.SmartOffice.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.ShopCatalogListBean;
import com.lenovo.SmartOffice.shop.interfaces.GetCid;
import com.lenovo.SmartOffice.utils.ScreenUtils;

import java.util.List;

public class LeftRecyclerViewAdapter extends RecyclerView.Adapter<LeftRecyclerViewAdapter.ViewHolder> {

    Context context;
    List<ShopCatalogListBean.Data> list;
    private GetCid mGetCid;

    public LeftRecyclerViewAdapter(Context context, List<ShopCatalogListBean.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_recyclerview_left,null);
        return new ViewHolder(view);
    }


    /**
     * Position of the highlighted row. It starts at 0, so the first category is highlighted before
     * any tap, and it changes only through a tap made while a callback is set.
     */
    private int currentIndex=0;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.recyclerView_left_title.setText(list.get(position).getCat_name());
        if (position ==currentIndex){
            holder.recyclerView_left_title.setTextColor(Color.parseColor("#181818"));
            holder.recyclerView_left_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }else{
            holder.recyclerView_left_title.setTextColor(Color.parseColor("#8E8E93"));
            holder.recyclerView_left_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no registered callback a tap does nothing, not even moving the highlight.
                // notifyDataSetChanged is used because both the previously highlighted row and the
                // new one must be rebound.
                if (mGetCid != null){
                    mGetCid.setIndex(position);
                    currentIndex = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView recyclerView_left_title;
        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // The context is cast to Activity to get the screen width. For example, a
            // 1080-pixel-wide screen gives rows 360 pixels wide, which overrides the MATCH_PARENT
            // width set just above.
            layoutParams.width = ScreenUtils.getScreenW((Activity) context)/3;
            layoutParams.gravity= Gravity.CENTER;
            itemView.setLayoutParams(layoutParams);
            recyclerView_left_title = itemView.findViewById(R.id.reyclerView_left_title);
        }
    }

    public void setGetCid(GetCid getCid) {
        mGetCid = getCid;
    }
}

/*
 * Lists top-level shop categories in a left-hand column and tracks which one is selected. The
 * selected row is drawn dark at 16sp and the others grey at 14sp. A tap reports the row's position
 * through the GetCid listener, then stores it as the selection and redraws all rows. Each row is
 * one third of the screen wide, measured from the context, which must be an Activity.
 */
package com.lenovo.SmartOffice.adapter;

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
import com.lenovo.SmartOffice.shop.interfaces.GetCid;
import com.lenovo.SmartOffice.utils.ScreenUtils;
import com.lenovo.thinkplus.bean.CategoryBean;

import java.util.List;

public class LeftRecyclerViewAdapter extends RecyclerView.Adapter<LeftRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<CategoryBean.DataBean.CatalogsBean> list;

    public LeftRecyclerViewAdapter(Context context, List<CategoryBean.DataBean.CatalogsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public LeftRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_recyclerview_left,null);
        return new LeftRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeftRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.recyclerView_left_title.setText(list.get(position).getNode().getName());
        // Style is set in both branches because recycled holders may carry the other row's style.
        if (position == currentIndex) {
            holder.recyclerView_left_title.setTextColor(Color.parseColor("#181818"));
            holder.recyclerView_left_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        } else {
            holder.recyclerView_left_title.setTextColor(Color.parseColor("#8E8E93"));
            holder.recyclerView_left_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, and the selection does not move either.
                if (mGetCid != null){
                    // position is the value captured when this row was bound.
                    mGetCid.setIndex(position);
                    currentIndex = position;
                    // A full redraw is needed so the previously selected row goes back to the
                    // unselected style.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView recyclerView_left_title;

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The context is cast to Activity to read the screen width, so a non-Activity context
            // throws ClassCastException here.
            layoutParams.width = ScreenUtils.getScreenW((Activity) context) / 3;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            itemView.setLayoutParams(layoutParams);
            recyclerView_left_title = (TextView) itemView.findViewById(R.id.reyclerView_left_title);
        }
    }

    /**
     * The first category starts selected.
     */
    private int currentIndex = 0;

    private GetCid mGetCid;

    public void setGetCid(GetCid getCid) {
        mGetCid = getCid;
    }
}

/*
 * Lists the child categories of one shop category, each with a name and a Glide-loaded icon. A tap
 * passes that child's node id, turned into a string, and its name to the GetPscid listener if one
 * is set. The list reference is fixed at construction, so showing other children means building a
 * new adapter or changing that same list.
 */
package com.lenovo.SmartOffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.shop.interfaces.GetPscid;
import com.lenovo.thinkplus.bean.CategoryBean;

import java.util.List;

public class RightRecyclerViewAdapter extends RecyclerView.Adapter<RightRecyclerViewAdapter.ViewHolder>   {
    Context context;
    List<CategoryBean.DataBean.CatalogsBean.ChildrenBean> list;

    public RightRecyclerViewAdapter(Context context, List<CategoryBean.DataBean.CatalogsBean.ChildrenBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RightRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.shop_recyclerview_right,null);
        return new RightRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RightRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.recyclerView_right_title.setText(list.get(position).getNode().getName());
        // No placeholder or error image is set, so a reused holder keeps its old icon until the
        // new one loads.
        Glide.with(context).load(list.get(position).getNode().getImgUrl()).into(holder.recyclerView_right_icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setGetPscid is called.
                if (mGetPscid != null){
                    mGetPscid.setContent(list.get(position).getNode().getId()+"",list.get(position).getNode().getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setGetPscid(GetPscid getPscid) {
        mGetPscid = getPscid;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView recyclerView_right_title;
        private ImageView recyclerView_right_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            recyclerView_right_title = (TextView) itemView.findViewById(R.id.reyclerView_right_title);
            recyclerView_right_icon = (ImageView) itemView.findViewById(R.id.reyclerView_right_icon);
        }
    }

    private GetPscid mGetPscid;
}

/*
 * Shows head images from resource ids and marks one of them with a visible back layer. The marked
 * item is the one whose layout position equals updateposition. setUpdateposition moves the mark
 * and redraws every row.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.UpdateGroupHeadBean;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class UpdateGroupHeadAdapter extends BaseQuickAdapter<UpdateGroupHeadBean, BaseViewHolder> {
    public UpdateGroupHeadAdapter(int layoutResId, List<UpdateGroupHeadBean> data) {
        super(layoutResId, data);
    }

    /**
     * Layout position of the marked item. It starts at 11, so with fewer than 12 items nothing is
     * marked until it is set.
     */
    private int  updateposition=11;

    @Override
    protected void convert(BaseViewHolder helper, UpdateGroupHeadBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        LoadImage.displyCircle(mContext,item.getResId(), iv_image);
        // Compares the raw layout position, which counts any header views, with updateposition.
        helper.setVisible(R.id.ll_back, helper.getLayoutPosition()==updateposition);
        helper.addOnClickListener(R.id.ll_content);
    }
    public void setUpdateposition(int updateposition){
        this.updateposition=updateposition;
        notifyDataSetChanged();
    }

}

/*
 * Shows one card per GroupCollectBean, each holding a vertical nested list whose rows come from
 * the bean's content strings and are labelled with the owner's name.
 */
package com.lenovo.thinkplus.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.GroupCollectBean;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;

import java.util.List;

public class GroupCollectAdapter extends BaseQuickAdapter<GroupCollectBean, BaseViewHolder> {

    public GroupCollectAdapter(int layoutResId, @Nullable List<GroupCollectBean> data) {
        super(layoutResId, data);
    }
    private final int txt_type = 0;
    private final int img_type = 1;


    @Override
    protected void convert(BaseViewHolder helper, GroupCollectBean item) {
        setAdapter((RecyclerView) helper.getView(R.id.lv), item);
    }

    /**
     * Each bind sets a new layout manager and a new item adapter, so a reused row never keeps the
     * previous bean's content.
     */
    private void setAdapter(RecyclerView lv, GroupCollectBean item) {
        lv.setLayoutManager(LayoutManagerUtils.getLayoutVertical(mContext));
        lv.setAdapter(new GroupCollectItemAdapter(item.getOwerName(),item.getContent()));
    }
}

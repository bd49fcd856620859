/*
 * Binds each group-type option to a card with a title, two content lines from the bean's content
 * and content_en fields, and a background drawable chosen per item. Nothing is shared between
 * rows, so each row depends only on its own bean.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.GroupTypeBean;

import java.util.List;

public class CreateGroupTypeAdapter extends BaseQuickAdapter<GroupTypeBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public CreateGroupTypeAdapter(int layoutResId, List<GroupTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupTypeBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_content_en,item.getContent_en());
        // The background is set from a resource id, so getImgBgId has to return a drawable
        // resource.
        helper.setBackgroundRes(R.id.rl_bg,item.getImgBgId());
    }
}

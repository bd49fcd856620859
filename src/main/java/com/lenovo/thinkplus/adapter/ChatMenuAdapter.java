/*
 * Fills each chat menu row from a MenuBean, taking an icon from its image id and a title from its
 * string id; nothing is kept between rows.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.MenuBean;

import java.util.List;

public class ChatMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChatMenuAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setImageResource(R.id.iv, item.getImgId());
        helper.setText(R.id.tv_title, item.getStrId());
    }
}

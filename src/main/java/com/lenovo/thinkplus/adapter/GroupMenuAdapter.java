/*
 * Fills each group settings menu row with the icon and string held by its MenuBean; the adapter
 * keeps no state of its own.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.MenuBean;

import java.util.List;

/**
 * 描述：群设置菜单显示
 */

public class GroupMenuAdapter extends BaseQuickAdapter<MenuBean,BaseViewHolder> {

    public GroupMenuAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setImageResource(R.id.iv_icon,item.getImgId());
        helper.setText(R.id.tv_name, item.getStrId());
    }
}

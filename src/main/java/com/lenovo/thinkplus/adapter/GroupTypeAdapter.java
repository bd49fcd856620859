/*
 * Shows the group types so the user can pick one. selected marks exactly one row and refreshes the
 * list, and getSelectedGroupType turns the picked row into a type string.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.TypeGroupBean;

import java.util.List;

/**
 * 描述：群类型的选择
 */

public class GroupTypeAdapter extends BaseQuickAdapter<TypeGroupBean, BaseViewHolder>{

    public GroupTypeAdapter() {
        super(R.layout.item_group_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeGroupBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_describe, item.getDescribe());
        if (item.isWhetherSelected()) {
            helper.setImageResource(R.id.img_select, R.mipmap.icon_onlinemeet_selected);
        } else {
            helper.setImageResource(R.id.img_select, R.mipmap.icon_onlinemeet_unselected);
        }

        // Taps anywhere on the row are routed to the adapter's child click listener.
        helper.addOnClickListener(R.id.ll_group_type);

    }

    /**
     * This is not a toggle: tapping the selected row keeps it selected, and a position outside the
     * list clears every row.
     */
    public void selected(int postion) {
        List<TypeGroupBean> list = getData();

        for (int i = 0; i < list.size(); i++) {
            TypeGroupBean bean = list.get(i);
            if (postion == i) {
                bean.setWhetherSelected(true);
            } else {
                bean.setWhetherSelected(false);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择的群类型
     */
    public String getSelectedGroupType() {
        List<TypeGroupBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            TypeGroupBean bean = list.get(i);
            if (bean.isWhetherSelected()) {
                int type = bean.getType();
                // Type 1 gives "inner" and any other number gives "outer"; with nothing selected,
                // the method returns an empty string.
                return (type == 1) ? "inner" : "outer";

            }

        }
        return "";
    }

}

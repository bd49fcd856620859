/*
 * Binds popup menu rows: an optional icon, a label from a string resource id, and a divider hidden
 * on the last row.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.MenuBean;

import java.util.List;

public class PopupMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {


    public PopupMenuAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        // The divider is set on both branches because recycled holders keep their earlier
        // visibility; only the row at the last data index hides it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
        // An image id of 0 means no icon, so the icon view is hidden.
        if (item.getImgId() != 0) {
            helper.setImageResource(R.id.iv_menu, item.getImgId());
        } else {
            helper.setVisible(R.id.iv_menu, false);
        }
        helper.setText(R.id.tv_menu, item.getStrId());
    }
}

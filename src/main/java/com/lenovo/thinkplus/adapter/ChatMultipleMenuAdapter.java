/*
 * Shows each menu entry as an icon only, taken from the MenuBean's image id. The bean's text is
 * not bound, so the row layout needs only the iv view.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.MenuBean;

import java.util.List;

public class ChatMultipleMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChatMultipleMenuAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setImageResource(R.id.iv, item.getImgId());
    }
}

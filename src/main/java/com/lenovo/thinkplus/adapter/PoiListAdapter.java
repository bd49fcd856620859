/*
 * Binds PoiItemBean rows: a selection marker, the title, and an address made from city, district
 * and snippet, shown only when no part reads as "null".
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.PoiItemBean;

import java.util.List;

public class PoiListAdapter extends BaseQuickAdapter<PoiItemBean, BaseViewHolder> {
    public PoiListAdapter(int layoutResId, List<PoiItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItemBean item) {
        helper.setVisible(R.id.iv_select, item.isSelect());
        helper.setText(R.id.tv_title, item.getPoiItem().getTitle());
        String address_str = item.getPoiItem().getCityName() + item.getPoiItem().getAdName() + item.getPoiItem().getSnippet();
        // String concatenation turns a null part into the text "null", so any null part hides the
        // detail line. A part that really contains "null" also hides it, and the text is still set
        // below.
        if (address_str.contains("null")) {
            helper.setVisible(R.id.tv_detail,false);
        } else {
            helper.setVisible(R.id.tv_detail,true);
        }
        helper.setText(R.id.tv_detail, item.getPoiItem().getCityName() + item.getPoiItem().getAdName() + item.getPoiItem().getSnippet());
    }
}

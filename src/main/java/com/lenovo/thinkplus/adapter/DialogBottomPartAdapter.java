/*
 * Lists departments for a bottom dialog, one row for each PartListBean, and binds only the
 * department name into tv_title. Nothing else about the item is shown.
 */
package com.lenovo.thinkplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.PartListBean;

import java.util.List;

public class DialogBottomPartAdapter extends BaseQuickAdapter<PartListBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public DialogBottomPartAdapter(int layoutResId, List<PartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartListBean item) {
        helper.setText(R.id.tv_title, item.getDepartName());
    }
}

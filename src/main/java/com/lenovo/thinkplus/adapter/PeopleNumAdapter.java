/*
 * Shows each string as the row's number label and registers that label for child clicks, so a tap
 * reaches the adapter's item-child click listener together with the row position.
 */
package com.lenovo.thinkplus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;

import java.util.List;

public class PeopleNumAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public PeopleNumAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_people_num, item);
        helper.addOnClickListener(R.id.tv_people_num);
    }
}

/*
 * Shows each string in the list as plain text in the row's path view, with no click handling.
 */
package com.lenovo.thinkplus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;

import java.util.List;

public class OtherPathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OtherPathAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_path, item);
    }
}

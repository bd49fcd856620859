/*
 * Renders a bottom dialog's list of text options, one string per row. A row whose text equals
 * either delete string is colored differently, and the last row has no divider below it.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;

import java.util.List;

public class DialogBottomPartStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogBottomPartStringAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is compared with two delete strings, so either wording gets c_F05271 and all
        // others get c_4d7cfe. Both branches set a color because a reused row may still hold the
        // other one.
        if (TextUtils.equals(mContext.getResources().getString(R.string.context_contact_delete),item)
                || TextUtils.equals(mContext.getResources().getString(R.string.delete),item) ){
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c_F05271));
        }else{
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.c_4d7cfe));
        }

        helper.setText(R.id.tv_title, item);
        // The divider is hidden only at the final index, e.g. position 2 of a three-item list, and
        // is shown again everywhere else so recycled rows stay correct.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.item_lien, false);
        } else {
            helper.setVisible(R.id.item_lien, true);
        }
    }
}

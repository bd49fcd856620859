/*
 * Passes each string to LoadImage as the image source for the row's image view, with no selection
 * state and no click wiring.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class PhotoPreAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PhotoPreAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LoadImage.display(mContext,item,(ImageView)helper.getView(R.id.iv));
    }


}

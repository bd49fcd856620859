package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

/**
 * Shows the picked images for a group notice: a non-empty string is loaded as an image with a
 * cancel control, and an empty string shows the camera placeholder with no cancel control.
 */
public class GroupCreateNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GroupCreateNoticeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cancel control's visibility follows the same check as the image, so the placeholder
        // slot can't be cancelled.
        helper.setVisible(R.id.ll_cancel, !TextUtils.isEmpty(item));
        if (!TextUtils.isEmpty(item)) {
            LoadImage.display(mContext, item, (ImageView) helper.getView(R.id.iv_img));
        } else {
            helper.setImageResource(R.id.iv_img,
                    R.mipmap.icon_group_notice_camera);
        }
        // Clicks on the cancel control go to the adapter's child-click listener, which can then
        // remove that image.
        helper.addOnClickListener(R.id.ll_cancel);
    }
}

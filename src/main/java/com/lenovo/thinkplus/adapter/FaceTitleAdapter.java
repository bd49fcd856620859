/*
 * Draws the emoji category tabs and highlights the selected one. The selected type starts as
 * emoji, and updateSelectType changes it and rebinds every tab so exactly the matching tab gets
 * the tab background while the others turn white.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.CustomEmojiTabBean;

import java.util.List;

public class FaceTitleAdapter extends BaseQuickAdapter<CustomEmojiTabBean, BaseViewHolder> {

    private String mSelectType = "emoji";

    public FaceTitleAdapter(int layoutResId, @Nullable List<CustomEmojiTabBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds all rows, since the old and new selected tabs both need new backgrounds.
     */
    public void updateSelectType(String type) {
        mSelectType = type;
        notifyDataSetChanged();
    }

    public String getCurrentSelectType() {
        return mSelectType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomEmojiTabBean item) {
        ImageView iv_face = helper.getView(R.id.iv_face);
        FrameLayout fl_face = helper.getView(R.id.fl_face);
        iv_face.setImageResource(item.getResId());
        // With an empty selected type, the first tab is highlighted by position. Otherwise a tab
        // is highlighted only when its type equals the selected type, so an unknown type
        // highlights none.
        if (TextUtils.isEmpty(mSelectType)) {
            if (helper.getLayoutPosition() == 0) {
                fl_face.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_face_tab));
            } else {
                fl_face.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (item.getType().equals(mSelectType)) {
                fl_face.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_face_tab));
            } else {
                fl_face.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }


    }
}

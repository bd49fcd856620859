/*
 * Shows one row per FaceEditBean: up to five emoji previews, a divider above every row but the
 * first, and a selection icon whose clicks go to the adapter's child-click listener. Each preview
 * is a square whose side is worked out from the screen width during convert, stored in the width
 * field and then applied to all five image views by setIvFaceParams.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.EmojiBean;
import com.lenovo.thinkplus.bean.FaceEditBean;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;

import java.util.List;

public class FaceEditAdapter extends BaseQuickAdapter<FaceEditBean, BaseViewHolder> {
    /**
     * Written by convert before setIvFaceParams reads it, so the order of those calls matters.
     */
    private int width;

    public FaceEditAdapter(int layoutResId, @Nullable List<FaceEditBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FaceEditBean item) {
        helper.setVisible(R.id.view_line,helper.getLayoutPosition()!=0);

        // Width is the first value from getScreenDispaly minus a margin dimension (width_dp_170
        // for emojisquare rows, width_dp_120 otherwise), split five ways. E.g. 1080 px minus a 360
        // px margin gives 720 / 5 = 144 px per preview.
        width = (int) ((DisplayUtils.getScreenDispaly(mContext)[0] - mContext.getResources().getDimension(item.getType().equals("emojisquare") ? R.dimen.width_dp_170 : R.dimen.width_dp_120)) / 5.f);

        setIvFaceParams(helper, R.id.iv_face);
        setIvFaceParams(helper, R.id.iv_face1);
        setIvFaceParams(helper, R.id.iv_face2);
        setIvFaceParams(helper, R.id.iv_face3);
        setIvFaceParams(helper, R.id.iv_face4);


        // Each slot k shows the k-th emoji's character converted to a resource when the row has
        // more than k items. Resource 0 clears the image, so a row with 3 items blanks iv_face3
        // and iv_face4 even on a reused view.
        if (item.getItem().size() >= 1) {
            helper.setImageResource(R.id.iv_face, EmojiUtils.getInstance().convertEmojiText(mContext,((EmojiBean) item.getItem().get(0)).getCharacter()));
        } else {
            helper.setImageResource(R.id.iv_face, 0);
        }

        if (item.getItem().size() >= 2) {
            helper.setImageResource(R.id.iv_face1, EmojiUtils.getInstance().convertEmojiText(mContext,((EmojiBean) item.getItem().get(1)).getCharacter()));
        } else {
            helper.setImageResource(R.id.iv_face1, 0);
        }

        if (item.getItem().size() >= 3) {
            helper.setImageResource(R.id.iv_face2, EmojiUtils.getInstance().convertEmojiText(mContext,((EmojiBean) item.getItem().get(2)).getCharacter()));
        } else {
            helper.setImageResource(R.id.iv_face2, 0);
        }


        if (item.getItem().size() >= 4) {
            helper.setImageResource(R.id.iv_face3, EmojiUtils.getInstance().convertEmojiText(mContext,((EmojiBean) item.getItem().get(3)).getCharacter()));
        } else {
            helper.setImageResource(R.id.iv_face3, 0);
        }

        if (item.getItem().size() >= 5) {
            helper.setImageResource(R.id.iv_face4, EmojiUtils.getInstance().convertEmojiText(mContext,((EmojiBean) item.getItem().get(4)).getCharacter()));
        } else {
            helper.setImageResource(R.id.iv_face4, 0);
        }

        helper.addOnClickListener(R.id.iv_status);
        // The selected and unselected time-picker icons are used as the checkbox for this row.
        helper.setImageResource(R.id.iv_status, item.isSelect() ? R.mipmap.icon_selected_picker_time : R.mipmap.icon_unselected_picker_time);

    }

    /**
     * Applies the shared width as both width and height, so each preview is square; the view's
     * parent must use LinearLayout params or the cast fails.
     */
    private void setIvFaceParams(BaseViewHolder helper, int id) {
        ImageView iv_face = helper.getView(id);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_face.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        iv_face.setLayoutParams(layoutParams);
    }
}
